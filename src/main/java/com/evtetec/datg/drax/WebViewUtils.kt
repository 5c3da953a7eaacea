/*
 * Enables JavaScript on a WebView and evaluates scripts on the main thread, either with an
 * optional callback or as a Maybe that carries the script's string result.
 */
@file:JvmName("WebViewUtils")

package com.evtetec.datg.drax

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureJavascript() {
    this.settings.apply {
        javaScriptEnabled = true
        mediaPlaybackRequiresUserGesture = false
    }
}

private fun runOnUi(function: () -> Unit) {
    // Runs inline when already on the main thread; otherwise it posts to the main looper, so the
    // call returns before the function runs.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        function()
    } else {
        Handler(Looper.getMainLooper()).post { function() }
    }
}

fun WebView.executeJavascript(script: String, callback: ValueCallback<String>? = null) {
    runOnUi {
        evaluateJavascript(script, callback)
    }
}

// Completes empty when the script evaluates to "null"
fun WebView.executeJavascriptMaybe(script: String): Maybe<String> =
    Maybe.create(MaybeOnSubscribe<String> { e ->
        this.executeJavascript(script, ValueCallback { s ->
            if (s != "null") e.onSuccess(s)
            else e.onComplete()
        })
    })
