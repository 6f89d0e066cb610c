/*
 * An immutable bundle of the colors, titles and UI property objects that a vendor list screen
 * needs, built in one step by VendorListDataProvider.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ConsentUIProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.PageHeaderTitleProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UIPropertyConfig

/**
 * Color and title fields are nullable Strings, so readers must handle absent values; the property
 * objects are non-null apart from otPCUIProperty. Being a data class, equality and copy cover all
 * twenty-five fields.
 */
internal data class VendorListData(
    val pcBackgroundColor: String?,
    val vendorListUIProperty: FilterUiProperty,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleTrackColor: String?,
    val toggleThumbOnColor: String?,
    val toggleThumbOffColor: String?,
    val confirmMyChoiceProperty: ButtonProperty,
    val pcButtonTextColor: String?,
    val vlTitleTextProperty: TextProperty,
    val pcTextColor: String?,
    val isGeneralVendorToggleEnabled: Boolean,
    val searchBarProperty: UIPropertyConfig,
    val iabVendorsTitle: String?,
    val googleVendorsTitle: String?,
    val generalVendorsTitle: String?,
    val consentLabel: String?,
    val backButtonColor: String?,
    val pcButtonColor: String?,
    val vlPageHeaderTitle: PageHeaderTitleProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otPCUIProperty: ConsentUIProperty?,
    val rightChevronColor: String?,
    val isIabTemplate: Boolean
)
