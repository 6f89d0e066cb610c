package com.solletix.core.library.cart

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solletix.core.jsonmodels.Cart
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.library.room.AppDatabase
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.models.cart.CartItemState.Identifier
import com.solletix.stubs.server.StubApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cart requests as the app builds them, priced by the stand-in backend and stored through CartParser. */
@RunWith(RobolectricTestRunner::class)
class CartServerPathTest {

    private val gson = Gson()
    private val client = OkHttpClient()

    private fun send(server: StubApiServer, cartId: String?, body: Map<String, Any>): Cart {
        val url = ApiUrlBuilder(server::baseUrl).buildUrl(Endpoints().cart(cartId), null)
        val request = Request.Builder().url(url).header("X-Selected-Storefront", "nl")
            .method(if (cartId == null) "POST" else "PUT", gson.toJson(body).toRequestBody("application/json".toMediaType()))
        client.newCall(request.build()).execute().use { return gson.fromJson(it.body!!.string(), Cart::class.java) }
    }

    @Test
    fun addToCartAndChangeQuantityReachComputedTotals() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        StubApiServer.start().use { server ->
            var jeans = ProductCartItemLocalState(id = Identifier.temporaryId(), masterProductId = "p1",
                cartLocalStateIdentifier = "local", productInfoCache = null, priceInfoCache = null, quantity = 1,
                childProductId = "p1-30")
            val unknown = jeans.copy(id = Identifier.temporaryId(), masterProductId = "nope", childProductId = null)

            // Added: 10% jeans promotion, shipping below the free-shipping amount, unknown product refused.
            val added = send(server, null, CartRequest.body(listOf(jeans, unknown), emptyList()))
            var totals = db.cartDao().findCartServerState(CartRequest.store(db, added, "local", jeans.versionHash))!!.totals!!
            assertEquals(139.95, totals.subtotal, 0.001)
            assertEquals(31.99, totals.discount!!, 0.001)
            assertEquals(4.95, totals.shipping!!, 0.001)
            assertEquals(112.91, totals.grandTotal, 0.001)
            assertEquals(unknown.id!!.temporaryId, added._errors.single().temp_id)

            // Quantity 2 of the same line (now known by its permanent id): free shipping, a gift is near.
            val line = added.items.single()
            assertEquals(jeans.id!!.temporaryId, line.temp_id)
            jeans = jeans.updateIdentifier(Identifier.create(null, line.id)) as ProductCartItemLocalState
            val changed = send(server, added.id, CartRequest.body(listOf(jeans.updateQuantity(2)), emptyList()))
            val key = CartRequest.store(db, changed, "local", jeans.versionHash)
            val state = db.cartDao().findCartServerState(key)!!
            assertEquals(215.92, state.totals!!.grandTotal, 0.001)
            assertEquals(0.0, state.totals.shipping!!, 0.0)
            assertEquals(34.08, state.approachingPromotions.single().condition!!.remainingAmount!!, 0.001)
            val row = db.cartDao().findAllProductCartItemServerStates(key).single()
            assertEquals(line.id, row.identifier!!.permanentId)
            assertEquals(2, row.quantity)
        }
        db.close()
    }
}
