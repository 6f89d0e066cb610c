package com.solletix.core.library.checkout

import com.solletix.core.StandInApp
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.util.GsonUtils
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A native checkout of the app's cart, from addresses to the placed order, through the app's session controller. */
@RunWith(RobolectricTestRunner::class)
class NativeCheckoutSessionTest {

    @Test
    fun addressesAndMethodsThenFinalize() {
        StubApiServer.start().use { server ->
            val cart = StandInApp.cartWithSlimJeans(server)
            StandInApp.await(cart.getTotals().filter { it.grandTotal > 0 })
            val session = StandInApp.await(StandInApp.get(NativeCheckoutSessionController::class.java)
                .start(null, DataCore())).values().single()
            assertEquals(1, StandInApp.await(session.state).values().last().orderList.orderListItems.size)

            // Without addresses the order is refused, and the missing fields reach the session's state.
            assertFalse(StandInApp.await(session.finalizeCheckout()).values().single())
            assertTrue(StandInApp.await(session.state).values().last().checkout.errors.isNotEmpty())

            val address = GsonUtils.getGson().fromJson("""{"first_name":"Jan","last_name":"Jansen","street":"Dam",
                "house_number":"1","postal_code":"1012 JS","city":"Amsterdam","country_id":"NL"}""", Address::class.java)
            val states = StandInApp.await(session.update(CheckoutUpdate.Multiple(CheckoutUpdate.Email("jan@shop.invalid"),
                CheckoutUpdate.Addresses(address, address), CheckoutUpdate.ShippingMethod(SelectedCheckoutMethod("standard")),
                CheckoutUpdate.PaymentMethod(SelectedCheckoutMethod("cod"))))).values()
            val validated = states.single() as CheckoutState.Validated
            assertTrue(validated.checkout.errors.isEmpty())
            // The cart's 112.91 and 1.50 for cash on delivery.
            assertEquals(114.41, validated.checkout.totals.grandTotal!!, 0.001)
            assertTrue(StandInApp.await(session.finalizeCheckout()).values().single())
        }
    }
}
