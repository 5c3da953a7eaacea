/*
 * Reports the device's network connection from the active network info, and checks it against the
 * user's wifi-only playback setting. connectionState is recomputed on every read by testing
 * cellular, Wi-Fi and Ethernet in that order. connectionObservable turns connectivity broadcasts
 * into that state. isNetworkSettingMatchesConnectionType decides whether the current connection is
 * allowed, given the setting and telephony support.
 */
package com.evtetec.datg.android.abc.common.manager

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.evtetec.datg.android.abc.common.extensions.createBroadcastReceiver
import com.evtetec.datg.android.abc.common.extensions.getConnectivityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager.ConnectionState.CELLULAR
import com.evtetec.datg.android.abc.common.manager.ConnectionManager.ConnectionState.DISCONNECTED
import com.evtetec.datg.android.abc.common.manager.ConnectionManager.ConnectionState.ETHERNET
import com.evtetec.datg.android.abc.common.manager.ConnectionManager.ConnectionState.WIFI
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Manager for network connectivity events & state checks.
 */
class ConnectionManager(private val context: Context, private val userConfigRepository: UserConfigRepository) {
    enum class ConnectionState { WIFI, CELLULAR, ETHERNET, DISCONNECTED }

    /**
     * Observable that emits when the connection state changes.
     */
    fun connectionObservable(): Observable<ConnectionState> {
        // Each matching broadcast becomes a fresh read of connectionState, and debounce emits only
        // after 3 seconds without another broadcast. A burst such as Wi-Fi dropping and then
        // cellular connecting therefore yields one emission carrying the settled state.
        return context.createBroadcastReceiver(IntentFilter(CONNECTIVITY_ACTION))
            .filter {
                Groot.debug(
                    "ConnectionManager",
                    "connectionChangeEvent -> matchingConnectionType:${isNetworkSettingMatchesConnectionType()} type:$connectionState"
                )
                // Logging the match result and state is a side effect of the filter, run for every
                // broadcast; only intents with the connectivity action pass.
                it.action == CONNECTIVITY_ACTION
            }
            .map { connectionState }
            .debounce(3, TimeUnit.SECONDS)
    }

    /**
     * Check if the current Connection is cellular
     */
    fun onCellularNetwork(): Boolean {
        val activeNetwork = context.getActiveNetwork()
        return activeNetwork?.checkConnection(ConnectivityManager.TYPE_MOBILE) ?: false
    }

    /**
     * Check if the current Connection is ethernet
     */
    fun onEthernetNetwork(): Boolean {
        val activeNetwork = context.getActiveNetwork()
        return activeNetwork?.checkConnection(ConnectivityManager.TYPE_ETHERNET) ?: false
    }

    /**
     * Check if the current Connection is wifi
     */
    fun onWifiNetwork(): Boolean {
        val activeNetwork = context.getActiveNetwork()
        return activeNetwork?.checkConnection(ConnectivityManager.TYPE_WIFI) ?: false
    }

    /**
     * Gets the connection state
     */
    val connectionState: ConnectionState get() {
        // Each check compares against the single active network's type, so at most one can be
        // true. No active network, or one that is not connected, gives DISCONNECTED.
        return when {
            onCellularNetwork() -> CELLULAR
            onWifiNetwork() -> WIFI
            onEthernetNetwork() -> ETHERNET
            else -> DISCONNECTED
        }
    }

    /**
     * Check that network settings match the connection type.
     */
    fun isNetworkSettingMatchesConnectionType(): Boolean {
        // The videoPlaybackSettings value is used as the wifi-only flag: true forbids cellular.
        val wifiOnly = userConfigRepository.videoPlaybackSettings
        val connectionType = connectionState
        return when (connectionType) {
            // Wi-Fi and Ethernet always match. Cellular matches only when wifi-only is off and the
            // device has the telephony feature. DISCONNECTED never matches.
            WIFI, ETHERNET -> true
            CELLULAR -> {
                !wifiOnly && context.getSupportsCellularConnection()
            }

            else -> false
        }
    }

    /**
     * Gets the connection type
     */
    fun connectionTypeAsString(): String? {
        // Returns the active network's type name, or null when no network is active.
        val cm =
            context.getConnectivityManager()
        val networkInfo = cm.activeNetworkInfo
        return networkInfo?.typeName
    }
}

/**
 * The connectivity action
 */
private const val CONNECTIVITY_ACTION = ConnectivityManager.CONNECTIVITY_ACTION

/**
 * Null when no network is active.
 */
private fun Context.getActiveNetwork(): NetworkInfo? = getConnectivityManager().activeNetworkInfo

/**
 * True only when the network is of the given type and currently connected.
 */
private fun NetworkInfo.checkConnection(type: Int) = this.type == type && isConnected

private fun Context.getSupportsCellularConnection() = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
