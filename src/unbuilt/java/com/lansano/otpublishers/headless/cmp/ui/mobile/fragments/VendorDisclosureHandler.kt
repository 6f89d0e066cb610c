/*
 * Fills a vendor detail fragment's disclosure section from a fetched disclosure JSON object.
 * Disclosures and domains go into two separate recycler views, each with its own adapter built
 * from the fragment's banner properties, vendor list config and consent UI data. The shared
 * disclosure layout becomes visible when either list has entries and is hidden when the object is
 * empty. A null disclosure or missing banner properties ends the method before any view changes.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorDisclosureAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorDomainsAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class VendorDisclosureHandler(
    private val fragment: VendorDetailFragment,
    private val vendor: JSONObject
) {
    fun onDisclosureFetched(disclosure: JSONObject?) {
        OTLogger.a("VendorDetail", "onDisclosureFetched: $disclosure")
        if (disclosure == null) {
            return
        }
        // Both adapters need banner properties, so without them nothing is shown.
        val bannerProperties = fragment.getBannerProperties() ?: return
        val vendorDisclosureAdapter =
            VendorDisclosureAdapter(
                disclosure,
                bannerProperties,
                vendor,
                fragment.vendorListConfig,
                fragment.getConsentUiData()
            )
        // getJSONArray throws JSONException when a key holds something other than an array. The
        // exception is caught below, and the remaining view updates are skipped.
        try {
            if (JsonUtils2.isEmptyObject(disclosure)) {
                fragment.disclosureLyt.visibility = View.GONE
            }
            // For example, {"disclosures": []} shows no disclosure list. The layout then keeps its
            // earlier visibility unless domains has entries.
            if (!JsonUtils2.isEmptyObject(disclosure) && disclosure.has("disclosures") &&
                disclosure.getJSONArray("disclosures").length() > 0
            ) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.disclosureLabel.visibility = View.VISIBLE
                fragment.disclosureRv.layoutManager = LinearLayoutManager(fragment.fragmentContext)
                fragment.disclosureRv.adapter = vendorDisclosureAdapter
            }
            // A missing domains key becomes an empty array, so the branch below hides the domains
            // title.
            val domainsArray: JSONArray? = if (disclosure.has("domains")) {
                disclosure.getJSONArray("domains")
            } else {
                JSONArray()
            }
            domainsArray?.takeIf { it.length() > 0 }?.let {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.domainUsedTitle.visibility = View.VISIBLE
                val itemsTitleData = fragment.getConsentUiData()
                fragment.domainUsedTitle.text = itemsTitleData?.title
                ViewCompat.setAccessibilityHeading(fragment.domainUsedTitle, true)
                val domainsTitleData = fragment.getConsentUiData()
                // If consent UI data is null, both the title text and the domains adapter are
                // null, and the recycler view is given no adapter.
                val vendorDomainsAdapter = domainsTitleData?.let { consentUiData ->
                    VendorDomainsAdapter(
                        it,
                        consentUiData,
                        bannerProperties,
                        fragment.vendorListConfig
                    )
                }
                fragment.domainUsedRv.layoutManager = LinearLayoutManager(fragment.fragmentContext)
                fragment.domainUsedRv.adapter = vendorDomainsAdapter
            } ?: run {
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.a("VendorDetail", "empty domains for vendor id ${fragment.vendorId}")
            }
        } catch (ex: JSONException) {
            OTLogger.c("VendorDetail", "showVendorDisclosureDetails: $ex")
        }
    }
}
