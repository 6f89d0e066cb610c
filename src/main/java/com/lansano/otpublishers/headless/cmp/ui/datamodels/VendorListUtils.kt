package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ui.extensions.getStringOrDefault
import org.json.JSONObject
import java.util.Locale

/**
 * Holds no state; both functions read CmpConfig.useCmpStorage on each call, so results follow the
 * current flag.
 */
internal object VendorListUtils {

    /**
     * Builds one VendorConsent per top-level key, in names() order, and returns an empty list for
     * an object with no keys. In CMP format the key itself is the id and field names follow
     * CmpConfig.useCmpStorage; otherwise the id is read from "id", defaulting to "-1".
     */
    fun parseVendors(
        vendorsJson: JSONObject,
        isCmpFormat: Boolean = false,
        consentKey: String = "consent"
    ): ArrayList<VendorConsent> {

        val vendors = ArrayList<VendorConsent>()
        vendorsJson.names()?.let { names ->
            for (i in 0 until names.length()) {
                // Every value must be a JSON object, since getJSONObject throws otherwise and ends
                // the whole parse.
                val vendorObj = vendorsJson.getJSONObject(names.get(i).toString())

                if (isCmpFormat) {
                    val nameKey = if (CmpConfig.useCmpStorage) "name" else "Name"
                    val id = names[i].toString()
                    val name = vendorObj.getStringOrDefault(nameKey, "")
                    val consentKey = if (CmpConfig.useCmpStorage) "toggleStatus" else "consent"
                    // A missing or non-numeric consent value falls back to -1 (no toggle)
                    val consent = when (try { vendorObj.getInt(consentKey) } catch (e: Exception) { -1 }) {
                        // Codes map as 0 deny, 1 grant and 2 always active; any other number
                        // becomes NoToggle.
                        0 -> ConsentStatus.Deny
                        1 -> ConsentStatus.Grant
                        2 -> ConsentStatus.AlwaysActive
                        else -> ConsentStatus.NoToggle
                    }
                    val vendor = VendorConsent(id, name, consent)
                    vendors.add(vendor)
                } else {
                    val id = vendorObj.getStringOrDefault("id", "-1")
                    val name = vendorObj.getStringOrDefault("name", "")
                    val consent = when (try { vendorObj.getInt(consentKey) } catch (e: Exception) { -1 }) {
                        0 -> ConsentStatus.Deny
                        1 -> ConsentStatus.Grant
                        2 -> ConsentStatus.AlwaysActive
                        else -> ConsentStatus.NoToggle
                    }
                    val vendor = VendorConsent(id, name, consent)
                    vendors.add(vendor)
                }
            }
        }

        return vendors
    }

    /**
     * An empty query or a key-less vendorObject returns vendorObject itself; otherwise a new
     * object keeps only vendors whose name contains the query, ignoring case.
     */
    fun filterVendors(
        isCmpFormat: Boolean,
        searchQuery: String,
        vendors: JSONObject,
        vendorObject: JSONObject
    ): JSONObject {
        val filteredVendors = JSONObject()
        if (searchQuery.isEmpty()) return vendorObject

        val iabVendorNames = vendorObject.names() ?: return vendorObject
        val vendorNameKey = if (isCmpFormat) {
            if (CmpConfig.useCmpStorage) "name" else "Name"
        } else "name"

        for (j in 0 until iabVendorNames.length()) {
            val obj = iabVendorNames.getString(j)
            val vendor = vendorObject.getJSONObject(obj)
            // getString throws if a vendor has no entry under the name key.
            val vendorName =
                vendor.getString(vendorNameKey).lowercase(Locale.ENGLISH)
            if (vendorName.contains(searchQuery, true)) {
                    filteredVendors.put(obj,vendor)
            }
        }

        return filteredVendors
    }
}
