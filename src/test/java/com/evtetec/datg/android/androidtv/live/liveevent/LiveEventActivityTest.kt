package com.evtetec.datg.android.androidtv.live.liveevent

import android.view.View
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.datg.nebula.pluto.model.Layout
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** The page of an event that is on now opens with its details, the way to watch it and the other events. */
@RunWith(TvTestRunner::class)
class LiveEventActivityTest {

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
    fun theEventPageOpensWithTheEventAndTheOtherEvents() {
        TvHost(backend).launch()
        val layout = Layout(JSONObject(URL("${backend.url()}/pluto/layout/event?event=e1").readText()))

        val page = Robolectric.buildActivity(LiveEventActivity::class.java,
            LiveEventActivity.newIntent(RuntimeEnvironment.getApplication(), layout)).setup().get()

        TvAppStart.idleUntil { TvHost.visibleTexts(page).contains("Night Safari") }
        val texts = TvHost.visibleTexts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ocean Summit Live", "Scientists report live from the reef.")))
        assertTrue(page.findViewById<View>(R.id.liveEventWatchButton).visibility == View.VISIBLE)
    }
}
