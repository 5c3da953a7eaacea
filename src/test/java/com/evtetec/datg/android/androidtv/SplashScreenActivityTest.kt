package com.evtetec.datg.android.androidtv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.debugsettings.DebugSettingsRepository
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.di.component.DaggerNatgeotvApplicationComponent
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule
import com.evtetec.datg.android.androidtv.di.module.OneIdModule
import com.evtetec.datg.android.androidtv.main.NavigationBar
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher runs the startup flow against the backend and opens the screen it ends on. */
@RunWith(TvTestRunner::class)
class SplashScreenActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start(0)
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication
        // The app as built, with the backend's config URL in place of the build's.
        app.applicationComponent = DaggerNatgeotvApplicationComponent.builder()
            .applicationModule(object : ApplicationModule(app) {
                override fun provideConfigUrl(buildConfig: AppBuildConfig, deviceId: String, debugSettings: DebugSettingsRepository) = backend.url() + "/config"
            })
            .oneIdModule(OneIdModule(app))
            .build()
    }

    @After
    fun tearDown() {
        System.clearProperty(Backend.SUNSET_SETTING)
        backend.stop()
    }

    @Test
    fun launcherEndsOnTheMainScreenWithTheBackendsMenu() {
        val intent = startedBy(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val menu = main.findViewById<NavigationBar>(R.id.mainNavigationBar).allButtons.map { (it.second as TextView).text.toString() }
        assertEquals(listOf("Home", "Live", "Shows", "Search", "Account"), menu)
    }

    @Test
    fun sunsetInTheConfigEndsOnTheSunsetScreen() {
        System.setProperty(Backend.SUNSET_SETTING, "android tv")
        val intent = startedBy(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        assertEquals(SunsetMainActivity::class.java.name, intent.component?.className)

        val sunset = Robolectric.buildActivity(SunsetMainActivity::class.java, intent).setup().get()
        assertEquals("This app is retiring", sunset.findViewById<TextView>(R.id.sunsetTitle).text.toString())
    }

    /** Lets the startup flow run until [activity] starts the next screen. */
    private fun startedBy(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("The launcher opened no screen")
    }
}
