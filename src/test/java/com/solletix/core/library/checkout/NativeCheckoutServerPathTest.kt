package com.solletix.core.library.checkout

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solletix.core.jsonmodels.Checkout
import com.solletix.core.jsonmodels.Checkout_config
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.stubs.server.StubApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A native checkout against the stand-in backend, read through the app's checkout parsers. */
@RunWith(RobolectricTestRunner::class)
class NativeCheckoutServerPathTest {

    private val gson = Gson()
    private val client = OkHttpClient()
    private val endpoints = Endpoints()

    private fun call(server: StubApiServer, path: String, method: String = "GET", body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(ApiUrlBuilder(server::baseUrl).buildUrl(path, null))
            .header("X-Selected-Storefront", "nl")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        client.newCall(request.build()).execute().use { return it.code to it.body!!.string() }
    }

    @Test
    fun addressesMethodsAndCouponsThenFinalize() {
        StubApiServer.start().use { server ->
            val config = CheckoutConfigurationParser.parse(gson.fromJson(call(server, endpoints.checkoutConfiguration()).second, Checkout_config::class.java))
            assertEquals(true, config.paymentOutcome(Uri.parse("https://pay.invalid/success?id=1")))
            assertEquals(false, config.paymentOutcome(Uri.parse("https://pay.invalid/cancel")))

            val cart = gson.fromJson(call(server, endpoints.cart(null), "POST",
                """{"items":[{"temp_id":"t1","product_id":"p2","quantity":1}]}""").second, JsonObject::class.java)
            val created = call(server, endpoints.internalCheckout(), "POST", """{"cart_id":"${cart["id"].asString}"}""")
            assertEquals(201, created.first)
            val id = gson.fromJson(created.second, Checkout::class.java).id

            // Shipping is charged below 150; pick-up in store gets pick-up points instead of options.
            val shipping = CheckoutMethodsParser.parse(gson.fromJson(call(server, endpoints.shippingMethods(id)).second, Array<Checkout_method>::class.java).toList())
            assertEquals(4.95, shipping.first { it.code == "standard" }.price!!, 0.0)
            assertTrue(shipping.first { it.code == "hs.pick-up-in-store" }.options is CheckoutMethodOptions.PickUpPoints)

            val early = call(server, endpoints.finalizeNativeCheckout(id), "POST", "{}")
            assertEquals(422, early.first)
            assertTrue(gson.fromJson(early.second, Checkout::class.java)._errors.any { it.field == "shipping_address" && it.code == "missing" })

            val address = """{"first_name":"Jan","last_name":"Jansen","street":"Dam","house_number":"1","postal_code":"1012 JS","city":"Amsterdam","country_id":"NL"}"""
            val updated = gson.fromJson(call(server, endpoints.nativeCheckout(id), "PUT", """{"email":"jan@shop.invalid",
                "addresses":{"billing_address":$address,"shipping_address":$address},
                "shipping_method":{"code":"standard","options":[{"code":"evening"}]},"payment_method":{"code":"cod"},
                "coupons":[{"code":"WELCOME5"},{"code":"PIN20","pin":"0000"}]}""").second, Checkout::class.java)
            val couponError = updated._errors.single()
            assertEquals("PIN20" to "invalid_pin", couponError.coupon_code to couponError.reason)
            assertEquals(listOf("WELCOME5"), updated.coupons.map { it.code })
            // 89.96 (jeans -10%) - 5 coupon + 4.95 shipping + 2 evening + 1.5 cash on delivery
            assertEquals(93.41, updated.totals.grand_total, 0.001)
            assertEquals(8.45, updated.totals.shipping!!, 0.001)

            val order = call(server, endpoints.finalizeNativeCheckout(id), "POST", "{}")
            assertEquals(201, order.first)
            assertEquals(93.41, gson.fromJson(order.second, JsonObject::class.java)["totals"].asJsonObject["grand_total"].asDouble, 0.001)
            assertFalse(call(server, endpoints.nativeCheckout(id)).first == 200) // the checkout is closed
        }
    }
}
