/*
 * Launches the app and clicks the tile that holds "Desert Nights", which is the parent of its text
 * view. It then builds the activity the app started next and fails if that is not
 * ContentDetailsActivity. The details screen must show the show's title, an Episodes heading and
 * two of its episodes. The backend is fresh for each test.
 */
package com.evtetec.datg.android.androidtv.contentdetails

import android.view.View
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.content.awaitTexts
import com.evtetec.datg.android.androidtv.content.startedActivity
import com.evtetec.datg.android.androidtv.content.viewWithText
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A show tile of the home page opens the show's details: its title over its episodes. */
@RunWith(TvTestRunner::class)
class ContentDetailsActivityTest {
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
    fun showTileOpensTheShowsDetails() {
        val home = TvHost(backend).launch()
        awaitTexts(home, "Desert Nights")

        (viewWithText(home, "Desert Nights").parent as View).performClick()

        // Reading the next started activity consumes its intent, so a second call would see the
        // one after it.
        val details = startedActivity(ContentDetailsActivity::class.java)
        awaitTexts(details, "Desert Nights", "Episodes", "Scorpion Season", "Owl Trailer")
    }
}
