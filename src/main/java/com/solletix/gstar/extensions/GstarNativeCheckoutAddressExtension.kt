package com.solletix.gstar.extensions

import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint

/**
 * Gives the native checkout's address form the brand's field rules, as GstarFormExtension does for
 * the account edit form. Fields the address form lacks are skipped by the extension point.
 */
class GstarNativeCheckoutAddressExtension : NativeCheckoutAddressFormExtension {

    override fun install(extensionPoint: NativeCheckoutAddressFormExtensionPoint) {
        FIELDS.forEach { fieldKey ->
            extensionPoint.replaceValidator(fieldKey, GstarValidator(fieldKey, FORM_NAME))
        }
    }

    companion object {
        const val FORM_NAME = "NativeCheckoutAddress"

        private val FIELDS = arrayOf(
            AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY,
            AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY,
            AccountEditFormExtensionPoint.STREET_FIELD_KEY,
            AccountEditFormExtensionPoint.HOUSE_NUMBER_FIELD_KEY,
            AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY,
            AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY,
            AccountEditFormExtensionPoint.CITY_FIELD_KEY,
            AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY,
            AccountEditFormExtensionPoint.COMPANY_FIELD_KEY
        )
    }
}
