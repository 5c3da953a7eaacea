/*
 * Watches an MVPD login or logout page for a redirect to the adobepass scheme. On that redirect it
 * stops the load and, depending on logOut, either signals logout through the subject or requests
 * an authentication token. Page load errors are mapped to error codes and reported as MVPD
 * telemetry.
 */
package com.evtetec.datg.novacorps.auth

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import io.reactivex.subjects.PublishSubject

class AccessEnablerWebViewClient(private val logOut: Boolean,
                                 private val logOutSubject: PublishSubject<Boolean>) : WebViewClient() {


    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {

        // Any URL starting with "adobepass" matches, so the exact comparison adds no further case.
        if (url == "adobepass://android.app" || url.startsWith("adobepass")) {
            // Stops the WebView from going on to load the custom-scheme URL.
            view.stopLoading()
            if (logOut) { // let the consumer know webpage declared we are logged out
                Telemetry.trackLogout()
                logOutSubject.onNext(true)
            } else {
                Telemetry.trackLoginSuccess()
                // The empty handlers discard the token result and swallow its errors.
                AccessEnablerManager.getAuthenticationToken().subscribe({ }, { })
            }
            view.clearHistory()
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        val element = if (logOut) Element.ACCESS_ENABLER_LOGOUT else Element.ACCESS_ENABLER_AUTHN
        // These are WebViewClient constants: -12 bad URL, -8 timeout, -7 IO, and -6 connect.
        val code = when (errorCode) {
            -12 -> ErrorCode.BAD_REQUEST
            -8 -> ErrorCode.TIMEOUT
            -7, -6 -> ErrorCode.IO
            else -> ErrorCode.DEFAULT
        }

        // Only the exact redirect URL is skipped, because that load was stopped on purpose above.
        if (failingUrl != "adobepass://android.app") {
            Telemetry.trackMvpdError(Oops("Error loading $failingUrl, $description", null,
                    Telemetry.COMPONENT, element, code))
        }
    }


}
