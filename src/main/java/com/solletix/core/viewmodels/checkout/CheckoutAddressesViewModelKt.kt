/*
 * Reads the combined form's State through the prefixed raw values. It splits that flat state into
 * per-address sub-form states and assembles a FormModel from them.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.extensions.forms.rawCustom
import com.solletix.core.library.forms.Error
import com.solletix.core.library.forms.Form

/**
 * The cast throws if a non-null value of another type is stored under the key.
 */
fun Form<CheckoutAddressesForm.FormModel>.State.rawBillingCountry(): String? = rawValues[CheckoutAddressesForm.BILLING_PREFIX + "countryCode"] as String?
fun Form<CheckoutAddressesForm.FormModel>.State.rawShippingCountry(): String? = rawValues[CheckoutAddressesForm.SHIPPING_PREFIX + "countryCode"] as String?
private fun Form<CheckoutAddressesForm.FormModel>.State.rawBillingState(): String? = rawValues[CheckoutAddressesForm.BILLING_PREFIX + "stateCode"] as String?
private fun Form<CheckoutAddressesForm.FormModel>.State.rawShippingState(): String? = rawValues[CheckoutAddressesForm.SHIPPING_PREFIX + "stateCode"] as String?
private fun Form<CheckoutAddressesForm.FormModel>.State.rawShipToBilling(): Boolean? = rawValues[CheckoutAddressesForm.KEY_SHIP_TO_BILLING] as Boolean?
fun CheckoutAddressesForm.FormModel.hasEqualRawCountries(
    other: CheckoutAddressesForm.FormModel?
) = other != null && billing.countryCode == other.billing.countryCode && shipping?.countryCode == other.shipping?.countryCode

/**
 * Throws unless the state's form is a CheckoutAddressesForm. Shipping state is built only when the
 * flag is explicitly false, and a shipping model with the placeholder country is discarded.
 */
fun Form<CheckoutAddressesForm.FormModel>.State.formModel(): CheckoutAddressesForm.FormModel =
    (form as CheckoutAddressesForm).run {
        val billingModel = stateFor(billing, CheckoutAddressesForm.BILLING_PREFIX).unsafeModel()
        // Only an explicit false means a separate shipping address is entered
        val shipToBilling = rawShipToBilling() != false
        val shippingState = when (shipToBilling) {
            true -> null
            false -> stateFor(shipping, CheckoutAddressesForm.SHIPPING_PREFIX)
        }
        CheckoutAddressesForm.FormModel(
            billing = billingModel,
            shipping = shippingState?.unsafeModel()?.takeIf { it.countryCode != CheckoutAddressForm.FormModel.PLACEHOLDER_COUNTRY_CODE },
            email = billingModel.email,
            shipToBilling = shipToBilling,
            custom = rawCustom()
        )
    }

/**
 * Keys with the prefix are kept and stripped, so "billing_city" becomes "city". A focused field
 * outside the prefix becomes null.
 */
fun Form<CheckoutAddressesForm.FormModel>.State.stateFor(
    form: CheckoutAddressForm,
    prefix: String
): Form<CheckoutAddressForm.FormModel>.State = form.run {
    stateWithUnsafeModel(
        rawState = rawValues.filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) },
        editedFields = editedFields.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }.toSet(),
        focusedField = focusedField?.takeIf { it.startsWith(prefix) }?.removePrefix(prefix),
        error = error?.run {
            when (type) {
                // Validation error keys are stripped but not filtered, so the other prefix's
                // entries remain under their prefixed keys.
                Error.Type.VALIDATION -> Error(
                    Error.Type.VALIDATION,
                    errors?.mapKeys { it.key.removePrefix(prefix) }
                )
                // Message and unknown errors are passed on unchanged.
                Error.Type.MESSAGE -> this
                Error.Type.UNKNOWN -> this
            }
        },
    )
}
