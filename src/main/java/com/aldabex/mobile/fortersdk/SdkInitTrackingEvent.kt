/*
 * Models the SDK-init event for the SDK_INIT endpoint, which needs collection and is not sent
 * immediately. Collection adds two values to the event's properties, each behind its own feature
 * flag: a shortened stack trace of the init call, and the delay since a first init time read from
 * the app's own content provider.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.net.Uri

internal class SdkInitTrackingEvent(private val initiationTimeMs: Long,
    private val initiationStackTrace: Array<StackTraceElement>
) : BaseEvent(ApiEndpoint.SDK_INIT), JsonEvent {
    override fun requiresCollection(): Boolean = true

    override fun isImmediate(): Boolean = false

    /**
     * Each call to isEnabled invokes EventCache.store, so checking enablement also stores the
     * event.
     */
    override fun isEnabled(): Boolean = EventCache.store(this)

    override fun toJson(): org.json.JSONObject = payload
    @Suppress("NestedBlockDepth")
    override suspend fun collect(context: Context) {
        val props = properties
        if (featureFlags.value.isEventAllowed("stackTrace")) {
            val stackTrace = mutableListOf<String>()
            for (entry in initiationStackTrace) {
                // Keeps the class's package and drops the simple class name: class com.x.Foo with
                // method bar becomes "com.x.bar"; a class name with no dot is kept whole.
                val className = entry.className.substringBeforeLast('.')
                val methodName = "." + entry.methodName
                stackTrace.add("$className$methodName")
            }
            props.put("stackTrace", stackTrace)
        }
        if (featureFlags.value.isEventAllowed("delayMs")) {
            val packageName = context.packageName
            // The authority is built from the host app's package name, so each app queries its own
            // provider.
            val authority = "com.aldabex.mobile.$packageName.appstartcontentprovider"
            val uri = Uri.parse("content://$authority")
            val firstSdkInitTime: Long? = context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null,
            )?.use {
                // true if the cursor is not empty (i.e the query returned results)
                if (it.moveToFirst()) {
                    // Reads the first column of the first row as the earlier init time in
                    // milliseconds.
                    it.getLong(0)
                } else {
                    null
                }
            }

            // For example, init at 5000 ms with a stored time of 4200 gives 800; a null cursor or
            // an empty result gives -1.
            val delayTime = firstSdkInitTime?.let {
                initiationTimeMs - it
            } ?: -1L
            props.put("delayMs", delayTime)
        }
    }
}
