/*
 * Opens the TV provider page from the account menu, presses its primary button and builds the
 * activity that the press started from that same intent, because Robolectric records started
 * activities without creating them. The seven-character code shown on that screen is submitted
 * with the NorthCable provider to the local page on port 8766. The activation screen must then
 * start the sign-in success screen and set RESULT_ACTIVATED as its result. The backend is shared
 * by the class and started before the app.
 */
package com.evtetec.datg.android.androidtv.activation.view

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvAppStart.fragment
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.account.AccountFragment
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Signing in from the account's TV provider page: the registration code shown is entered with a provider on the
 * page the TV serves (as another device would); the TV then signs in and shows the sign-in success screen.
 */
@RunWith(TvTestRunner::class)
class ActivationActivityTest {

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
    fun registrationCodeEnteredElsewhereSignsInAndShowsTheSuccessScreen() {
        val main = TvAppStart.openAccount(backend)
        // Waits until the account menu has items; first on the next line throws if no button is
        // titled "TV Provider".
        TvAppStart.idleUntil { main.fragment<AccountFragment>()?.view?.findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu)?.allButtons?.isNotEmpty() == true }
        main.fragment<AccountFragment>()!!.requireView().findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu)
            .allButtons.first { (it.second as TextView).text == "TV Provider" }.second.performClick()
        TvAppStart.idleUntil { main.fragment<TvProviderFragment>() != null }
        main.fragment<TvProviderFragment>()!!.requireView().findViewById<Button>(R.id.accountPagePrimaryButton).performClick()

        val activation = Robolectric.buildActivity(ActivationActivity::class.java, TvAppStart.startedBy(main)).setup().get()
        // Registration codes here are seven characters long, where the OneID codes in the account
        // test are six; the wait also covers the layout not being there yet.
        TvAppStart.idleUntil { activation.findViewById<LinearLayout>(R.id.licensePlateCode)?.contentDescription?.length == 7 }
        val code = activation.findViewById<LinearLayout>(R.id.licensePlateCode).contentDescription
        // The page must name the provider as "North Cable" for the mvpd value NorthCable sent
        // here.
        val page = URL("http://localhost:8766/?code=$code&mvpd=NorthCable").readText()
        assertEquals(true, page.contains("Signed in with North Cable"))

        val success = TvAppStart.startedBy(activation)
        assertEquals(SignInSuccessActivity::class.java.name, success.component?.className)
        // The result code is the one the activation screen set for itself, read through its
        // shadow.
        assertEquals(ActivationActivity.RESULT_ACTIVATED, shadowOf(activation).resultCode)
        val screen = Robolectric.buildActivity(SignInSuccessActivity::class.java, success).setup().get()
        // Builds the success screen from the intent it was started with and compares its message
        // with the message handler's provider text.
        assertEquals(screen.messageHandler.providerSuccessMessage, screen.findViewById<TextView>(R.id.signInSuccessMessage).text.toString())
    }
}
