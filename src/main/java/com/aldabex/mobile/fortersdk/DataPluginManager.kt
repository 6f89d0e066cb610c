package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.toStringArray
import org.json.JSONArray

/**
 * The SDK's long-lived plugins: created and resumed when the SDK starts, paused when it stops.
 */
class DataPluginManager(private val context: Context) {
    private val plugins = mutableListOf<PauseResumeListener>()

    @Synchronized
    fun initPlugins() {
        if (plugins.isEmpty()) plugins += createPlugins()
        plugins.forEach { plugin -> runCatching { plugin.resume() }.onFailure { AldabexClient.reportGlobalError(it) } }
    }

    @Synchronized
    fun releasePlugins() {
        plugins.forEach { plugin -> runCatching { plugin.pause() } }
        plugins.clear()
    }

    @Synchronized
    fun getPlugin(type: Class<*>): PauseResumeListener? = plugins.firstOrNull { type.isInstance(it) }

    /**
     * The media-codecs, display, clipboard and behaviour-tracking plugins only when the remote
     * configuration has their sections (app/quago with the tracker's token and report delay).
     */
    private fun createPlugins(): List<PauseResumeListener> = listOfNotNull(
        SessionTracker(ForegroundMonitor),
        ReceiverRegistration(context, ConnectivityReceiver()),
        LocationPlugin(context),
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
