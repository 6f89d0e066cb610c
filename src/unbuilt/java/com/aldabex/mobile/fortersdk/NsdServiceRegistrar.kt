/*
 * Keeps one NsdDiscoverySession per configured service type and ties the sessions to connectivity
 * changes. resume opens sessions only for types not yet in activeServices, so repeated resumes
 * reuse existing sessions, and it then starts a job that reacts to connectivity. pause cancels
 * only that job and leaves the sessions open.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.content.Context
import com.aldabex.mobile.common.ConnectivityDetector
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.flow.launchIn

/**
 * Registers an NSD (Network Service Discovery) session for each monitored service type.
 */
class NsdServiceRegistrar(
    private val context: Context,
    private val config: NsdConfiguration,
    private val connectivityDetector: ConnectivityDetector
) : PauseResumeListener {

    /**
     * Keyed by service type. A type whose session constructor threw is never added, so the next
     * resume tries it again.
     */
    private val activeServices = mutableMapOf<String, NsdDiscoverySession>()

    private var connectivityJob: Job? = null

    override fun pause() {
        connectivityJob?.cancel()
        connectivityJob = null
    }

    override fun resume() {
        config.servicesToMonitor.filterNot { serviceType ->
            activeServices.containsKey(serviceType)
        }.forEach { serviceType ->
            try {
                activeServices[serviceType] =
                    NsdDiscoverySession(context, serviceType, config.shouldLockMulticast, config.maxServicesToCollect)
            } catch (t: Throwable) {
                SDKLogger.e(TAG, "Failed to register $serviceType", t, true)
            }
        }

        // React to connectivity changes for the registered sessions
        val flowState = connectivityDetector.flowState
        // ConnectivityStateFlow over the detector's flow state passes through three Ie.h_2 calls
        // and is paired with NsdConnectivityAction. The launched Job is stored so that pause can
        // cancel it.
        connectivityJob = Ie.h_2.J(Ie.h_2.n(Ie.h_2.v(ConnectivityStateFlow(flowState))), NsdConnectivityAction(this, null))
            .launchIn(SdkScopeFactory.create(Dispatchers.Main, SdkExceptionHandler))
    }

    companion object {
        private const val TAG = "NsdDataPlugin"
    }
}
