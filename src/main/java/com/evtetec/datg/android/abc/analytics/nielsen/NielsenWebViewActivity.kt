/*
 * Shows a web page with wide-viewport settings, toggling the progress bar as each page starts and
 * finishes. Two exact custom-scheme URLs are handed to NielsenMeasurement.userOptOutClick instead
 * of being loaded. Callers build the launch intent through newIntent, which packs the URL and
 * title as extras.
 */
package com.evtetec.datg.android.abc.analytics.nielsen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.ui.WebViewActivity
import com.evtetec.datg.groot.nielsen.NielsenMeasurement

class NielsenWebViewActivity : WebViewActivity() {

    override fun setupWebView() {
        super.setupWebView()
        findViewById<WebView>(R.id.webView).settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        findViewById<WebView>(R.id.webView)
            .apply {
                // Assigning a new client replaces any client set on this WebView earlier, so the
                // progress and URL handling here are the only ones in effect.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@NielsenWebViewActivity.findViewById<ProgressBar>(R.id.progressBar).setVisible(false)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        this@NielsenWebViewActivity.findViewById<ProgressBar>(R.id.progressBar).setVisible(true)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A null request or URL becomes an empty string. That matches neither
                        // scheme, so the page loads normally.
                        val url = request?.url?.toString().orEmpty()
                        return if (url == "nielsenappsdk://1" || url == "nielsenappsdk://0") {
                            NielsenMeasurement().userOptOutClick(url)
                            true // Don't follow url. Handled by nielsen.
                        } else {
                            false
                        }
                    }
                }
            }
    }

    companion object {

        /**
         * The title defaults to an empty string when omitted.
         */
        fun newIntent(context: Context, url: String, title: String = ""): Intent {
            return Intent(context, NielsenWebViewActivity::class.java).apply {
                putExtra("com.evtetec.datg.android.starlord.common.ui.ExtraUrl", url)
                putExtra("com.evtetec.datg.android.starlord.common.ui.ExtraTitle", title)
            }
        }
    }
}
