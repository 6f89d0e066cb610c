/*
 * Maps JSON checkout methods to CheckoutMethod models, one per entry, in input order. parseOptions
 * decides the options for each method. Codes with the pick-up-in-store prefix get an empty
 * PickUpPoints marker and ignore any JSON options. All other methods get a Select built from their
 * JSON options, or an empty Select when there are none.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions

class CheckoutMethodsParser {
    companion object {
        fun parse(methods: List<Checkout_method>): List<CheckoutMethod<CheckoutMethodOptions>> {
            return methods.map { json ->
                CheckoutMethod(
                    code = json.code,
                    title = json.title,
                    price = json.price,
                    imageUrl = json.image,
                    options = parseOptions(json),
                    )
            }
        }

        private fun parseOptions(method: Checkout_method): CheckoutMethodOptions {
            // Example: a code like "hs.pick-up-in-store.x" matches the prefix and gets
            // PickUpPoints even if options is non-empty.
            if (isPickUpInStoreMethod(method.code)) return CheckoutMethodOptions.PickUpPoints()
            return CheckoutMethodOptions.Select(
                options = method.options?.map { json ->
                    CheckoutMethodOptions.Select.Option(
                        code = json.code,
                        title = json.title,
                        price = json.price,
                        imageUrl = json.image
                    )
                } ?: emptyList()
            )
        }

        /**
         * Public, so callers can apply the same test; the match is a case-sensitive prefix check.
         */
        fun isPickUpInStoreMethod(code: String): Boolean {
            return code.startsWith("hs.pick-up-in-store")
        }
    }
}
