package com.evtetec.datg.android.androidtv.content

import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The home page of the main screen shows the backend's home layout as rows of tiles. */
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

        assertTrue(shown.javaClass.name, shown is MainActivity)
        awaitTexts(shown, "Ocean Summit Live", "Featured", "Ocean Giants", "The Long Climb")
    }
}
