/*
 * Drives the home page's presenter directly with a layout built in code whose only module is My
 * List. A My List module that carries "error" becomes a ModuleErrorItem until the presenter has
 * processed a good My List. After that, the same failed layout gives the tiles of the good copy
 * instead. processModules therefore keeps state between calls, and the order of calls in the test
 * matters.
 */
package com.evtetec.datg.android.androidtv.content

import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.datg.nebula.pluto.model.Layout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rows the home page makes of a layout whose My List failed to load. */
@RunWith(TvTestRunner::class)
class ContentPresenterTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = TvAppStart.backendWithoutOneId()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * put changes and returns the module passed in, so each call gets a fresh JSONObject that
     * becomes the layout's only favoritelist module, with id "mylist".
     */
    private fun myList(module: JSONObject) = Layout(JSONObject().put("type", "home").put("title", "home")
        .put("modules", JSONArray().put(module.put("id", "mylist").put("type", "favoritelist").put("title", "My List"))))

    @Test
    fun failedMyListIsAnErrorRowUntilAGoodCopyWasShown() {
        val main = TvHost(backend).launch() as FragmentActivity
        // Waiting for "Featured" ensures the content fragment is in the mainContent container
        // before its presenter is taken.
        awaitTexts(main, "Featured")
        val presenter = (main.supportFragmentManager.findFragmentById(R.id.mainContent) as ContentFragment).presenter
        val failed = myList(JSONObject().put("error", "Profile unavailable"))

        assertTrue(presenter.processModules(failed).single() is ModuleErrorItem)
        presenter.updateLayout(failed)
        awaitTexts(main, "My list unavailable", "My list could not be loaded.")

        // The result is dropped; this call only lets the presenter see a good My List that holds
        // one show tile, s1 "Ocean Giants".
        presenter.processModules(myList(JSONObject().put("tiles", JSONArray().put(JSONObject().put("id", "s1").put("type", "show")
            .put("title", "Ocean Giants").put("show", JSONObject().put("id", "s1").put("title", "Ocean Giants"))))))
        // The same failed layout now gives a tile group that holds the tile from the good copy.
        val fallback = presenter.processModules(failed).single() as TileGroupItem
        assertEquals(listOf("Ocean Giants"), fallback.tileGroup.tiles?.map { it.title })
    }
}
