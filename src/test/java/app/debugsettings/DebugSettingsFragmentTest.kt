package app.debugsettings

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvAppStart.fragment
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.dtci.android.debugsettings.Environment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The debug page shows the backend environment and switches it, clearing the app's preferences. */
@RunWith(TvTestRunner::class)
class DebugSettingsFragmentTest {

    companion object {
        /** Started before the application, whose HTTP client then goes through its address routing. */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = TvAppStart.backendWithoutOneId()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun switchTogglesTheEnvironmentAndClearsThePreferences() {
        // The account menu offers the page in builds other than release ones; this build is a release one.
        val main = TvHost(backend).launch() as MainActivity
        main.supportFragmentManager.beginTransaction().replace(R.id.mainContent, DebugSettingsFragment.newInstance()).commitNow()
        val page = main.fragment<DebugSettingsFragment>()!!.requireView()
        val shown = page.findViewById<TextView>(R.id.debugSettingsEnvironment).text.toString()
        val before = Environment.values().first { shown == "Environment: " + it.value }

        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("kept", "until the switch").commit()
        // The app ends itself once the local progress is cleared; that work (asked for on this thread) is held back here.
        val held = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io -> if (Looper.myLooper() == Looper.getMainLooper()) held else io }
        try {
            page.findViewById<TextView>(R.id.debugSettingsSwitchButton).performClick()
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }

        assertEquals(if (before == Environment.PROD) Environment.QA else Environment.PROD, DebugSettingsRepository(main, true).environment)
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(main).contains("kept"))
    }
}
