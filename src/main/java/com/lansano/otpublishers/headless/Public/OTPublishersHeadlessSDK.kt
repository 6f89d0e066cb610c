package com.lansano.otpublishers.headless.Public

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Helper.OTVendorUtils
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.api.PcApiRequest
import com.lansano.otpublishers.headless.cmp.api.PcDataCallback
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The host's entry to the consent library: it loads the consent data from the consent service into
 * the CMP store (the OT_CMP_* preferences the screens read), keeps the choices made on the screens,
 * and saves the consent chosen.
 */
class OTPublishersHeadlessSDK(context: Context) {
    private val context = context.applicationContext
    private val purposeChoices = ConcurrentHashMap<String, Int>()

    /** Vendor consent changed on the vendor list screens and not saved yet. */
    val otVendorUtils = OTVendorUtils()

    /**
     * Loads banner, Preference Center and vendor-list data from the consent service at serviceUrl,
     * the host's setting, which is kept for the screens' later reloads.
     */
    fun loadConsentData(serviceUrl: String, callback: OTCallback) {
        PreferenceProvider(context, "OT_SDK_APP_CONFIGURATION").getSharedPreferences().edit()
            .putString(PcApiRequest.SERVICE_URL_KEY, serviceUrl).apply()
        val request = PcApiRequest(context)
        request.fetch(context, null, PcDataCallback(request, CmpConfig.environment, this, callback))
    }

    /** Keeps the service's data where the screens read it; the Preference Center groups apart. */
    fun storeConsentData(banner: JSONObject, preferenceCenter: JSONObject, vendorList: JSONObject) {
        val groups = preferenceCenter.remove("groups") as? JSONArray ?: JSONArray()
        ConsentDataStore(context).edit()
            .putString("OT_CMP_BANNER_DATA", banner.toString())
            .putString("OT_CMP_PC_DATA", preferenceCenter.toString())
            .putString("OT_CMP_PC_GROUPS", groups.toString())
            .putString("OT_CMP_VENDOR_DATA", vendorList.toString())
            .putString("OT_CMP_CONSENT_API_RESPONSE_DATA", JSONObject().put("banner", banner)
                .put("preference-center", preferenceCenter).put("vendor-list", vendorList).toString())
            .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
            .commit()
    }

    /** A group's consent as the screens show it: the unsaved choice, else the saved consent, else the group's default. */
    fun getPurposeConsentLocal(groupId: String): Int {
        val store = ConsentDataStore(context)
        purposeChoices[groupId]?.let { return it }
        if (store.consentStatusMap.has(groupId)) return store.consentStatusMap.optInt(groupId)
        val group = groupsById(store.pcGroups)[groupId]
        return if (group?.optString("status") == "inactive") 0 else 1
    }

    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        purposeChoices[groupId] = if (consent) 1 else 0
    }

    /**
     * Saves the consent of every group and vendor: all given for an "Allow All" interaction, all
     * refused for "Reject All" (always-active groups and vendors stay given), else the choices made.
     */
    @Synchronized
    fun saveConsent(interactionType: String) {
        val store = ConsentDataStore(context)
        val all = when {
            interactionType.endsWith("Allow All") -> 1
            interactionType.endsWith("Reject All") -> 0
            else -> null
        }
        val statuses = JSONObject()
        for ((id, group) in groupsById(store.pcGroups)) {
            statuses.put(id, if (group.optString("status") == "always active") 1 else all ?: getPurposeConsentLocal(id))
        }
        val vendors = store.vendorData
        for (type in vendors.keys()) {
            val list = vendors.getJSONObject(type)
            for (id in list.keys()) {
                val vendor = list.getJSONObject(id)
                val saved = vendor.optInt("toggleStatus", -1)
                if (saved == 0 || saved == 1) vendor.put("toggleStatus", all ?: otVendorUtils.getVendorConsent(type, id, saved))
            }
        }
        store.edit()
            .putString("OT_CMP_CONSENT_STATUS_MAP", statuses.toString())
            .putString("OT_CMP_VENDOR_DATA", vendors.toString())
            .putString("OT_CMP_OT_CONSENT_STR", statuses.keys().asSequence().joinToString(",") { "$it:${statuses.getInt(it)}" })
            .putLong("OT_CMP_LAST_CONSENTED_DATE", System.currentTimeMillis())
            .putString("INTERACTION_TYPE", interactionType)
            .commit()
        purposeChoices.clear()
        otVendorUtils.clear()
    }

    private fun groupsById(groups: JSONArray): Map<String, JSONObject> =
        (0 until groups.length()).map { groups.getJSONObject(it) }.associateBy { it.optString("id") }
}
