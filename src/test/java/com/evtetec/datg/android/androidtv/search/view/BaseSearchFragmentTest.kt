/*
 * Opens the search page through its link against a new backend for each test, types into the
 * search box and reads the tile texts: one test checks that a query shows only its matching
 * titles, and the other that a query with no match, typed after one with matches, replaces the
 * earlier tiles with the empty message.
 */
package com.evtetec.datg.android.androidtv.search.view

import android.widget.EditText
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.content.awaitTexts
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Typed text on the search page searches the backend and shows the tiles it finds, and only those. */
@RunWith(TvTestRunner::class)
class BaseSearchFragmentTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Each test gets its own backend, which stopBackend stops after the test, so one test's
        // searches don't carry into the next.
        backend = TvAppStart.backendWithoutOneId()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun typedTextShowsTheMatchingShowsAndVideos() {
        val shown = TvHost(backend).open("videoapp://search")

        shown.findViewById<EditText>(R.id.searchInput).setText("desert")

        // awaitTexts returns the shown texts once both titles are there, so the next line can
        // check that a title that doesn't match is absent.
        val texts = awaitTexts(shown, "Desert Nights", "Owl Trailer")
        assertFalse(texts.toString(), texts.contains("Ocean Giants"))
    }

    @Test
    fun aQueryWithNoResultsAfterOneWithResultsShowsNoTile() {
        val shown = TvHost(backend).open("videoapp://search")
        val input = shown.findViewById<EditText>(R.id.searchInput)
        input.setText("desert")
        awaitTexts(shown, "Desert Nights")

        // Replacing the text in the same box starts a new search, and the earlier "Desert Nights"
        // tile must not outlive it.
        input.setText("zebra")

        val texts = awaitTexts(shown, "No results")
        assertFalse(texts.toString(), texts.contains("Desert Nights"))
    }
}
