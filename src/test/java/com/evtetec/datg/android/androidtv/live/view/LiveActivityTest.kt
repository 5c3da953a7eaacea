package com.evtetec.datg.android.androidtv.live.view

import android.widget.Button
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvSignIn
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Live TV opened from a link to a channel: it plays for a viewer signed in with a provider that carries it, else it asks for sign-in. */
@RunWith(TvTestRunner::class)
class LiveActivityTest {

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
    fun aChannelPlaysForASignedInViewer() {
        TvSignIn.signIn("NorthCable")

        val live = TvHost(backend).open("videoapp://live/c1") as LiveActivity

        TvAppStart.idleUntil { live.shouldHideControls() }
        assertTrue(TvHost.visibleTexts(live).toString(), TvHost.visibleTexts(live).contains("Channel One East"))
    }

    @Test
    fun aLockedChannelAsksForActivation() {
        val live = TvHost(backend).open("videoapp://live/c1") as LiveActivity
        val watch = live.findViewById<Button>(R.id.liveMetadataButton)
        TvAppStart.idleUntil { watch.text.isNotEmpty() }

        watch.performClick()

        assertEquals(ActivationActivity::class.java.name, TvAppStart.startedBy(live).component?.className)
        assertTrue(!live.shouldHideControls())
    }
}
