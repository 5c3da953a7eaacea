package com.evtetec.datg.android.androidtv.reboarding

import android.widget.TextView
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * With OneID on, the first start of a viewer not signed in shows the sign-in prompt with the backend's texts; "Not now"
 * goes on to the main screen with its menu.
 */
@RunWith(TvTestRunner::class)
class ReboardingActivityTest {

    companion object {
        /** Started before the application, whose HTTP client then goes through its address routing. */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun firstStartShowsTheSignInPromptAndNotNowGoesOnToTheMainScreen() {
        val oneId = backend.config().getAsJsonObject("oneId")
        oneId.addProperty("enabled", true)
        try {
            val host = TvHost(backend)
            val shown = host.launch()

            assertTrue(shown.javaClass.name, shown is ReboardingActivity)
            assertEquals("Welcome back", shown.findViewById<TextView>(R.id.reboardingHeader).text.toString())
            assertEquals((shown as ReboardingActivity).messageHandler.reboardingWelcomePrimaryButton,
                shown.findViewById<TextView>(R.id.reboardingPrimaryButton).text.toString())

            val main = host.click(shown.findViewById(R.id.reboardingSecondaryButton))

            assertTrue(main.javaClass.name, main is MainActivity)
            assertTrue(TvHost.visibleTexts(main).toString(), TvHost.visibleTexts(main).containsAll(listOf("Home", "Live", "Shows", "Search", "Account")))
        } finally {
            oneId.addProperty("enabled", false)
        }
    }
}
