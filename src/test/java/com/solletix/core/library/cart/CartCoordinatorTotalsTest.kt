package com.solletix.core.library.cart

import com.solletix.core.StandInApp
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Add to cart and a quantity change through the app's CartCoordinator, priced by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartCoordinatorTotalsTest {

    /** The app at the stand-in, as guest, with a size 30 of the slim jeans added to its cart. */
    private fun cartWithSlimJeans(server: StubApiServer): CartCoordinator {
        StandInApp.pointAt(server)
        StandInApp.await(StandInApp.get(StorefrontApiController::class.java).unsafeUpdateStorefront())
        StandInApp.get(AccountManager::class.java).startSession()
        val jeans = StandInApp.await(StandInApp.get(ProductSelectionRepository::class.java)
            .getProducts(CategoryProductSelection.rootCategorySelection("Arc Slim"), Range(0, 1))).values().single().second.single()
        val detailed = Observable.just(jeans)
        val configurator = jeans.createConfigurator(StandInApp.get(ProductConfiguratorFactory::class.java),
            ProductPair(detailed.map { it }, detailed, null, null), false)
        configurator.processExternalConfigurationChange(mapOf("size" to "30"))
        val product = StandInApp.await(configurator.actionableProduct.filter { it.isPresent }).values().first().get()
        val cart = StandInApp.get(CartCoordinator::class.java)
        cart.addProduct(product, null)
        return cart
    }

    @Test
    fun addToCartAndChangeQuantityReachTheComputedTotals() {
        StubApiServer.start().use { server ->
            val cart = cartWithSlimJeans(server)
            // 139.95 less the 10% jeans promotion, plus shipping below the free-shipping amount.
            assertEquals(112.91, StandInApp.await(cart.getTotals().filter { it.grandTotal > 0 }).values().first().grandTotal, 0.001)

            cart.setItemQuantity(cart.getProduct(0), 2)
            assertEquals(215.92, StandInApp.await(cart.getTotals().filter { it.grandTotal > 150 }).values().first().grandTotal, 0.001)
        }
    }
}
