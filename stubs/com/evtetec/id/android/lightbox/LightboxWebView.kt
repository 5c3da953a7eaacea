// Stand-in for OneID's lightbox web view: the bundle version in use, whether the bundle is loaded and the lightbox ready,
// and the factory that hands out the one web view.
package com.evtetec.id.android.lightbox

import android.content.Context
import com.evtetec.id.android.bundler.Bundler
import com.evtetec.id.android.bundler.BundlerCallback
import com.evtetec.id.android.bundler.BundlerCallbackData

interface LightboxWebView {
    var lightboxReady: Boolean
    val bundleLoaded: Boolean

    fun useVersion(version: String)

    fun setStarterPage()

    fun loadBundle(context: Context)
}

class OneIDWebView(private val bundler: Bundler) : LightboxWebView {
    override var lightboxReady = false
    override var bundleLoaded = false
        private set
    private var version: String? = null
    private var page: String? = null

    override fun useVersion(version: String) {
        this.version = version
    }

    override fun setStarterPage() {
        page = "start"
    }

    override fun loadBundle(context: Context) = bundler.getBundle(object : BundlerCallback<BundlerCallbackData> {
        override fun onSuccess(data: BundlerCallbackData) {
            bundleLoaded = true
            lightboxReady = true
            setStarterPage()
        }

        override fun onFailure(data: BundlerCallbackData) {
            bundleLoaded = false
        }
    })
}

class OneIDWebViewFactory(private val webView: OneIDWebView) {
    fun getOneIDWebView(): LightboxWebView? = webView
}
