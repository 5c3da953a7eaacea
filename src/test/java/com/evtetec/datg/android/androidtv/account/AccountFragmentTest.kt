/*
 * Drives the account section of the TV app against one local backend that all tests of the class
 * share, started once before them and stopped after. Each test opens the account screen, waits
 * until its sub-navigation menu has buttons, picks an item by its visible title and checks the
 * page that item shows, either by its texts or by the intent it starts. Tests that change the
 * backend's content or config undo the change in a finally block, because the backend outlives
 * each test and later tests would otherwise see the change.
 */
package com.evtetec.datg.android.androidtv.account

import android.app.AlertDialog
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.Button
import android.widget.TextView
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvAppStart.fragment
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenFragment
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment
import com.evtetec.datg.android.androidtv.account.settings.SettingsFragment
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL

/**
 * The account section lists the backend's account menu; its TV provider page tells whether a provider is signed in, its settings
 * clear the progress saved for the TV's profile, and its OneID page signs the viewer in and out.
 */
@RunWith(TvTestRunner::class)
class AccountFragmentTest {

    companion object {
        /** Started before the application, whose HTTP client then goes through its address routing. */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // This is the only backend the tests use; the OneID test turns OneID on in its config
            // and turns it off again afterwards.
            backend = TvAppStart.backendWithoutOneId()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun accountMenuOpensTheTvProviderStatus() {
        val main = TvAppStart.openAccount(backend)
        val menu = accountMenu(main)
        // The expected list fixes both the titles and their order; each button is a pair whose
        // second element is the view, cast to TextView for its text, so a button whose view is not
        // a TextView fails with a ClassCastException.
        assertEquals(listOf("Settings", "Help", "About", "TV Provider", "Nielsen"), menu.allButtons.map { (it.second as TextView).text.toString() })

        menu.pick("TV Provider")
        // The fragment may not exist yet right after the click, so the test waits for it; the !!
        // on the next line relies on this wait.
        TvAppStart.idleUntil { main.fragment<TvProviderFragment>() != null }
        val page = main.fragment<TvProviderFragment>()!!.requireView()
        // No sign-in happens in this test, so the page must show the unauthenticated header and
        // button texts from the message handler.
        assertEquals(main.messageHandler.tvProviderUnauthenticatedHeader, page.findViewById<TextView>(R.id.accountPageHeader).text.toString())
        assertEquals(main.messageHandler.tvProviderUnauthenticatedButton, page.findViewById<Button>(R.id.accountPagePrimaryButton).text.toString())
    }

    @Test
    fun tvProviderPageSignsInWithTheLayoutItsMenuItemNames() {
        // first throws NoSuchElementException if the backend's menu has no tv_provider entry; the
        // entry is changed in place, so the app opened next receives the changed menu.
        val item = backend.content().getAsJsonArray("menu").map { it.asJsonObject }.first { it.get("name").asString == "tv_provider" }
        // Points the item at the settings layout, so the assertion below can tell that the
        // activation intent carries the layout named by the menu item, whose type here is
        // "settings".
        item.addProperty("resource", "${backend.url()}/pluto/layout/settings")
        try {
            val main = TvAppStart.openAccount(backend)
            accountMenu(main).pick("TV Provider")
            TvAppStart.idleUntil { main.fragment<TvProviderFragment>() != null }
            main.fragment<TvProviderFragment>()!!.requireView().findViewById<Button>(R.id.accountPagePrimaryButton).performClick()
            val activation = TvAppStart.startedBy(main)
            // getParcelableExtra returns null when the extra is missing, and ?.type then compares
            // null with "settings", which fails the assertion.
            assertEquals("settings", activation.getParcelableExtra<Layout>("com.evtetec.datg.android.androidtv.activation.layout")?.type)
        } finally {
            // Removing the property restores the menu entry for the other tests that share this
            // backend.
            item.remove("resource")
        }
    }

    @Test
    fun clearHistoryClearsTheProgressSavedForTheProfile() {
        val player = TvHost(backend).open("videoapp://video/v4") as VideoPlayerActivity
        // Playback must pass 1500 ms so that there is progress to save and later clear.
        TvAppStart.idleUntil { (player.mediaPlayer?.getCurrentPosition() ?: 0) > 1500 }
        player.onKeyUp(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE))
        TvAppStart.idleUntil { profileProgress().contains("\"v4\"") }

        val main = TvAppStart.openAccount(backend)
        accountMenu(main).pick("Settings")
        TvAppStart.idleUntil { main.fragment<SettingsFragment>() != null }
        val clear = main.fragment<SettingsFragment>()!!.requireView().findViewById<Button>(R.id.settingsClearHistoryButton)
        clear.performClick()
        // The button text switching to the history-cleared message marks the end of the clear;
        // only then is the backend's progress read again.
        TvAppStart.idleUntil { clear.text.toString() == main.messageHandler.settingsClearVideoHistoryButtonHistoryCleared }
        assertFalse(profileProgress().contains("\"v4\""))
    }

    /** The account section's menu, once it lists its items. */
    private fun accountMenu(main: MainActivity): NavigationMenu<*> {
        // The fragment, its view and the menu may all still be missing while the section loads,
        // hence the safe calls; == true turns a null chain into false, so the wait goes on.
        TvAppStart.idleUntil { main.fragment<AccountFragment>()?.view?.findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu)?.allButtons?.isNotEmpty() == true }
        return main.fragment<AccountFragment>()!!.requireView().findViewById(R.id.accountSubNavigationMenu)
    }

    /** Picks the menu's item titled [title]. */
    private fun NavigationMenu<*>.pick(title: String) = allButtons.first { (it.second as TextView).text == title }.second.performClick()

    /** The resume points the backend keeps for the TV's profile. */
    private fun profileProgress() = URL("${backend.url()}/videoprogress/${Guardians.profileId}").readText()

    @Test
    fun oneIdPageOpensFromTheMenuAndSignsOut() {
        // config() gives the JSON the backend serves, changed in place; the finally block turns
        // OneID off again for the later tests in the class.
        val oneId = backend.config().getAsJsonObject("oneId")
        oneId.addProperty("enabled", true)
        try {
            TvHost(backend).launch() // the first start offers the sign-in prompt, once
            val main = TvAppStart.openAccount(backend)
            val menu = accountMenu(main)
            menu.pick("Nielsen")
            TvAppStart.idleUntil { main.fragment<NielsenFragment>() != null }
            menu.pick("Sign in")
            TvAppStart.idleUntil { main.fragment<OneIdAccountFragment>() != null }

            main.fragment<OneIdAccountFragment>()!!.requireView().findViewById<Button>(R.id.accountPageSecondaryButton).performClick()
            // The code is read from the content description of the licensePlateCode layout; the
            // wait goes on while that layout is missing or its description is not six characters
            // long.
            TvAppStart.idleUntil { main.findViewById<LinearLayout>(R.id.licensePlateCode)?.contentDescription?.length == 6 }
            // The request pairs the shown code with an email on the page at port 8767; its text is
            // not checked here.
            URL("http://localhost:8767/?code=${main.findViewById<LinearLayout>(R.id.licensePlateCode).contentDescription}&email=viewer@example.com").readText()
            // The sign-in is confirmed by the OneID page's header switching to the authenticated
            // text.
            TvAppStart.idleUntil { main.fragment<OneIdAccountFragment>()?.view?.findViewById<TextView>(R.id.accountPageHeader)?.text?.toString() == main.messageHandler.oneIdAccountAuthenticatedHeader }

            main.fragment<OneIdAccountFragment>()!!.requireView().findViewById<Button>(R.id.accountPagePrimaryButton).performClick()
            // ShadowAlertDialog returns the latest dialog, the one the primary button opened, and
            // its positive button confirms the sign-out.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TvAppStart.idleUntil { main.fragment<OneIdAccountFragment>()!!.requireView().findViewById<TextView>(R.id.accountPageHeader).text.toString() == main.messageHandler.oneIdAccountUnauthenticatedHeader }
        } finally {
            oneId.addProperty("enabled", false)
        }
    }
}
