/*
 * Puts the given gesture JSON objects, in list order, into an array stored under "gestures" in the
 * event properties. An empty list still stores an empty array.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class GestureListEvent(
  private val gestureEvents: List<JSONObject>
) : BaseEvent(ApiEndpoint.MOTION_GESTURE), JsonEvent {

  override suspend fun collect(context: Context) {
    val array = JSONArray()
    for (event in gestureEvents) {
      array.put(event)
    }
    properties.put("gestures", array)
  }
}
