/*
 * Opens the shows page through its link against a new backend and waits until three show titles
 * from that backend appear in the grid; awaitTexts carries the check, so the test has no assertion
 * of its own.
 */
package com.evtetec.datg.android.androidtv.shows

import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.content.awaitTexts
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The shows page opened by its link shows every show of the backend in the grid. */
@RunWith(TvTestRunner::class)
class ShowsGridFragmentTest {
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
    fun showsLinkOpensTheGridOfAllShows() {
        val shown = TvHost(backend).open("videoapp://shows")

        awaitTexts(shown, "Ocean Giants", "Desert Nights", "The Long Climb")
    }
}
