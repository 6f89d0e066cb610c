package com.solletix.core.library.forms

import com.solletix.core.library.forms.validators.AnyValidator
import com.solletix.core.library.forms.validators.ValidationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutAddressValidationTest {

    /** A shipping field is built as the checkout addresses form builds it. */
    private val form = Form(Map::class.java, mapOf(
        "shipping_street" to Field("shipping_street",
            AnyValidator(ValidationManager.validatorFor("street"), ValidationManager.validatorFor("KEY_SHIP_TO_BILLING")),
            Field.NO_ERROR_MESSAGE),
        "billing_email" to Field("billing_email", ValidationManager.validatorFor("email"), Field.NO_ERROR_MESSAGE),
    ))

    @Test
    fun emptyShippingStreetIsValidOnlyWhenShippingGoesToBilling() {
        val toBilling = form.stateWithUnsafeModel(
            mapOf("KEY_SHIP_TO_BILLING" to true, "billing_email" to "a@b.nl"), setOf("shipping_street"), null, null)
        assertNull(toBilling.error("shipping_street"))

        val separate = form.stateWithUnsafeModel(
            mapOf("KEY_SHIP_TO_BILLING" to false, "billing_email" to "nope"), setOf("shipping_street"), null, null)
        assertEquals(setOf("shipping_street", "billing_email"), separate.validationErrors.keys)
        assertNull(separate.getModel())
    }
}
