package com.solletix.gstar.extensions

import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint

/**
 * Gives the native checkout's address form the brand's field rules, as GstarFormExtension does for
 * the account edit form. Fields the address form lacks are skipped by the extension point.
 */
class GstarNativeCheckoutAddressExtension : NativeCheckoutAddressFormExtension {

    override fun install(extensionPoint: NativeCheckoutAddressFormExtensionPoint) {
        GstarValidator.ADDRESS_RULES.keys.forEach { fieldKey ->
            extensionPoint.replaceValidator(fieldKey, GstarValidator(fieldKey, FORM_NAME))
        }
    }

    companion object {
        const val FORM_NAME = "NativeCheckoutAddress"
    }
}
