/*
 * Reports the device's connection type as an RxJava stream. Each subscription emits the current
 * state at once, then registers a default-network callback that emits again whenever a network
 * becomes available or is lost. Disposing the stream unregisters that callback. The state is
 * recomputed from the active network's capabilities each time, not from the callback's network
 * argument.
 */
package com.evtetec.datg.android.androidtv.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.internal.Factory
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The device's network connection, now and whenever it changes.
 */
@Singleton
class ConnectionManager @Inject constructor(context: Context) {

    enum class ConnectionState { DISCONNECTED, ETHERNET, WIFI, OTHER }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Ethernet is checked before Wi-Fi, so a network with both transports reports ETHERNET; null
     * capabilities, as when there is no active network, mean DISCONNECTED.
     */
    private fun connectionState() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork).let {
        when {
            it == null -> ConnectionState.DISCONNECTED
            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionState.ETHERNET
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionState.WIFI
            else -> ConnectionState.OTHER
        }
    }

    /** Emits the current state on subscription, then each change. */
    fun connectionObservable(): Observable<ConnectionState> = Observable.create<ConnectionState> { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(connectionState())
            override fun onLost(network: Network) = emitter.onNext(connectionState())
        }
        emitter.onNext(connectionState())
        connectivityManager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

object ConnectionManager_Factory {
    @JvmStatic fun create(context: Provider<Context>) = Factory { ConnectionManager(context.get()) }
}
