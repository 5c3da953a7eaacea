/*
 * Builds a PAL nonce request from the app URL, the screen size and the Guardians.swId value, and
 * wraps the asynchronous loader in a Single. A loaded nonce is cached, so later calls return it at
 * once until resetPalNonce drops it.
 */
package com.evtetec.datg.android.androidtv.ads

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Single

/**
 * Loads the PAL nonce that player requests carry. A nonce is kept until [resetPalNonce]; a failed load gives an empty
 * nonce, so playback starts without one.
 */
class PalSdkManager(private val context: Context) {
    private var nonce = ""

    fun checkNonce(isAutoplay: Boolean): Single<String> {
        // The cached nonce is reused whatever isAutoplay says, so a new autoplay setting only
        // takes effect after resetPalNonce.
        if (nonce.isNotEmpty()) return Single.just(nonce)
        val metrics = context.resources.displayMetrics
        val request = NonceRequest.builder()
            .descriptionURL("https://" + context.getString(R.string.url))
            .continuousPlayback(isAutoplay)
            .ppid(Guardians.swId?.replace(Regex("[-{}]"), "").orEmpty())
            .videoPlayerHeight(metrics.heightPixels)
            .videoPlayerWidth(metrics.widthPixels)
            .willAdAutoPlay(true)
            .build()
        return Single.create { emitter ->
            NonceLoader(context).loadNonceManager(request)
                .addOnSuccessListener {
                    nonce = it.nonce
                    emitter.onSuccess(nonce)
                }
                .addOnFailureListener {
                    Groot.error(PalSdkManager::class.java.simpleName, "Failed to create PAL nonce", it)
                    emitter.onSuccess("")
                }
        }
    }

    fun resetPalNonce() {
        nonce = ""
    }
}
