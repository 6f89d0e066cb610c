package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.ActivityLifecycleState
import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.toStringArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray

/**
 * The SDK's long-lived plugins: created and resumed when the SDK starts, paused when it stops.
 * In between, the app's foreground changes go to a ForegroundStateHandler of the SessionTracker,
 * and the behaviour tracker is resumed whenever an activity is shown and paused when it goes.
 */
class DataPluginManager(private val context: Context) {
    private val plugins = mutableListOf<PauseResumeListener>()
    private val followers = mutableListOf<Job>()

    @Synchronized
    fun initPlugins() {
        if (plugins.isEmpty()) plugins += createPlugins()
        plugins.forEach { plugin -> runCatching { plugin.resume() }.onFailure { AldabexClient.reportGlobalError(it) } }
        if (followers.isEmpty()) followers += followForeground()
    }

    @Synchronized
    fun releasePlugins() {
        followers.forEach { it.cancel() }
        followers.clear()
        plugins.forEach { plugin -> runCatching { plugin.pause() } }
        plugins.clear()
    }

    @Synchronized
    fun getPlugin(type: Class<*>): PauseResumeListener? = plugins.firstOrNull { type.isInstance(it) }

    /** The changes after the start: the state at the start is what the plugins were resumed with. */
    private fun followForeground(): List<Job> {
        val scope = SdkScopeFactory.create(Dispatchers.Default, SdkExceptionHandler)
        val handler = (getPlugin(SessionTracker::class.java) as SessionTracker).let(::ForegroundStateHandler)
        return listOf(
            ForegroundMonitor.state.map { it.foreground }.distinctUntilChanged().drop(1)
                .onEach(handler::onForegroundState).launchIn(scope),
            ForegroundMonitor.state.map { it.activityEvent.state == ActivityLifecycleState.ON_RESUMED }
                .distinctUntilChanged().drop(1)
                .onEach { shown -> getPlugin(ForegroundTracker::class.java)?.let { if (shown) it.resume() else it.pause() } }
                .launchIn(scope),
        )
    }

    /**
     * The cross-app id, media-codecs, display, clipboard and behaviour-tracking plugins only when
     * the remote configuration has their sections (app/hx with the age in milliseconds up to which
     * the kept id is reused, app/quago with the tracker's token and report delay).
     */
    private fun createPlugins(): List<PauseResumeListener> = listOfNotNull(
        SessionTracker(ForegroundMonitor),
        ReceiverRegistration(context, ConnectivityReceiver()),
        LocationPlugin(context),
        ConfigLookup.getSectionRules(ApiEndpoint.HORCRUX.endpoint)
            ?.let { RemoteConfigUtils.findFeature(it, "requestTime")?.value?.toLongOrNull() }
            ?.let { HxIdSync(HxProviderLocator(context, it)) },
        MediaCodecInfoProvider.create(context),
        ConfigLookup.getSectionRules("app/display")
            ?.let { RemoteConfigUtils.getFeatureValue(it, "changes", JSONArray::class.java) }
            ?.let { LifecycleDelegate(DisplayEventMonitor(context, it)) },
        ConfigLookup.getSectionRules("app/clip")?.let { rules ->
            ClipboardMonitor(
                ServiceLocator.getClipboardManager(context),
                RemoteConfigUtils.getFeatureValue(rules, "labels", JSONArray::class.java)?.toStringArray(),
            )
        },
        ConfigLookup.getSectionRules(ApiEndpoint.QUAGO.endpoint)?.let { rules ->
            val token = RemoteConfigUtils.findFeature(rules, "token")?.value
            val delay = RemoteConfigUtils.findFeature(rules, "reportDelay")?.value?.toLongOrNull()
            if (token != null && delay != null) ForegroundTracker(ForegroundMonitor, token, delay) else null
        },
    )
}
