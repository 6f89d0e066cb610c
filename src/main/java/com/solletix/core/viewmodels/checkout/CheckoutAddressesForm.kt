/*
 * Combines a billing address form and a shipping address form into one flat form, with a
 * ship-to-billing flag. Each sub-form field key gets a "billing_" or "shipping_" prefix. fields()
 * builds the flat field map passed to the Form superclass. setField then relaxes shipping
 * validation when shipToBilling was given at construction. FormModel holds the submitted result,
 * resolves prefixed keys back to the matching sub-model, and produces a normalized copy.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.jsonmodels.Addresses
import com.solletix.core.jsonmodels.Country
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.forms.validators.AnyValidator
import com.solletix.core.library.forms.validators.ValidationManager
import com.solletix.core.library.stores.Countries
import io.reactivex.rxjava3.functions.Function

/**
 * The shipToBilling flag is fixed at construction, and setField reads it to decide whether
 * shipping fields are validated at all.
 */
class CheckoutAddressesForm(
    val countries: Countries,
    val shipToBilling: Boolean,
    billingCountry: Country,
    shippingCountry: Country,
    includeEmail: Boolean
) : Form<CheckoutAddressesForm.FormModel>(
    FormModel::class.java,
    fields(
        billingCountry,
        shippingCountry,
        includeEmail
    )
) {
    /**
     * These sub-forms are built with the same country and email arguments as in fields(), so their
     * keys match the prefixed flat keys once stateFor strips the prefix.
     */
    val billing = CheckoutAddressForm(billingCountry, includeEmail)
    val shipping = CheckoutAddressForm(shippingCountry, false)

    companion object {
        const val BILLING_PREFIX = "billing_"
        const val SHIPPING_PREFIX = "shipping_"
        const val KEY_SHIP_TO_BILLING = "KEY_SHIP_TO_BILLING"
        // For example, a billing field keyed "city" becomes the key "billing_city", holding a
        // Field named "billing_" plus that field's own name.
        fun fields(billingCountry: Country, shippingCountry: Country, includeEmail: Boolean): Map<String, Field> {
            val billingFields = CheckoutAddressForm.fields(billingCountry, includeEmail)
            val shippingFields = CheckoutAddressForm.fields(shippingCountry, false)
            val shipToBillingValidator = ValidationManager.validatorFor(KEY_SHIP_TO_BILLING)
            val map = listOf(
                billingFields.mapKeys { "$BILLING_PREFIX${it.key}" }.mapValues {
                    it.value.run {
                        // The new name is built from the field's own name, not its map key, so the
                        // key and the name agree only when the sub-form's keys equal its field
                        // names.
                        Field("$BILLING_PREFIX$name", validator, errorMessage)
                    }
                },
                // Shipping fields are also valid when shipping goes to the billing address
                shippingFields.mapKeys { SHIPPING_PREFIX + it.key }.mapValues {
                    it.value.run {
                        Field(
                            "$SHIPPING_PREFIX${name}",
                            AnyValidator(validator, shipToBillingValidator),
                            errorMessage
                        )
                    }
                },
                mapOf(
                    KEY_SHIP_TO_BILLING to Field(
                        KEY_SHIP_TO_BILLING,
                        Validator.ALWAYS_VALID,
                        Function<ValidationError, Int> { 0 }
                    )
                ),
            )
            // The merge copies the maps in order, and a repeated key keeps the later value. The
            // prefixes and the "KEY_" flag name never collide.
            return map.fold(hashMapOf()) { first: HashMap<String, Field>, second: Map<String, Field> ->
                first.putAll(second)
                first
            }
        }
    }

    /**
     * shipToBilling defaults to true exactly when shipping is null. It is private, so it is read
     * only through valueForKey.
     */
    data class FormModel(
        val billing: CheckoutAddressForm.FormModel,
        val shipping: CheckoutAddressForm.FormModel?,
        val email: String?,
        private val shipToBilling: Boolean = shipping == null,
        val custom: Map<String, Any>?
    ) {
        /**
         * A shipping address equal to the billing address is dropped, which leaves shipping null
         * and shipToBilling true. An empty email becomes null.
         */
        constructor(addresses: Addresses, countries: Countries, preselectCountryCode: String, email: String?, custom: Map<String, Any>?) : this(
            CheckoutAddressForm.FormModel.create(
                addresses.billing_address,
                countries,
                preselectCountryCode,
                email
            ),
            addresses.shipping_address
                ?.takeIf { it != addresses.billing_address }
                ?.let {
                    CheckoutAddressForm.FormModel.create(it, countries, preselectCountryCode)
                },
            email?.takeIf { it.isNotEmpty() },
            custom = custom
        )

        fun addresses() = Addresses().also {
            it.billing_address = billing.address
            it.shipping_address = shipping?.address
        }

        /**
         * Email null becomes "". In custom, empty strings are removed, and a map left empty
         * becomes null.
         */
        fun normalized(): FormModel {
            return FormModel(
                billing.normalized(),
                shipping?.normalized(),
                email ?: "",
                shipToBilling,
                custom = custom?.normalize()
            )
        }

        /**
         * For example, "shipping_city" resolves to shipping.valueForKey("city"), or to null when
         * there is no shipping model. Any key that is not recognized throws.
         */
        fun valueForKey(key: String): Any? {
            return when {
                key.startsWith(SHIPPING_PREFIX) -> shipping?.valueForKey(key.removePrefix(SHIPPING_PREFIX))
                key.startsWith(BILLING_PREFIX) -> billing.valueForKey(key.removePrefix(BILLING_PREFIX))
                key.startsWith("__custom__") -> custom?.get(key.removePrefix("__custom__"))
                else -> when (key) {
                    KEY_SHIP_TO_BILLING -> shipToBilling
                    else -> throw IllegalStateException("$key not recognized")
                }
            }
        }
    }

    /**
     * When shipToBilling is set, every "shipping_" field gets ALWAYS_VALID but keeps its name and
     * error message. All other ids pass through unchanged.
     */
    override fun setField(id: String, field: Field) {
        when {
            id.startsWith(SHIPPING_PREFIX) && shipToBilling ->
                super.setField(id, field.run {
                    Field(name, Validator.ALWAYS_VALID, errorMessage)
                })
            else -> super.setField(id, field)
        }
    }

    /**
     * Only the two selected countries are compared. shipToBilling and any entered values are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CheckoutAddressesForm

        if (billing.selectedCountry != other.billing.selectedCountry) return false
        if (shipping.selectedCountry != other.shipping.selectedCountry) return false

        return true
    }
}
