/*
 * Assembles VendorListData from three sources: MobileDataCollector supplies most colors and
 * property objects, the raw vendor list JSON supplies button and text colors and the IAB title,
 * and shared preferences supply the general vendor toggle flag. Every call reads these again and
 * builds a new instance.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.cmp.ui.extensions.getStringOrNull
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataCollector
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import org.json.JSONObject

internal class VendorListDataProvider(
    private val vlDataConfig: MobileDataCollector,
    private val vendorListJson: JSONObject?,
    private val otSharedPreferenceUtils: ConsentPreferences,
    private val otPcUiProperty: ConsentUIProperty,
    private val isIabTemplate: Boolean
) {
    fun buildVendorListData(): VendorListData {
        // Arguments are positional except isGeneralVendorToggleEnabled, so they must follow
        // VendorListData's field order; swapping two String colors would compile and silently
        // mislabel them.
        return VendorListData(
            vlDataConfig.pcBackgroundColor,
            vlDataConfig.vendorListUIProperty,
            vlDataConfig.filterOnColor,
            vlDataConfig.filterOffColor,
            vlDataConfig.dividerColor,
            vlDataConfig.toggleTrackColor,
            vlDataConfig.toggleThumbOnColor,
            vlDataConfig.toggleThumbOffColor,
            vlDataConfig.confirmMyChoiceProperty,
            vendorListJson?.getStringOrNull("PcButtonTextColor"),
            vlDataConfig.vlTitleTextProperty,
            vendorListJson?.getStringOrNull("PcTextColor"),
            isGeneralVendorToggleEnabled = otSharedPreferenceUtils.preferenceManager.sharedPreferencesProvider.getSharedPreferences()
                .getBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", false),
            vlDataConfig.searchBarProperty,
            vendorListJson?.run {
                // A null vendorListJson gives a null title. Otherwise PCIABVendorsText wins over
                // PCenterVendorsListText when both exist, and with neither key the title is ""
                // rather than null.
                when {
                    has("PCIABVendorsText") -> getString("PCIABVendorsText")
                    has("PCenterVendorsListText") -> getString("PCenterVendorsListText")
                    else -> ""
                }
            },
            vlDataConfig.vendorListUIProperty.googleVendorsTitle,
            vlDataConfig.vendorListUIProperty.generalVendorsTitle,
            vlDataConfig.consentLabel,
            vlDataConfig.backButtonColor,
            vendorListJson?.getStringOrNull("PcButtonColor"),
            vlDataConfig.vlPageHeaderTitle,
            vlDataConfig.allowAllToggleTextProperty,
            otPcUiProperty,
            vlDataConfig.rightChevronColor,
            isIabTemplate
        )
    }
}
