package com.solletix.core.library.stores

import com.solletix.core.StandInApp
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.catalog.products.filters.FilterOption
import com.solletix.core.models.catalog.products.filters.MultiSelectFilter
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Storefront, accounts and search through the app's own component, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StorefrontAccountSearchTest {

    @Test
    fun unknownSelectedStorefrontFallsBackToTheSuggestedOne() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            val preferences = StandInApp.get(Preferences::class.java)
            preferences.putString("key_storefront", "xx")

            val storefront = StandInApp.await(StandInApp.get(StorefrontApiController::class.java).unsafeUpdateStorefront())
            // "xx" answers 404; the suggestion for en_US is the fallback storefront.
            assertEquals("nl", storefront.values().single().identifier)
            assertNull(preferences.getString("key_storefront"))
        }
    }

    @Test
    fun guestTokenThenPasswordLoginAndARefusedPassword() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            StandInApp.await(StandInApp.get(StorefrontApiController::class.java).unsafeUpdateStorefront())
            val accounts = StandInApp.get(AccountManager::class.java)
            accounts.startSession() // as the launch does

            assertTrue(StandInApp.await(accounts.effectiveToken()).values().single().id.isGuest)

            val account = StandInApp.await(accounts.login("anna@shop.invalid", "secret123")).values().single()
            assertEquals("anna@shop.invalid", account.id.handle)
            assertFalse(StandInApp.await(accounts.effectiveToken()).values().single().id.isGuest)

            val refused = StandInApp.await(accounts.login("anna@shop.invalid", "wrong"))
            refused.assertNoValues()
            // The server's 400 (invalid_grant) becomes a refused token request.
            refused.assertError(AccountManager.TokenRequestFailed::class.java)
        }
    }

    @Test
    fun searchWithAFilterAndASortReachesTheRepositoryResult() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            StandInApp.await(StandInApp.get(StorefrontApiController::class.java).unsafeUpdateStorefront())
            val blue = FilterList(listOf(MultiSelectFilter("color", "Color", listOf(FilterOption("blue", "Blue")))))
            val selection = CategoryProductSelection.rootCategorySelection("jeans").withSortingAndFilters(blue, "price_desc")

            val result = StandInApp.await(StandInApp.get(ProductSelectionRepository::class.java)
                .getProducts(selection, Range(0, 20))).values().single()

            // Blue jeans are p1, p3 and p5; by price high to low.
            assertEquals(3, result.first)
            assertEquals(listOf("p3", "p1", "p5"), result.second.map { it.identifier.productId })
        }
    }
}
