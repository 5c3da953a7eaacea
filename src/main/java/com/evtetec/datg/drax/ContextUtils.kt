/*
 * Wraps a broadcast receiver in an Observable: subscribing registers it for the filter on this
 * context, each matching intent is emitted, and disposing unregisters it.
 */
@file:JvmName("ContextUtils")

package com.evtetec.datg.drax

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

/**
 * Method to receive broadcasts into an [Observable]
 */
fun Context.createBroadcastReceiver(intentFilter: IntentFilter): Observable<Intent> {
    return Observable.create { subscriber: ObservableEmitter<Intent> ->
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                subscriber.onNext(intent)
            }
        }
        this.registerReceiver(broadcastReceiver, intentFilter)

        // Disposal is the only place the receiver is unregistered, so each subscription must be
        // disposed or the receiver stays registered.
        subscriber.setDisposable(Disposables.fromAction {
            this@createBroadcastReceiver.unregisterReceiver(broadcastReceiver)
        })
    }
}
