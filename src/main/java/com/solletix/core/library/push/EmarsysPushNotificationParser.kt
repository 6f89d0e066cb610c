package com.solletix.core.library.push

import com.google.gson.JsonParser
import com.solletix.core.library.analytics.middleware.AnalyticsEvent

/**
 * Turns an Emarsys FCM data payload into the flat map that push analytics records. Emarsys puts
 * the message id ("sid") in the JSON string under "u", and the text under "title" and "body".
 */
object EmarsysPushNotificationParser {

    private const val KEY_EMARSYS_USER_INFO = "u"
    private const val KEY_SID = "sid"
    private const val KEY_TITLE = "title"
    private const val KEY_BODY = "body"

    /**
     * The result holds "notification_id" (only when "u" parses and names a sid), "push_provider"
     * ("emarsys") and the title and body that are present.
     */
    fun parseEmarsysPayload(data: Map<String, String>): Map<String, String> {
        val result = HashMap<String, String>()
        sidOf(data[KEY_EMARSYS_USER_INFO])?.let {
            result[NotificationParser.KEY_NOTIFICATION_ID] = it
        }
        result[AnalyticsEvent.Param.PUSH_PROVIDER] = AnalyticsEvent.PushProviderTypes.EMARSYS
        data[KEY_TITLE]?.let { result[KEY_TITLE] = it }
        data[KEY_BODY]?.let { result[KEY_BODY] = it }
        return result
    }

    private fun sidOf(userInfo: String?): String? {
        if (userInfo == null) return null
        return runCatching {
            val json = JsonParser.parseString(userInfo).asJsonObject
            json[KEY_SID]?.takeUnless { it.isJsonNull }?.asString
        }.getOrNull()
    }
}
