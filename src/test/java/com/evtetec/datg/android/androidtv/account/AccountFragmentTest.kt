package com.evtetec.datg.android.androidtv.account

import android.widget.Button
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvAppStart.fragment
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The account section lists the backend's account menu; its TV provider page tells whether a provider is signed in. */
@RunWith(TvTestRunner::class)
class AccountFragmentTest {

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
    fun accountMenuOpensTheTvProviderStatus() {
        val main = TvAppStart.openAccount(backend)
        TvAppStart.idleUntil { main.fragment<AccountFragment>()?.view?.findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu)?.allButtons?.isNotEmpty() == true }
        val menu = main.fragment<AccountFragment>()!!.requireView().findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu)
        assertEquals(listOf("Settings", "Help", "About", "TV Provider"), menu.allButtons.map { (it.second as TextView).text.toString() })

        menu.allButtons.first { (it.second as TextView).text == "TV Provider" }.second.performClick()
        TvAppStart.idleUntil { main.fragment<TvProviderFragment>() != null }
        val page = main.fragment<TvProviderFragment>()!!.requireView()
        assertEquals(main.messageHandler.tvProviderUnauthenticatedHeader, page.findViewById<TextView>(R.id.accountPageHeader).text.toString())
        assertEquals(main.messageHandler.tvProviderUnauthenticatedButton, page.findViewById<Button>(R.id.accountPagePrimaryButton).text.toString())
    }
}
