package com.evtetec.datg.android.androidtv.reboarding

import android.widget.TextView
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

/** With OneID on, the first start of a viewer not signed in shows the sign-in prompt with the backend's texts. */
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
    fun firstStartShowsTheSignInPrompt() {
        val oneId = backend.config().getAsJsonObject("oneId")
        oneId.addProperty("enabled", true)
        try {
            val shown = TvHost(backend).launch()

            assertTrue(shown.javaClass.name, shown is ReboardingActivity)
            assertEquals("Welcome back", shown.findViewById<TextView>(R.id.reboardingHeader).text.toString())
            assertEquals((shown as ReboardingActivity).messageHandler.reboardingWelcomePrimaryButton,
                shown.findViewById<TextView>(R.id.reboardingPrimaryButton).text.toString())
        } finally {
            oneId.addProperty("enabled", false)
        }
    }
}
