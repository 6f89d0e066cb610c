/*
 * Turns the JSON checkout into a domain Checkout. parse copies id, addresses, email and the tax
 * flag directly. It hands the selected shipping and payment methods, coupons, totals and server
 * errors to the helpers. A selected method keeps only its code and the code of its first option.
 * The public parseErrors splits dotted field keys into a checkout field and a parent key, and
 * returns the errors as a set.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.jsonmodels.Checkout_method_option
import com.solletix.core.jsonmodels.Coupon
import com.solletix.core.jsonmodels.Server_validation_error
import com.solletix.core.library.forms.Form
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.CheckoutTotals
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.checkout.SelectedCheckoutMethodOption

class CheckoutParser {
    companion object {
        /**
         * The unnamed null argument fills the constructor parameter between totals and _custom;
         * custom data is kept only if it casts to a string-keyed map, otherwise it is null.
         */
        fun parse(json: com.solletix.core.jsonmodels.Checkout): Checkout {
            return Checkout(
                id = json.id,
                addresses = json.addresses,
                email = json.email,
                _selectedShippingMethod = parseSelectedCheckoutMethod(json.shipping_method),
                _selectedPaymentMethod = parseSelectedCheckoutMethod(json.payment_method),
                coupons = parseCoupons(json.coupons),
                taxIncluded = json.tax_included,
                totals = parseTotals(json),
                null,
                _custom = json.custom as? Map<String, Any?>,
                remoteServerErrors = parseErrors(json._errors)
            )
        }

        private fun parseSelectedCheckoutMethod(checkoutMethod: Checkout_method?): SelectedCheckoutMethod? {
            // A null method gives a null selection rather than an empty one.
            return checkoutMethod?.let {
                SelectedCheckoutMethod(
                    code = it.code,
                    selectedOption = parseSelectedCheckoutMethodOption(it.options?.firstOrNull())
                )
            }
        }

        private fun parseSelectedCheckoutMethodOption(option: Checkout_method_option?): SelectedCheckoutMethodOption? {
            return option?.let { SelectedCheckoutMethodOption(code = option.code) }
        }

        private fun parseCoupons(jsonCoupons: List<Coupon>): List<com.solletix.core.models.checkout.Coupon> {
            // Coupons keep only code and pin, in server order.
            return jsonCoupons.map {
                com.solletix.core.models.checkout.Coupon(
                    code = it.code,
                    pin = it.pin,
                )
            }
        }

        /**
         * Every server error maps to one CheckoutResponseError, and the result is a Set, so errors
         * that compare equal are kept once.
         */
        fun parseErrors(_errors: List<Server_validation_error>): Set<CheckoutResponseError> {
            return _errors.map { server_validation_error ->
                var errorField: String?
                var errorfieldParentKey: String? = null
                // Example: field "address.zip_code" gives errorField "address" and a parent key
                // taken from "zip_code". Only the first two dot-separated segments are read.
                if (server_validation_error.field?.contains(".") == true) {
                    val fieldKeySplit = server_validation_error.field.split(".")
                    errorField = fieldKeySplit[0]
                    errorfieldParentKey = Form.KEYS.parseServerFields(fieldKeySplit[1])
                } else {
                    // A field with no dot, or a null field, gives no parent key, and the whole
                    // value is matched as the field key.
                    errorField = server_validation_error.field
                }
                CheckoutResponseError.create(
                    serverErrorCode = server_validation_error.code.toString(),
                    field = CheckoutField.values().firstOrNull { it.serverKey == errorField },
                    fieldParentKey = errorfieldParentKey,
                    serverErrorMessage = server_validation_error.message,
                    suggestedValue = server_validation_error.suggestion,
                    couponCode = server_validation_error.coupon_code,
                    couponErrorCode = server_validation_error.reason
                )
            }.toSet()
        }

        private fun parseTotals(json: com.solletix.core.jsonmodels.Checkout): CheckoutTotals {
            // The tax-included flag comes from the checkout root, not from totals, so Checkout and
            // CheckoutTotals carry the same value.
            return json.totals.run {
                CheckoutTotals(
                    subTotal = sub_total,
                    discount = discount,
                    shipping = shipping,
                    grandTotal = grand_total,
                    tax = tax,
                    taxIncluded = json.tax_included,
                    custom = json.totals.custom,
                )
            }
        }
    }
}
