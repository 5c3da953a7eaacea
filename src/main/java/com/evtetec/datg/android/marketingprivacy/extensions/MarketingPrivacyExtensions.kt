/*
 * Feeds a MarketingPrivacy provider's consent script into a WebView. The Completable waits for
 * consentInjectableCode, runs the script in the page, and logs any error before passing it on to
 * the subscriber.
 */
package com.evtetec.datg.android.marketingprivacy.extensions

import android.webkit.WebView
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustConstants.TAG
import com.evtetec.datg.groot.Groot
import io.reactivex.Completable

fun MarketingPrivacy.passConsentInjectableCodeTo(
    webView: WebView,
): Completable {
    return consentInjectableCode()
        .flatMapCompletable { jsToPass ->
            Completable.fromAction {
                // An empty script leaves the WebView untouched. OneTrust returns an empty script
                // when its SDK gives null.
                if (jsToPass.isNotEmpty()) {
                    webView.settings.javaScriptEnabled = true
                    webView.evaluateJavascript("javascript:$jsToPass", null)
                    Groot.debug(TAG, "Passing consent js code to WebView: js to pass = $jsToPass")
                }
            }
        }
        .doOnError { error ->
            Groot.error(TAG, "Error when trying to get user's consent injectable code", error)
        }
}
