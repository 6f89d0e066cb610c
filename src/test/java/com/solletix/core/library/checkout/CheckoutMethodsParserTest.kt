package com.solletix.core.library.checkout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.models.checkout.CheckoutMethodOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckoutMethodsParserTest {

    @Test
    fun shippingMethodsKeepOptionsAndSpotPickUpInStore() {
        val json = """[
            {"code": "dhl", "title": "DHL", "price": 4.95, "image": "https://img/dhl.png",
             "options": [{"code": "evening", "title": "Evening", "price": 2.0}]},
            {"code": "hs.pick-up-in-store.default", "title": "Pick up in store", "price": 0.0,
             "options": [{"code": "ignored"}]}]"""
        val jsonMethods: List<Checkout_method> = Gson().fromJson(json, object : TypeToken<List<Checkout_method>>() {}.type)

        val methods = CheckoutMethodsParser.parse(jsonMethods)

        assertEquals(listOf("dhl", "hs.pick-up-in-store.default"), methods.map { it.code })
        assertEquals("https://img/dhl.png", methods[0].imageUrl)
        val select = methods[0].options as CheckoutMethodOptions.Select
        assertEquals(listOf("evening" to 2.0), select.options.map { it.code to it.price })
        // Pick-up methods offer pick-up points instead of their listed options.
        assertTrue(methods[1].options is CheckoutMethodOptions.PickUpPoints)
    }
}
