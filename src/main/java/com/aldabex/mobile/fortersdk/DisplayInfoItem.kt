/*
 * Records a display change as a DISPLAY event. collect copies the action and the display id, and
 * adds the name and owner package only when they are set and non-empty.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.text.TextUtils

internal class DisplayInfoItem(
    private val action: String,
    private val displayInfo: DisplayInfo,
) : BaseEvent(ApiEndpoint.DISPLAY), JsonEvent {

    override suspend fun collect(context: Context) {
        properties.put("action", action)
        // The id is always written, even when the name and owner package are still unknown.
        properties.put("id", displayInfo.id)
        with(displayInfo.name) {
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out rather
            // than writing an empty value.
            if (!TextUtils.isEmpty(this)) {
                properties.put("name", this)
            }
        }
        with(displayInfo.ownerPackageName) {
            if (!TextUtils.isEmpty(this)) {
                properties.put("ownerPkgName", this)
            }
        }
    }

    override fun isEnabled(): Boolean = EventCache.store(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun toJson(): org.json.JSONObject = CollectorSupport.withSiteId(this)
}

/** A display's id, and its name and owner package once read. */
internal class DisplayInfo(val id: Int) {
    var name: String? = null
    var ownerPackageName: String? = null
}
