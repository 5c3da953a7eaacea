package com.evtetec.datg.android.androidtv.oneid.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

/**
 * Signing in to OneID from the startup prompt: "Get a new code" shows a new code, with which the old one no longer pairs; the code
 * shown is paired on the OneID page (as another device would); the token comes over FastCast, the viewer is signed in and welcomed back.
 */
@RunWith(TvTestRunner::class)
class OneIdLicensePlateFragmentTest {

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
    fun codePairedElsewhereSignsTheViewerIn() {
        val oneId = backend.config().getAsJsonObject("oneId")
        oneId.addProperty("enabled", true)
        try {
            signInFromTheStartupPrompt()
        } finally {
            oneId.addProperty("enabled", false)
        }
    }

    private fun signInFromTheStartupPrompt() {
        val reboarding = TvHost(backend).launch() as ReboardingActivity
        reboarding.findViewById<View>(R.id.reboardingPrimaryButton).performClick()
        val shown = { reboarding.findViewById<LinearLayout>(R.id.licensePlateCode)?.contentDescription?.toString() }
        TvAppStart.idleUntil { shown()?.length == 6 }
        val first = shown()

        reboarding.findViewById<View>(R.id.licensePlateButton).performClick()
        TvAppStart.idleUntil { shown()?.length == 6 && shown() != first }
        assertFalse(URL("http://localhost:8767/?code=$first&email=viewer@example.com").readText().contains("Signed in"))
        val code = shown()

        val page = URL("http://localhost:8767/?code=$code&email=viewer@example.com").readText()
        assertEquals(true, page.contains("Signed in as viewer@example.com"))

        TvAppStart.idleUntil { reboarding.findViewById<View>(R.id.reboardingSuccess).visibility == View.VISIBLE }
        assertEquals(reboarding.messageHandler.reboardingSuccessPrimaryButton, reboarding.findViewById<TextView>(R.id.reboardingSuccessButton).text.toString())
    }
}
