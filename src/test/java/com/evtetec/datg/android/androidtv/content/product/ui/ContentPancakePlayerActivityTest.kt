/*
 * Runs the product screen in a 960x540 dp landscape television configuration against a backend
 * from Backend.start(0). The app is launched first, and then the product screen is built directly
 * from an explicit intent. Clicking the parent of the "Owl Trailer" text, the tile rather than its
 * label, must start playback. After that, the visible texts must include "Pause" and no longer
 * include the "Latest" row.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import android.content.Intent
import android.view.View
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.content.awaitTexts
import com.evtetec.datg.android.androidtv.content.viewWithText
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product's screen shows its home page's rows, and a video picked in them plays with its controls in their place. */
@RunWith(TvTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ContentPancakePlayerActivityTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun pickedVideoPlaysWithItsControlsInPlaceOfTheRows() {
        TvHost(backend).launch()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ContentPancakePlayerActivity::class.java,
            Intent(app, ContentPancakePlayerActivity::class.java)).setup()
        val screen = controller.get()
        awaitTexts(screen, "Channel One East", "Latest", "Owl Trailer")

        (viewWithText(screen, "Owl Trailer").parent as View).performClick()

        val texts = awaitTexts(screen, "Owl Trailer", "Pause")
        // The texts are the failure message, so a failure lists what was on screen.
        assertFalse(texts.toString(), texts.contains("Latest"))
        // Walks the screen through pause, stop and destroy once the checks have passed.
        controller.pause().stop().destroy()
    }
}
