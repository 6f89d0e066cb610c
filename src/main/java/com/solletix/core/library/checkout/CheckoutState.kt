/*
 * Holds a checkout snapshot (the checkout, shipping and payment method lists, terms opt-in flag,
 * nearby pick-up points, DataCore, order list and session id) in one of three variants: Local,
 * Validated or Error. Callers change fields through copyWith, which each variant implements with
 * its own data-class copy, so the result stays the same variant. Error can wrap any existing state
 * together with a CheckoutError. Validated adds queries over the server errors stored on the
 * checkout. value() reads a field either from the state's own opt-in flag or from the checkout.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.NearbyPickUpPoints
import com.solletix.core.models.checkout.OrderList

sealed class CheckoutState {

    /**
     * Carries the shared snapshot with no extra behaviour; its copyWith yields another Local.
     */
    data class Local(
            override val checkout: Checkout,
            override val shippingMethods: CheckoutMethods?,
            override val paymentMethods: CheckoutMethods?,
            override val termsAndConditionsOptIn: Boolean,
            override val nearbyPickUpPoints: NearbyPickUpPoints?,
            override val dataCore: DataCore,
            override val orderList: OrderList,
            override val sessionId: String
    ) : CheckoutState() {
        /**
         * An override cannot declare its own defaults, so the base declaration supplies them:
         * copyWith(termsAndConditionsOptIn = true) replaces only that flag and copies every other
         * field from this instance.
         */
        override fun copyWith(
                checkout: Checkout,
                shippingMethods: CheckoutMethods?,
                paymentMethods: CheckoutMethods?,
                termsAndConditionsOptIn: Boolean,
                nearbyPickUpPoints: NearbyPickUpPoints?,
                dataCore: DataCore,
                orderListItems: OrderList
        ): CheckoutState = copy(
                checkout = checkout,
                shippingMethods = shippingMethods,
                paymentMethods = paymentMethods,
                termsAndConditionsOptIn = termsAndConditionsOptIn,
                nearbyPickUpPoints = nearbyPickUpPoints,
                dataCore = dataCore,
                orderList = orderListItems
        )
    }

    /**
     * Same fields as Local, plus helpers that inspect checkout.errors.
     */
    data class Validated(
            override val checkout: Checkout,
            override val shippingMethods: CheckoutMethods?,
            override val paymentMethods: CheckoutMethods?,
            override val termsAndConditionsOptIn: Boolean,
            override val nearbyPickUpPoints: NearbyPickUpPoints?,
            override val dataCore: DataCore,
            override val orderList: OrderList,
            override val sessionId: String
    ) : CheckoutState() {
        /**
         * Returns another Validated; sessionId is not a parameter, so the copy keeps it.
         */
        override fun copyWith(
                checkout: Checkout,
                shippingMethods: CheckoutMethods?,
                paymentMethods: CheckoutMethods?,
                termsAndConditionsOptIn: Boolean,
                nearbyPickUpPoints: NearbyPickUpPoints?,
                dataCore: DataCore,
                orderListItems: OrderList
        ): CheckoutState = copy(
                checkout = checkout,
                shippingMethods = shippingMethods,
                paymentMethods = paymentMethods,
                termsAndConditionsOptIn = termsAndConditionsOptIn,
                nearbyPickUpPoints = nearbyPickUpPoints,
                dataCore = dataCore,
                orderList = orderListItems
        )

        // Invalid or missing field errors that concern the shipping or billing address
        fun addressServerValidationErrors(): Set<CheckoutResponseError> =
                checkout.errors
                        .filter { error ->
                            (error is CheckoutResponseError.Invalid || error is CheckoutResponseError.Missing) &&
                                    (error as CheckoutResponseError.FieldError).let { fieldError ->
                                        fieldError.isErrorForField(CheckoutField.SHIPPING_ADDRESS) || fieldError.isErrorForField(CheckoutField.BILLING_ADDRESS)
                                    }
                        }
                        .toSet()

        /**
         * Returns true when at least one entry in checkout.errors is a General error, and false
         * when the list is empty.
         */
        fun containsGeneralError(): Boolean =
                checkout.errors.any { error -> error is CheckoutResponseError.General }
    }

    /**
     * The constructor lists paymentMethods before shippingMethods, unlike the other variants; the
     * named arguments used throughout keep this ordering from mattering.
     */
    data class Error(
            override val checkout: Checkout,
            override val paymentMethods: CheckoutMethods?,
            override val shippingMethods: CheckoutMethods?,
            override val termsAndConditionsOptIn: Boolean,
            override val nearbyPickUpPoints: NearbyPickUpPoints?,
            override val dataCore: DataCore,
            override val orderList: OrderList,
            override val sessionId: String,
            val error: CheckoutError
    ) : CheckoutState() {

        /**
         * Builds an Error from any variant by copying every shared field, sessionId included. For
         * example, wrapping a Validated keeps its checkout and methods and attaches the error.
         */
        constructor(baseState: CheckoutState, error: CheckoutError) : this(
                checkout = baseState.checkout,
                paymentMethods = baseState.paymentMethods,
                shippingMethods = baseState.shippingMethods,
                termsAndConditionsOptIn = baseState.termsAndConditionsOptIn,
                nearbyPickUpPoints = baseState.nearbyPickUpPoints,
                dataCore = baseState.dataCore,
                orderList = baseState.orderList,
                sessionId = baseState.sessionId,
                error = error
        )

        /**
         * The error field is not a copyWith parameter, so it carries over unchanged alongside
         * sessionId; changing the error requires a new Error.
         */
        override fun copyWith(
                checkout: Checkout,
                shippingMethods: CheckoutMethods?,
                paymentMethods: CheckoutMethods?,
                termsAndConditionsOptIn: Boolean,
                nearbyPickUpPoints: NearbyPickUpPoints?,
                dataCore: DataCore,
                orderListItems: OrderList
        ): CheckoutState = copy(
                checkout = checkout,
                paymentMethods = paymentMethods,
                shippingMethods = shippingMethods,
                termsAndConditionsOptIn = termsAndConditionsOptIn,
                nearbyPickUpPoints = nearbyPickUpPoints,
                dataCore = dataCore,
                orderList = orderListItems
        )
    }

    /**
     * Every variant overrides these as constructor properties, so code holding a plain
     * CheckoutState can read them without knowing the variant.
     */
    abstract val checkout: Checkout
    abstract val shippingMethods: CheckoutMethods?
    abstract val paymentMethods: CheckoutMethods?
    abstract val termsAndConditionsOptIn: Boolean
    abstract val nearbyPickUpPoints: NearbyPickUpPoints?
    abstract val dataCore: DataCore
    /**
     * copyWith names the matching parameter orderListItems but writes it into this property.
     */
    abstract val orderList: OrderList
    /**
     * copyWith cannot change this; it is set only when a variant is constructed, either directly
     * or through Error's base-state constructor.
     */
    abstract val sessionId: String


    /**
     * Each default reads this instance's current value, so callers pass only the fields they want
     * to change.
     */
    abstract fun copyWith(
        checkout: Checkout = this.checkout,
        shippingMethods: CheckoutMethods? = this.shippingMethods,
        paymentMethods: CheckoutMethods? = this.paymentMethods,
        termsAndConditionsOptIn: Boolean = this.termsAndConditionsOptIn,
        nearbyPickUpPoints: NearbyPickUpPoints? = this.nearbyPickUpPoints,
        dataCore: DataCore = this.dataCore,
        orderListItems: OrderList = this.orderList
    ): CheckoutState

    /**
     * Resolves a field's current value for callers that work with CheckoutField keys; the result
     * is untyped, so callers must cast it.
     */
    fun value(checkoutField: CheckoutField): Any? {
        return when (checkoutField) {
            // The terms opt-in comes from this state's own flag, not from the checkout; every
            // other field is delegated to checkout.value.
            CheckoutField.TERMS_AND_CONDITIONS_OPT_IN -> termsAndConditionsOptIn
            else -> checkout.value(checkoutField)
        }
    }
}
