/*
 * Writes whether the device is secure into the JSON under "isLocked". The feature flags of the
 * given event must allow that key, and when they do not, the JSON is left as it was.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class LockStateAppender(
  private val provider: BaseEvent,
  private val json: JSONObject,
  private val context: Context
) {
  public suspend fun append() {
    if (provider.featureFlags.value.isEventAllowed("isLocked")) {
      val locked: Boolean = DeviceInfo.isDeviceSecure(context)
      json.put("isLocked", locked)
    }
  }
}
