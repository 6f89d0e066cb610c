package com.solletix.core.models.checkout

import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Checkout
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.jsonmodels.Checkout_method_option
import com.solletix.core.library.checkout.CheckoutState

/**
 * Structure to keep track of the possible updates you can direct at the Checkout object
 */
sealed class CheckoutUpdate {

    /**
     * See if two updates represent the same type (exclude the actual data that is applied)
     * @param other
     * @return true if equal, false otherwise
     */
    open infix fun typeEquals(other: CheckoutUpdate?): Boolean =
            other != null && this::class == other::class

    /**
     * Applies the update to an existing CheckoutState object and returns the result.
     * @param state the state to update
     * @return the updated state
     */
    abstract fun applyTo(state: CheckoutState): CheckoutState


    /**
     * Applies the update to an existing Checkout Json object.
     * @param jsonCheckout the json object to update
     */
    abstract fun applyTo(jsonCheckout: Checkout)

    /**
     * Container that holds multiple CheckoutUpdate objects that can be used for building
     * Multiple updates at the same time.
     * @param updates the updates to apply
     */
    data class Multiple(
            val updates: List<CheckoutUpdate>) : CheckoutUpdate() {

        /**
         * Builds a Multiple update for a list of other updates
         * @param updates the updates to apply
         */
        constructor(vararg updates: CheckoutUpdate) : this(updates.toList())

        // Updates apply left to right, each seeing the state the previous one produced, so a later
        // update of the same kind overrides an earlier one.
        override fun applyTo(state: CheckoutState): CheckoutState =
                updates.fold(state) { previousState, update -> update.applyTo(previousState) }

        // Mutates the same json object in list order; later updates overwrite fields set by
        // earlier ones.
        override fun applyTo(jsonCheckout: Checkout) {
            updates.forEach {
                it.applyTo(jsonCheckout)
            }
        }

        // Compares the contained updates pairwise by type rather than comparing only the class,
        // which would make every Multiple equal.
        override fun typeEquals(other: CheckoutUpdate?): Boolean {
            return if (other !is Multiple) {
                false
            } else {
                // Zip stops at the shorter list, so two Multiples of different lengths still match
                // when their shared prefix matches, and an empty Multiple matches any other
                // Multiple.
                updates.asSequence().zip(other.updates.asSequence()) { a, b ->
                    a typeEquals b
                }.all { it }
            }
        }
    }

    /**
     * Update the Shipping Method of the Checkout
     * @param selectedMethod the new method to set
     */
    data class ShippingMethod(private val selectedMethod: SelectedCheckoutMethod) : CheckoutUpdate() {

        /**
         * Only the shipping method changes; the other checkout fields and state are copied as they
         * are.
         */
        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(
                        shippingMethod = selectedMethod
                ))


        override fun applyTo(jsonCheckout: Checkout) {
            // A new Checkout_method is built per call from the selected code and option.
            jsonCheckout.shipping_method = getCheckout_method(selectedMethod)
        }
    }

    /**
     * Add a list of coupons to the checkout
     * @param coupons the coupons to add
     */
    data class Coupons(private val coupons: List<Coupon>) : CheckoutUpdate() {

        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(
                        coupons = coupons
                ))


        override fun applyTo(jsonCheckout: Checkout) {
            // Replaces any existing coupons rather than appending; an empty list clears them. Only
            // code and pin are carried into the json model.
            jsonCheckout.coupons = coupons.map {
                com.solletix.core.jsonmodels.Coupon().apply {
                    code = it.code
                    pin = it.pin
                }
            }
        }
    }

    /**
     * Update the new email of the Checkout
     * @param email
     */
    data class Email(private val email: String) : CheckoutUpdate() {
        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(
                        email = email
                ))


        override fun applyTo(jsonCheckout: Checkout) {
            jsonCheckout.email = email
        }
    }

    /**
     * Update the new payment method of the Checkout
     * @param selectedMethod
     */
    data class PaymentMethod(private val selectedMethod: SelectedCheckoutMethod) : CheckoutUpdate() {
        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(
                        paymentMethod = selectedMethod
                ))


        override fun applyTo(jsonCheckout: Checkout) {
            jsonCheckout.payment_method = getCheckout_method(selectedMethod)
        }
    }

    /**
     * Set the custom fields of the Checkout
     * @param custom
     */
    data class Custom(private val custom: Map<String, Any?>) : CheckoutUpdate() {

        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(
                        custom = custom
                ))

        override fun applyTo(jsonCheckout: Checkout) {
            jsonCheckout.custom = custom
        }
    }

    /**
     * Set Terms and Conditions Opt-In status of User
     * @param optedIn
     */
    data class TermsAndConditionsOptIn(private val optedIn: Boolean) : CheckoutUpdate() {

        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(termsAndConditionsOptIn = optedIn)

        /**
         * Opt-in status lives only in CheckoutState, so the json object is left untouched.
         */
        override fun applyTo(jsonCheckout: Checkout) {
            // Nothing to set in Checkout
        }
    }

    /**
     * Set the new addresses of the Checkout
     * @param billing
     * @param shipping
     */
    data class Addresses(private val billing: Address?, private val shipping: Address?)
        : CheckoutUpdate() {

        /**
         * Unpacks the json container so the update holds only the two addresses.
         */
        constructor(addresses: com.solletix.core.jsonmodels.Addresses) : this(addresses.billing_address, addresses.shipping_address)

        override fun applyTo(state: CheckoutState): CheckoutState =
                state.copyWith(checkout = state.checkout.copy(addresses = createAddresses()))

        override fun applyTo(jsonCheckout: Checkout) {
            jsonCheckout.addresses = createAddresses()
        }

        /**
         * Builds a fresh json Addresses on each call, so the state and the json checkout never
         * share one instance. Null billing or shipping is stored as null.
         */
        private fun createAddresses() =
                com.solletix.core.jsonmodels.Addresses().apply {
                    billing_address = billing
                    shipping_address = shipping
                }
    }

    companion object {
        private fun getCheckout_method(selectedMethod: SelectedCheckoutMethod): Checkout_method =
                Checkout_method().apply {
                    code = selectedMethod.code
                    // Options are set only when an option is chosen; otherwise the json options
                    // field keeps its default. At most one option is ever sent.
                    selectedMethod.option?.let {
                        options = listOf(Checkout_method_option().apply {
                            code = it.code
                        })
                    }
                }
    }
}
