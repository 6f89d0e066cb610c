package com.solletix.core.library.analytics.middleware

import android.content.Intent
import com.solletix.core.library.push.NotificationParser
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * How the app was opened: from a push notification (the messaging service marks its intents with
 * EXTRA_ORIGIN_NOTIFICATION and the payload), from a link (the intent's data), or directly.
 */
class SourceOpen(val type: String, val url: String?, val notificationId: String?) {

    fun toJson(): JsonElement = buildJsonObject {
        put("type", type)
        url?.let { put("url", it) }
        notificationId?.let { put("notification_id", it) }
    }

    companion object {
        const val TYPE_PUSH = "push"
        const val TYPE_DEEP_LINK = "deep_link"
        const val TYPE_DIRECT = "direct"
        const val EXTRA_ORIGIN_NOTIFICATION = "extra_origin_notification"
        const val EXTRA_NOTIFICATION_FULL_PAYLOAD_DATA = "extra_notification_full_payload_data"

        @JvmStatic
        fun getFromIntent(intent: Intent?): SourceOpen {
            val url = intent?.dataString
            if (intent?.getBooleanExtra(EXTRA_ORIGIN_NOTIFICATION, false) == true) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val payload = intent.getSerializableExtra(EXTRA_NOTIFICATION_FULL_PAYLOAD_DATA) as? Map<String, String>
                return SourceOpen(TYPE_PUSH, url, NotificationParser.idFromNotificationData(payload))
            }
            if (url != null) return SourceOpen(TYPE_DEEP_LINK, url, null)
            return SourceOpen(TYPE_DIRECT, null, null)
        }
    }
}
