package com.evtetec.datg.android.androidtv

import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The launcher runs the startup flow against the backend and ends on the screen the flow leads to. */
@RunWith(TvTestRunner::class)
class SplashScreenActivityTest {

    companion object {
        /** Started before the application, whose HTTP client then goes through its address routing. */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun launcherEndsOnTheMainScreenWithTheBackendsMenu() {
        val shown = TvHost(backend).launch()

        assertTrue(shown.javaClass.name, shown is MainActivity)
        val texts = TvHost.visibleTexts(shown)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Live", "Shows", "Search", "Account")))
    }

    @Test
    fun sunsetInTheConfigEndsOnTheSunsetScreen() {
        val sunsetting = backend.config().getAsJsonObject("sunsetting")
        sunsetting.addProperty("enabled", true)
        try {
            val shown = TvHost(backend).launch()

            assertTrue(shown.javaClass.name, shown is SunsetMainActivity)
            assertTrue(TvHost.visibleTexts(shown).toString(), TvHost.visibleTexts(shown).contains("This app is retiring"))
        } finally {
            sunsetting.addProperty("enabled", false)
        }
    }
}
