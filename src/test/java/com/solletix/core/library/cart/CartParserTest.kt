package com.solletix.core.library.cart

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solletix.core.jsonmodels.Cart
import com.solletix.core.jsonmodels.Cart_item
import com.solletix.core.library.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartParserTest {

    @Test
    fun cartResponseBecomesRoomRows() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val gson = Gson()
        val cart = gson.fromJson("""{"id":"srv-1","tax_included":true,
            "totals":{"sub_total":20.0,"discount":2.0,"grand_total":18.0,"custom":{"free_shipping":"yes"}},
            "available_promotional_items":[{"id":"promo","product_ids":["b1",null]}],
            "_errors":[{"type":"stock","message":"low","temp_id":"t1"}],
            "approaching_promotions":[{"type":"amount","condition":{"type":"min","remaining_amount":5.0}}]}""", Cart::class.java)
        val parser = CartParser()

        val state = parser.parse(cart, "local-1")
        assertEquals("srv-1", state.cartServerStateIdentifier)
        assertEquals(0.0, state.totals!!.shipping!!, 0.0) // missing shipping counts as 0
        assertEquals("yes", state.totals.getUserInfoEntry("free_shipping")!!.value)
        assertEquals(listOf("b1", ""), state.promotionalItems!!.itemIds.map { it.itemId })
        assertEquals("t1", state.errors.single().tempId)
        assertEquals(5.0, state.approachingPromotions.single().condition!!.remainingAmount!!, 0.0)

        val key = db.cartDao().insertCartServerState(state)
        val item = gson.fromJson("""{"id":"perm","product_id":"p1","temp_id":"t1","quantity":2,"promotional_item_id":"",
            "prices":{"effective":9.0,"effective_tax_free":7.5,"original":10.0,"total":18.0}}""", Cart_item::class.java)
        parser.parseCartItem(db, item, key)
        val row = db.cartDao().findAllProductCartItemServerStates(key).single()
        assertEquals("perm", row.identifier!!.permanentId)
        assertEquals(18.0, row.prices!!.total, 0.0)
        assertNull(row.promotionalProductID) // empty promotional id is stored as null
        assertEquals(2, row.quantity)
        db.close()
    }
}
