package com.evtetec.datg.android.androidtv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.debugsettings.DebugSettingsRepository
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.di.component.DaggerNatgeotvApplicationComponent
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule
import com.evtetec.datg.android.androidtv.di.module.OneIdModule
import com.evtetec.datg.android.androidtv.main.NavigationBar
import com.evtetec.datg.nebula.backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The TV app as built, its config URL the [backend]'s, started from its launcher as a viewer would. */
object TvAppStart {

    fun useBackend(backend: Backend): AndroidTvApplication {
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication
        app.applicationComponent = DaggerNatgeotvApplicationComponent.builder()
            .applicationModule(object : ApplicationModule(app) {
                override fun provideConfigUrl(buildConfig: AppBuildConfig, deviceId: String, debugSettings: DebugSettingsRepository) = backend.url() + "/config"
            })
            .oneIdModule(OneIdModule(app))
            .build()
        return app
    }

    /** The screen the launcher opens once startup ends. */
    fun launch(): Intent = startedBy(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())

    /** The main screen with its account section open. */
    fun openAccount(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        idleUntil { main.findViewById<NavigationBar>(R.id.mainNavigationBar).allButtons.isNotEmpty() }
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
