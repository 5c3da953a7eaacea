package com.evtetec.datg.android.androidtv.reboarding

import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** With OneID on, the first start of a viewer not signed in shows the sign-in prompt with the backend's texts. */
@RunWith(TvTestRunner::class)
class ReboardingActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        System.setProperty(Backend.ONE_ID_SETTING, "on")
        backend = Backend.start(0)
        TvAppStart.useBackend(backend)
    }

    @After
    fun tearDown() {
        System.clearProperty(Backend.ONE_ID_SETTING)
        backend.stop()
    }

    @Test
    fun firstStartShowsTheSignInPrompt() {
        val intent = TvAppStart.launch()
        assertEquals(ReboardingActivity::class.java.name, intent.component?.className)

        val reboarding = Robolectric.buildActivity(ReboardingActivity::class.java, intent).setup().get()
        assertEquals("Welcome back", reboarding.findViewById<TextView>(R.id.reboardingHeader).text.toString())
        assertEquals(reboarding.messageHandler.reboardingWelcomePrimaryButton, reboarding.findViewById<TextView>(R.id.reboardingPrimaryButton).text.toString())
    }
}
