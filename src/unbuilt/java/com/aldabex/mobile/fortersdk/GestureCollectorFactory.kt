/*
 * Builds a gesture FlowFilter from the remote app/gestures config section, returning null when
 * that section is absent. Timing limits come from detectorProps, each falling back to a default
 * when the object or key is missing, and motionEvent supplies optional int or string filter
 * arrays. The same interval and sleep values feed both the CollectConfig and the
 * TimeIntervalCollectStrategy.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.toIntArray
import com.aldabex.mobile.common.toStringArray

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONObject

internal object GestureCollectorFactory {
    fun create(context: Context): FlowFilter? {
        val gesturesSection = ConfigLookup.getSectionRules("app/gestures") ?: return null

        val detectorProps =
            RemoteConfigUtils.getFeatureValue(gesturesSection, "detectorProps", JSONObject::class.java) as JSONObject?
        val maxDuration = detectorProps?.optLong("emitThresholdMaxDurationSeconds", 30L) ?: 30L
        val maxSize = detectorProps?.optInt("emitThresholdMaxItemsSize", 10) ?: 10
        val intervalSeconds = detectorProps?.optLong("collectIntervalSeconds", 5L) ?: 5L
        val sleepSeconds = detectorProps?.optLong("collectSleepDurationSeconds", 15L) ?: 15L

        val motionEventFilters =
            RemoteConfigUtils.getFeatureValue(gesturesSection, "motionEvent", JSONObject::class.java) as JSONObject?
        val filterConfig = if (motionEventFilters != null) {
            GestureFilterConfig(
                gestureTypes = motionEventFilters.optJSONArray("gestureTypes")?.toIntArray(),
                sources = motionEventFilters.optJSONArray("sources")?.toIntArray(),
                toolTypes = motionEventFilters.optJSONArray("toolTypes")?.toIntArray(),
                classifications = motionEventFilters.optJSONArray("classifications")?.toIntArray(),
                deviceKeys = motionEventFilters.optJSONArray("deviceKeys")?.toStringArray(),
            )
        } else {
            // With no motionEvent object every filter list is null.
            GestureFilterConfig(null, null, null, null, null)
        }

        val config = CollectConfig(
            maxDurationSeconds = maxDuration,
            maxItemsSize = maxSize,
            intervalSeconds = intervalSeconds,
            sleepDurationSeconds = sleepSeconds,
            filterConfig = filterConfig,
        )

        // Keeping the application context means the filter does not hold on to a passed Activity.
        val appContext = context.applicationContext
        val monitor = ForegroundMonitor
        val strategy = TimeIntervalCollectStrategy(
            collectIntervalSeconds = intervalSeconds,
            collectSleepDurationSeconds = sleepSeconds,
        )
        // No replay and room for 20 buffered events; when the buffer is full, new events are
        // dropped and older ones kept.
        val channel = MutableSharedFlow<GestureEvent>(0, 20, BufferOverflow.DROP_LATEST)

        return FlowFilter(
            context = appContext,
            monitor = monitor,
            config = config,
            strategy = strategy,
            channel = channel,
        )
    }
}
