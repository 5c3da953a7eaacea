// Stand-in for OneID's bundler: downloads the lightbox bundle of a version once, keeps it in the app's files, and hands
// it out (with its callback types).
package com.evtetec.id.android.bundler

import android.content.Context
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.services.BundlerService
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import java.io.File
import java.io.IOException

interface BundlerCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(data: T)
}

class BundlerCallbackData(val bundle: String?)

class OneIDBundler : Bundler {
    internal lateinit var service: BundlerService
    internal lateinit var tracker: Tracker
    private var bundle: File? = null

    init {
        OneIDDagger.getComponent().inject(this)
    }

    override fun initialize(unid: String?, applicationContext: Context, partnerId: String, language: String, listener: Bundler.Listener) {
        // BundlerWorker passes the bundle version and its URL.
        val file = File(applicationContext.filesDir, "oneid-bundle-$partnerId.js")
        try {
            val isNew = !file.exists()
            if (isNew) file.writeBytes(service.fetch(language))
            bundle = file
            listener.onComplete(isNew)
        } catch (e: IOException) {
            listener.onFailure(tracker.startConversationEvent(EventAction.LOG_EXECUTE_WORKERS))
        }
    }

    override fun getBundle(callback: BundlerCallback<BundlerCallbackData>) {
        val file = bundle
        if (file != null) callback.onSuccess(BundlerCallbackData(file.readText())) else callback.onFailure(BundlerCallbackData(null))
    }
}
