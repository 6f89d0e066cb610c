package com.aldabex.mobile.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Whether the device has a connected network, and which one.
 */
data class ConnectivityStatus(val isConnected: Boolean, val network: Network? = null)

/**
 * Follows the default network through the platform's callback; jobs that need connectivity wait
 * on it.
 */
object ConnectivityDetector : StatefulFlowComponent<ConnectivityStatus> {
    private val state = MutableStateFlow(ConnectivityStatus(false))
    override val flowState: Flow<ConnectivityStatus> = state
    private var connectivityManager: ConnectivityManager? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            state.value = ConnectivityStatus(true, network)
        }

        override fun onLost(network: Network) {
            state.value = ConnectivityStatus(false)
        }
    }

    /** Reads the current network and follows its changes; false when that can't be done. */
    @JvmStatic
    fun initialize(context: Context?): Boolean = runCatching {
        val manager = context!!.getSystemService(ConnectivityManager::class.java)!!
        destroy()
        @Suppress("DEPRECATION")
        state.value = ConnectivityStatus(manager.activeNetworkInfo?.isConnected == true, manager.activeNetwork)
        manager.registerDefaultNetworkCallback(callback)
        connectivityManager = manager
        true
    }.onFailure { SDKLogger.e("ConnectivityDetector", "initialize failed", it) }.getOrDefault(false)

    @JvmStatic
    fun destroy() {
        connectivityManager?.let { runCatching { it.unregisterNetworkCallback(callback) } }
        connectivityManager = null
    }

    suspend fun await(timeoutMillis: Long): Boolean =
        withTimeoutOrNull(timeoutMillis) { state.first { it.isConnected } } != null

    suspend fun awaitIndefinitely(): Boolean {
        state.first { it.isConnected }
        return true
    }
}
