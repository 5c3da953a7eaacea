package com.evtetec.datg.android.androidtv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.androidtv.main.NavigationBar
import com.evtetec.datg.nebula.backend.Backend
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the account and sign-in tests do as a viewer: open a section from the main menu, wait for a screen to answer. */
object TvAppStart {

    /** The backend stand-in with OneID off, so that startup opens the main menu rather than offering an account (reboarding). */
    @JvmStatic
    fun backendWithoutOneId(): Backend = Backend.start(0).also { it.config().getAsJsonObject("oneId").addProperty("enabled", false) }

    /** The main screen, started from the launcher, with its account section open. */
    fun openAccount(backend: Backend): MainActivity {
        val main = TvHost(backend).launch() as MainActivity
        main.findViewById<NavigationBar>(R.id.mainNavigationBar).allButtons.first { (it.second as TextView).text == "Account" }.second.performClick()
        return main
    }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T? = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.view != null }

    /** Lets the app's requests, the main looper and the stand-ins run until [done]. */
    fun idleUntil(seconds: Long = 20, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("Not reached in $seconds s")
    }

    /** The screen [activity] starts next. */
    fun startedBy(activity: Activity): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
}
