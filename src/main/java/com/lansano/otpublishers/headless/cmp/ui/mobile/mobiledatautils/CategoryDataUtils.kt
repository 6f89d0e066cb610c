package com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUIProperty
import org.json.JSONArray
import org.json.JSONObject

/** The Preference Center data and look a filter sheet is built from. */
class CategoryDataUtils {
    var pcData = JSONObject()
    var uiProperty = FilterUIProperty()

    companion object {
        /** The purpose groups a list can be filtered by: each group with an id and a name. */
        @JvmStatic
        fun getFilterGroups(pcGroups: JSONArray): List<JSONObject> =
            (0 until pcGroups.length()).mapNotNull { pcGroups.optJSONObject(it) }
                .filter { it.optString("id").isNotEmpty() && it.optString("groupName").isNotEmpty() }
    }
}
