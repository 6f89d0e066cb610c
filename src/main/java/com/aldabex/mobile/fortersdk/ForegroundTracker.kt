/*
 * Starts a tracking session on resume and ends it on pause. Resume launches on the main scope and
 * reads the foreground activity from the monitor's current state. Only if that activity is still
 * present does it initialize TrackingSdk with production settings, disabled logging, the given
 * token and the report delay. It then begins tracking with the configured mobile uid.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import com.aldabex.mobile.common.ForegroundMonitor

import kotlinx.coroutines.launch

internal class ForegroundTracker(
    private val foregroundMonitor: ForegroundMonitor,
    private val quagoToken: String,
    private val reportDelayMillis: Long,
) : PauseResumeListener {
    override fun resume() {
        ScopeHolder.scopeFor(Dispatchers.Main, SessionStateSetter.instance).launch {
            // Null when the client has no configuration; it is passed to beginTracking as is.
            val mobileUid = AldabexClient.instance.configuration?.getMobileUid()
            val currentState = foregroundMonitor.state.value
            val foregroundActivity =
                currentState.activityEvent?.activity?.get()
            if (foregroundActivity != null) {
                val config =
                    AldabexSettings.Builder(quagoToken).apply {
                        setEnvironment(Environment2.PRODUCTION)
                        setLogLevel(LogLevel.DISABLED)
                        setConfigLoaded(true)
                        setReportDelay(reportDelayMillis)
                        // Only errors are forwarded, as an ErrorEvent; the response argument is
                        // ignored.
                        setCallback { fRsp, error ->
                            error?.also { errorMsg ->
                                AldabexClient.instance.trySendEvent(
                                    ErrorEvent(
                                        errorMsg, null
                                    )
                                )
                            }
                        }
                    }.build()
                TrackingSdk.initialize(foregroundActivity, config)
                TrackingSdk.beginTracking(mobileUid)
            }
        }
    }

    override fun pause() {
        TrackingSdk.endTracking()
    }
}
