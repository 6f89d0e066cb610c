package com.solletix.core.library.cart

import com.solletix.core.StandInApp
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Add to cart and a quantity change through the app's CartCoordinator, priced by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartCoordinatorTotalsTest {

    @Test
    fun addToCartAndChangeQuantityReachTheComputedTotals() {
        StubApiServer.start().use { server ->
            val cart = StandInApp.cartWithSlimJeans(server)
            // 139.95 less the 10% jeans promotion, plus shipping below the free-shipping amount.
            assertEquals(112.91, StandInApp.await(cart.getTotals().filter { it.grandTotal > 0 }).values().first().grandTotal, 0.001)

            cart.setItemQuantity(cart.getProduct(0), 2)
            assertEquals(215.92, StandInApp.await(cart.getTotals().filter { it.grandTotal > 150 }).values().first().grandTotal, 0.001)
        }
    }

    @Test
    fun aQuantityChangeRightAfterTheAddLeavesTheCartUpToDate() {
        StubApiServer.start().use { server ->
            val cart = StandInApp.cartWithSlimJeans(server)
            // Both changes fall within one debounce and are sent together.
            cart.setItemQuantity(cart.getProduct(0), 2)
            assertEquals(1, StandInApp.await(cart.waitUntilFinished()).values().size)
        }
    }
}
