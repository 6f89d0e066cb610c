/*
 * Puts the app's locale language tags from DeviceInfo under "appLocale" in the shared JSON object,
 * only when the feature flags allow that event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

internal class AppLocaleCollector(private val dataHolder: AppActiveInfo,
                                  private val json: JSONObject,
                                  private val context: Context) {
    fun collect() {
        if (dataHolder.featureFlags.value.isEventAllowed("appLocale")) {
            json.put("appLocale", DeviceInfo.getLocaleLanguageTags(context))
        }
    }
}
