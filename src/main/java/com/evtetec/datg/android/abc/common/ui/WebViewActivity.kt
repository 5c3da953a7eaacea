/*
 * Shows a URL in a WebView under an app bar title, both passed as intent extras built by
 * newIntent, and reports back clicks and load failures to the analytics tracker. onCreate inflates
 * the layout, reads the extras, sets the title, configures the WebView, injects the tracker and
 * only then loads the URL, so the tracker is set before anything loads. Back presses walk the
 * WebView history first and fall through to onLastBackPressed once it is empty. Subclasses can
 * override the open hooks to change the layout, app bar, WebView setup and back or up handling.
 */
package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.ui.appbar.AbcActionBar

import javax.inject.Inject

open class WebViewActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys here must match the ones onCreate reads; title defaults to empty, so the
         * app bar shows no text unless one is given.
         */
        fun newIntent(context: Context, url: String, title: String = ""): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("com.evtetec.datg.android.starlord.common.ui.ExtraUrl", url)
            intent.putExtra("com.evtetec.datg.android.starlord.common.ui.ExtraTitle", title)

            return intent
        }
    }

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Built with null and never reassigned here, so every back click is tracked with the same
     * layout data.
     */
    private var analyticsLayoutData: AnalyticsLayoutData = AnalyticsLayoutData(null)

    private fun inject() {
        // Fills analyticsTracker through a subcomponent created with WebViewModule.
        applicationComponent
                .plus(WebViewModule())
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupAppBar and setupWebView, which look up views in the inflated
        // layout.
        createContentView()
        val bundle = intent.extras
        val title = bundle.getString("com.evtetec.datg.android.starlord.common.ui.ExtraTitle")
        val url = bundle.getString("com.evtetec.datg.android.starlord.common.ui.ExtraUrl")

        setupAppBar(title)
        setupWebView()
        // Runs before loadUrl and trackPageError below, which read the lateinit tracker; moving it
        // after either would throw UninitializedPropertyAccessException.
        inject()
        when {
            // A missing, empty or whitespace-only URL is reported as a page error and nothing is
            // loaded, leaving the page blank.
            url == null || url.isBlank() -> {
                analyticsTracker.trackPageError(Throwable("Web View Error: Url is null or blank"))
            }
            else -> findViewById<WebView>(R.id.webView).loadUrl(url)
        }
    }

    override fun onBackPressed() {
        analyticsTracker.trackClick(ctaText = "back", data = analyticsLayoutData)
        // Nullable because subclasses can replace the layout; if it has no webView, the back press
        // does nothing besides the tracked click.
        val webView: WebView? = findViewById(R.id.webView)
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Reached only when the WebView has no earlier history entry.
                onLastBackPressed()
            }
        }
    }

    /**
     * By default this leaves through the base back handling; override it to intercept the final
     * back press.
     */
    protected open fun onLastBackPressed(){
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow uses the base back handling directly, skipping WebView
                // history.
                onUpPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected open fun onUpPressed(){
        super.onBackPressed()
    }

    protected open fun createContentView(){
        setContentView(R.layout.activity_web_view)
    }

    protected open fun setupAppBar(title: String) {
        setupActionBar()
        findViewById<AbcActionBar>(R.id.abcActionBar).title = title
    }

    protected open fun setupWebView() {
        val webView: WebView = findViewById(R.id.webView)
        val webSettings = webView.settings
        // JavaScript and DOM storage are enabled for pages that rely on scripts and localStorage.
        webSettings.javaScriptEnabled = true

        webSettings.builtInZoomControls = true
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100, matching the ProgressBar's default max.
                findViewById<ProgressBar>(R.id.progressBar).progress = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Shown again in onPageStarted, so the bar is visible only while a page loads.
                findViewById<ProgressBar>(R.id.progressBar).setVisible(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                findViewById<ProgressBar>(R.id.progressBar).setVisible(true)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The error object's toString is embedded in the message; the default
                // WebViewClient handling still runs first.
                analyticsTracker.trackPageError(Throwable("Web view error: $error"))
            }
        }
    }
}
