/*
 * Records a page navigation. Its type name combines the endpoint with the kind of navigation, and
 * each page field goes into the properties only if the feature flags allow that field's key.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject
import com.aldabex.mobile.fortersdk.models.NavigationType

class NavigationEvent(
  private val pageID: String?,
  private val pageTitle: String,
  private val pageCategory: String? = null,
  private val navigationType: NavigationType,
  val sessionID: String? = null,
  private val other: String? = null
) : BaseEvent(ApiEndpoint.NAVIGATION), JsonEvent {

  override fun getTypeName(): String {
    // No separator is added: an endpoint "nav/" with a type whose toString is "BACK" gives
    // "nav/back".
    return eventType.endpoint + navigationType.toString().lowercase()
  }

  override fun isImmediate(): Boolean = false

  override fun isEnabled(): Boolean = EventCache.store(this)

  override fun toJson(): JSONObject = payload

  override suspend fun collect(context: Context) {
    // Every field is gated on its own flag, and org.json removes a key when put is given null, so
    // an allowed but null field leaves no key.
    if (featureFlags.value.isEventAllowed("pageTitle")) {
      properties.put("pageTitle", pageTitle)
    }
    if (featureFlags.value.isEventAllowed("pageID")) {
      properties.put("pageID", pageID)
    }
    if (featureFlags.value.isEventAllowed("pageCategory")) {
      properties.put("pageCategory", pageCategory)
    }
    if (featureFlags.value.isEventAllowed("sessionID")) {
      properties.put("sessionID", sessionID)
    }
    if (featureFlags.value.isEventAllowed("other")) {
      properties.put("other", other)
    }
  }
}
