/*
 * Launches the app against a fresh backend for each test, started before the test and stopped
 * after it. It reads the main screen through awaitTexts, which idles the looper and polls the
 * visible texts for up to 30 seconds. One test checks that the hero and the rows of the home
 * layout appear. The other clicks the hero button and checks that the started intent targets
 * LiveEventActivity and carries the event's layout.
 */
package com.evtetec.datg.android.androidtv.content

import android.view.View
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.datg.nebula.pluto.model.Layout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The home page of the main screen shows the backend's home layout as rows of tiles, led by its hero. */
@RunWith(TvTestRunner::class)
class ContentFragmentTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = TvAppStart.backendWithoutOneId()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun homeShowsTheLayoutsRowsWithTheirTiles() {
        val shown = TvHost(backend).launch()

        // The class name is the failure message, so a launch that lands on another screen names
        // the activity shown.
        assertTrue(shown.javaClass.name, shown is MainActivity)
        awaitTexts(shown, "Ocean Summit Live", "Featured", "Ocean Giants", "The Long Climb")
    }

    @Test
    fun theEventTileOfTheHomeHeroOpensTheEventsPage() {
        val shown = TvHost(backend).launch()
        awaitTexts(shown, "Ocean Summit Live")

        shown.findViewById<View>(R.id.heroButton).performClick()

        // The click does not create the event page; only the intent it started is checked.
        val page = TvAppStart.startedBy(shown)
        assertEquals(LiveEventActivity::class.java.name, page.component?.className)
        assertEquals("Ocean Summit Live", page.getParcelableExtra<Layout>(LiveEventActivity.EXTRA_LAYOUT)?.title)
    }
}
