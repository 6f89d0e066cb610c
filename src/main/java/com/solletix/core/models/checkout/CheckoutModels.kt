package com.solletix.core.models.checkout

import com.solletix.core.jsonmodels.Addresses
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier
import com.solletix.core.library.room.entities.cart.CartServerStateTotals

/**
 * The parts of a checkout that can be filled in or can carry an error; [serverKey] is the name the
 * checkout API uses in validation errors.
 */
enum class CheckoutField(val serverKey: String) {
    EMAIL("email"),
    BILLING_ADDRESS("billing_address"),
    SHIPPING_ADDRESS("shipping_address"),
    SHIPPING_METHOD("shipping_method"),
    PAYMENT_METHOD("payment_method"),
    COUPONS("coupons"),
    CUSTOM("custom"),
    TERMS_AND_CONDITIONS_OPT_IN("terms_and_conditions_opt_in"),
}

/**
 * A native checkout: addresses, chosen methods, coupons, totals and the errors the server found.
 */
class Checkout(
    val id: String,
    val addresses: Addresses?,
    val email: String?,
    private val _selectedShippingMethod: SelectedCheckoutMethod?,
    private val _selectedPaymentMethod: SelectedCheckoutMethod?,
    val coupons: List<Coupon>,
    val taxIncluded: Boolean?,
    val totals: CheckoutTotals,
    /** Errors found on this device before sending, kept apart from the server's. */
    val localErrors: Set<CheckoutResponseError>?,
    private val _custom: Map<String, Any?>?,
    val remoteServerErrors: Set<CheckoutResponseError>,
) {
    val selectedShippingMethod: SelectedCheckoutMethod?
        get() = _selectedShippingMethod

    val selectedPaymentMethod: SelectedCheckoutMethod?
        get() = _selectedPaymentMethod

    val custom: Map<String, Any?>?
        get() = _custom

    val errors: Set<CheckoutResponseError>
        get() = remoteServerErrors + localErrors.orEmpty()

    fun hasError(field: CheckoutField): Boolean =
        errors.any { it is CheckoutResponseError.FieldError && it.isErrorForField(field) }

    /** The current value of a field, e.g. the email or the selected payment method. */
    fun value(field: CheckoutField): Any? = when (field) {
        CheckoutField.EMAIL -> email
        CheckoutField.BILLING_ADDRESS -> addresses?.billing_address
        CheckoutField.SHIPPING_ADDRESS -> addresses?.shipping_address
        CheckoutField.SHIPPING_METHOD -> selectedShippingMethod
        CheckoutField.PAYMENT_METHOD -> selectedPaymentMethod
        CheckoutField.COUPONS -> coupons
        CheckoutField.CUSTOM -> custom
        CheckoutField.TERMS_AND_CONDITIONS_OPT_IN -> null
    }

    /** A copy with the given parts replaced; errors stay as they are until the server answers. */
    fun copy(
        addresses: Addresses? = this.addresses,
        email: String? = this.email,
        shippingMethod: SelectedCheckoutMethod? = this.selectedShippingMethod,
        paymentMethod: SelectedCheckoutMethod? = this.selectedPaymentMethod,
        coupons: List<Coupon> = this.coupons,
        custom: Map<String, Any?>? = this.custom,
    ): Checkout = Checkout(id, addresses, email, shippingMethod, paymentMethod, coupons, taxIncluded, totals, localErrors, custom, remoteServerErrors)

    /**
     * The totals as the cart and checkout screens and analytics see them, from the cart's server
     * totals or from a checkout's totals. [userInfoEntries] holds the store's custom values: the
     * cart's List<UserInfoEntry>, or the checkout's custom Map.
     */
    data class CheckoutTotalsState(
        val subTotal: Double?,
        val discount: Double?,
        val shipping: Double?,
        val tax: Double?,
        val grandTotal: Double,
        val userInfoEntries: Any?,
    ) {
        companion object {
            @JvmStatic
            fun fromCart(totals: CartServerStateTotals): CheckoutTotalsState =
                CheckoutTotalsState(totals.subtotal, totals.discount, totals.shipping, totals.tax, totals.grandTotal, totals.userInfoEntries)

            /** A checkout without a grand total counts as 0. */
            @JvmStatic
            fun fromCheckout(totals: CheckoutTotals): CheckoutTotalsState =
                CheckoutTotalsState(totals.subTotal, totals.discount, totals.shipping, totals.tax, totals.grandTotal ?: 0.0, totals.custom)
        }
    }
}

data class CheckoutTotals(
    val subTotal: Double?,
    val discount: Double?,
    val shipping: Double?,
    val grandTotal: Double?,
    val tax: Double?,
    val taxIncluded: Boolean?,
    val custom: Map<String, Any>?,
)

data class Coupon(val code: String, val pin: String?)

data class SelectedCheckoutMethodOption(val code: String)

/** The chosen shipping or payment method and its chosen option, if it has options. */
data class SelectedCheckoutMethod(val code: String, val selectedOption: SelectedCheckoutMethodOption? = null) {
    val option: SelectedCheckoutMethodOption?
        get() = selectedOption
}

/** A shipping or payment method offered for a checkout. */
data class CheckoutMethod<out T : CheckoutMethodOptions>(
    val code: String,
    val title: String?,
    val price: Double?,
    val imageUrl: String?,
    val options: T,
)

/** The choices a checkout method offers: a list of options, or pick-up points found by address. */
sealed class CheckoutMethodOptions {
    class PickUpPoints : CheckoutMethodOptions() {
        override fun equals(other: Any?): Boolean = other is PickUpPoints
        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Select(val options: List<Option>) : CheckoutMethodOptions() {
        data class Option(val code: String, val title: String?, val price: Double?, val imageUrl: String?)
    }
}

/** The methods offered for a checkout, in API order. */
data class CheckoutMethods(val methods: List<CheckoutMethod<CheckoutMethodOptions>>)

/** A point where an order can be picked up, e.g. a store. */
data class PickUpPoint(val id: Id, val name: String?, val address: com.solletix.core.jsonmodels.Address?) : Entity<PickUpPoint> {
    class Id(id: String) : StringIdentifier<PickUpPoint>(PickUpPoint::class.java, id) {
        val pickUpPointId: String
            get() = stringValue
    }

    override val identifier: Id
        get() = id
}

/** A failure of a checkout request that is not a validation error, e.g. no connection. */
data class CheckoutError(val throwable: Throwable)

/**
 * A validation error of a checkout: a coupon that cannot be used, a missing or invalid field, or a
 * general error not tied to a field.
 */
sealed class CheckoutResponseError {
    abstract val serverErrorCode: String
    abstract val serverErrorMessage: String?

    interface FieldError {
        val field: CheckoutField
        /** For a field inside an address, the address part, e.g. "postal_code". */
        val fieldParentKey: String?

        fun isErrorForField(checkoutField: CheckoutField): Boolean = field == checkoutField
    }

    data class General(override val serverErrorCode: String, override val serverErrorMessage: String?) : CheckoutResponseError()

    data class Missing(
        override val field: CheckoutField, override val fieldParentKey: String?,
        override val serverErrorCode: String, override val serverErrorMessage: String?,
    ) : CheckoutResponseError(), FieldError

    data class Invalid(
        override val field: CheckoutField, override val fieldParentKey: String?,
        override val serverErrorCode: String, override val serverErrorMessage: String?,
        val suggestedValue: String?,
    ) : CheckoutResponseError(), FieldError

    data class CouponError(
        val couponCode: String, val couponErrorCode: String?,
        override val serverErrorCode: String, override val serverErrorMessage: String?,
    ) : CheckoutResponseError()

    companion object {
        private val MISSING_CODES = setOf("missing", "required")

        /**
         * An error naming a coupon is a coupon error; one without a known field is general; a
         * field error is "missing" for the codes missing and required, "invalid" otherwise.
         */
        fun create(
            serverErrorCode: String, field: CheckoutField?, fieldParentKey: String?, serverErrorMessage: String?,
            suggestedValue: String?, couponCode: String?, couponErrorCode: String?,
        ): CheckoutResponseError = when {
            couponCode != null -> CouponError(couponCode, couponErrorCode, serverErrorCode, serverErrorMessage)
            field == null -> General(serverErrorCode, serverErrorMessage)
            serverErrorCode in MISSING_CODES -> Missing(field, fieldParentKey, serverErrorCode, serverErrorMessage)
            else -> Invalid(field, fieldParentKey, serverErrorCode, serverErrorMessage, suggestedValue)
        }
    }
}
