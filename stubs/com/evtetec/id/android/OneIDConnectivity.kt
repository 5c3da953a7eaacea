// Stand-in for OneID's connectivity watcher: whether the device is online, and listeners told when that changes.
package com.evtetec.id.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class OneIDConnectivity(context: Context) : Connectivity {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = ArrayList<Connectivity.Listener>()

    init {
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listeners.toList().forEach { it.onConnected() }

            override fun onLost(network: Network) = listeners.toList().forEach { it.onDisconnected() }
        })
    }

    override fun addListener(listener: Connectivity.Listener) {
        listeners.add(listener)
    }

    override fun isConnected() = manager.activeNetworkInfo?.isConnected == true

    override fun removeListener(listener: Connectivity.Listener) {
        listeners.remove(listener)
    }
}
