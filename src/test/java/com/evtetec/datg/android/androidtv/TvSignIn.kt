package com.evtetec.datg.android.androidtv

import com.evtetec.datg.milano.auth.clientless.ClientlessAuthenticationService
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** Signs this TV in with a TV provider as a viewer does from another device: a registration code entered on the TV's page. */
object TvSignIn {
    fun signIn(mvpd: String = "NorthCable") {
        val code = ClientlessAuthenticationService(RuntimeEnvironment.getApplication()).registrationCode().blockingGet().code
        val page = URL("http://localhost:8766/?code=$code&mvpd=$mvpd").readText()
        check(page.contains("Signed in")) { page }
    }
}
