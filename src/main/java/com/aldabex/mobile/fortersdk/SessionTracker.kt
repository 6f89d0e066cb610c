/*
 * Tracks one app session, identified by a random id fixed at construction, and reports foreground
 * and activity changes. resume() sends a batch of startup events and schedules a state check. It
 * then starts two collectors on the foreground monitor. One sends pause and resume events when the
 * app moves between background and foreground, and the other sends referral and navigation events
 * each time an activity resumes. pause() cancels both collectors, and each resume() replaces the
 * previous ones.
 */
package com.aldabex.mobile.fortersdk

import android.app.Activity
import com.aldabex.mobile.common.ActivityLifecycleEvent
import com.aldabex.mobile.common.ActivityLifecycleState
import com.aldabex.mobile.common.CommonUtils
import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.aldabex.mobile.fortersdk.models.TrackType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import java.util.concurrent.TimeUnit

public class SessionTracker(private val foregroundMonitor: ForegroundMonitor) : PauseResumeListener {

    /**
     * Starts as the construction time and is reset on each move to background. Each ResumeEvent is
     * built from it, so a resume carries the time of the preceding background transition.
     */
    internal var startTime: Long = CommonUtils.systemTimeMillis()

    private val sessionId: String = UUID.randomUUID().toString()

    private var foregroundJob: Job? = null

    private var activityJob: Job? = null

    public companion object {
        public val TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(10)
        public val DEFAULT_FLAGS: Int = 0
    }

    override fun resume() {
        val aldabexClient = AldabexClient.instance

        aldabexClient.sendEvents(
            AppActiveInfo(),
            NetworkClientFactory.createNetworkClient(),
            UserCertsCollector(),
            CpuInfoItem(),
            RingtoneInfo(),
            SensorsEvent(),
            NetworkConfEvent(),
            NetstatInfoCollector(),
            FilesFeature(),
            RuntimeIntegrityCheck(),
            LocationFeature(),
            SystemIntegrityInfo()
        )

        aldabexClient.scheduleStateCheck()

        // Cancelling the old collector first stops repeated resume() calls from leaving two
        // collectors, which would send each pause and resume twice.
        foregroundJob?.cancel()
        foregroundJob = foregroundMonitor.state
            .map { it.foreground == ForegroundState.ON_BACKGROUND }
            .distinctUntilChanged()
            .onEach { isBackgrounded ->
                when (isBackgrounded) {
                    // Because of distinctUntilChanged, only a change in background status reaches
                    // this branch. For example, three background states in a row produce one
                    // PauseEvent.
                    true -> {
                        startTime = CommonUtils.systemTimeMillis()
                        EventApi.sendEvent(PauseEvent(startTime))
                        // Flush runs after the PauseEvent is queued, so that event is part of the
                        // flush.
                        EventApi.flush()
                    }

                    // This also runs on the first emission if the app starts in the foreground,
                    // and then sends a ResumeEvent with the construction-time startTime.
                    false -> {
                        val resumeEvent = ResumeEvent(startTime)
                        AldabexClient.instance.sendEventAsync(resumeEvent)
                    }
                }
            }
            .launchIn(SdkScopeFactory.create(Dispatchers.Default, SdkExceptionHandler))

        activityJob?.cancel()
        activityJob = foregroundMonitor.state
            .map { it.activityEvent }
            .distinctUntilChanged()
            .onEach { event: ActivityLifecycleEvent ->
                when(event.state) {
                    ActivityLifecycleState.ON_RESUMED -> {
                        // If the reference no longer yields an activity, nothing is sent for this
                        // lifecycle event.
                        val activity = event.activity.get() ?: return@onEach

                        // A failure while building the referral event is sent as an ErrorEvent
                        // instead of being thrown, and the navigation event below is still sent.
                        generateAndQueueReferralEvent(activity)
                            .onSuccess {
                                if (it != null) {
                                    AldabexClient.instance.sendEventAsync(it)
                                }
                            }
                            .onFailure { error ->
                                AldabexClient.instance.sendEventAsync(ErrorEvent("generateAndQueueReferralEvent failed: $error", ""))
                            }

                        // Every resumed activity is reported as an APP navigation, tagged with its
                        // class name and this tracker's session id.
                        val activityResumeEvent = NavigationEvent(
                            "GENERIC_LS_TRACK",
                            activity.javaClass.name,
                            navigationType = NavigationType.APP,
                            sessionID = sessionId
                        )
                        AldabexClient.instance.sendEventAsync(activityResumeEvent)
                    }
                    else -> Unit
                }
            }
            .launchIn(SdkScopeFactory.create(Dispatchers.Default, SdkExceptionHandler))
    }

    override fun pause() {
        // Only the collectors stop here; startTime and sessionId are kept, so a later resume()
        // continues the same session.
        foregroundJob?.cancel()
        activityJob?.cancel()
    }

    private fun generateAndQueueReferralEvent(activity: Activity): Result<BaseEvent?> {
        val intent = activity.intent
        return runCatching {
            if (intent != null) {
                // A missing config means the referral event is allowed
                val config = ConfigLookup.getSection("referralEvent")
                // The threshold check runs only when a "referralEvent" config section exists.
                if (config == null || RemoteConfigUtils.isThresholdReached(config.priority)) {
                    intent.data?.let {
                        StateChangeEvent(TrackType.REFERRER, it.toString())
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
