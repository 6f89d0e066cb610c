package com.solletix.core.library.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.Token
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.util.SystemUtilProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun cartStateIsWrittenAndReadBack() {
        val dao = db.cartDao()
        dao.insertCartLocalState(CartLocalState("cart-1"))
        val totals = CartServerStateTotals(10.0, 1.0, null, 2.0, null, 11.0, listOf(UserInfoEntry("k", "v")))
        val serverKey = dao.insertCartServerState(CartServerState(cartServerStateIdentifier = "srv", cartLocalStateIdentifier = "cart-1", totals = totals))
        dao.updateCartLocalState("cart-1") { it.copy(serverStatePrimaryKey = serverKey, eTag = "e1") }

        val local = dao.findCartLocalState("cart-1")!!
        assertEquals(serverKey, local.serverStatePrimaryKey)
        assertEquals("e1", local.eTag)
        // Converter columns come back equal, and observers see the current row.
        assertEquals(totals, dao.observeCartServerState(serverKey).blockingFirst().totals)

        val id = CartItemState.Identifier.temporaryId()
        val line = ProductCartItemLocalState(id = id, masterProductId = "p1", cartLocalStateIdentifier = "cart-1",
            productInfoCache = null, priceInfoCache = null, quantity = 2,
            configurationEntries = listOf(ConfigurationEntry("size", "M", "Size", "M")), childProductId = "p1-m")
        val lineKey = dao.insertProductCartItemLocalState(line)
        dao.updateProductCartItemLocalState(lineKey) { it.updateQuantity(3) }
        val stored = dao.findAllProductCartItemLocalStates("cart-1").single()
        assertEquals(3, stored.quantity)
        assertEquals(id, stored.identifier)
        assertEquals(line.configurationEntries, stored.configurationEntries)
        assertEquals(1, dao.deleteCartItemLocalState(stored))
        assertNull(dao.findProductCartItemLocalState(lineKey))

        // Server lines are deleted with their cart server state (foreign key cascade).
        dao.insertProductCartItemServerState(ProductCartItemServerState(masterProductId = "p1", cartServerStatePrimaryKey = serverKey, quantity = 1))
        assertEquals(1, dao.findAllProductCartItemServerStates(serverKey).size)
        dao.deleteCartServerState(dao.findCartServerState(serverKey)!!)
        assertEquals(0, dao.findAllProductCartItemServerStates(serverKey).size)
    }

    @Test
    fun accountAndTokenAreWrittenAndReadBack() {
        val dao = db.roomAccountDao()
        val id = Account.AccountId("nl", "jan")
        val account = RoomAccount.createAccountStub(id)
            .updateToken(Token("access", "refresh", "Bearer", 3600L, 99L, SystemUtilProvider.ANDROID))
            .updateIsActive(true)
        dao.insertAllSynchronized(account)

        val active = dao.findActive("nl")!!
        assertEquals(account, active)
        assertEquals("access", active.getToken()!!.accessToken)
        assertEquals(99L, active.getToken()!!.expiresAt)

        dao.updateItem(active.resetToken().updateIsActive(false))
        assertNull(dao.findActive("nl"))
        assertNull(dao.find(id.primaryKeyFromAccountId())!!.getToken())
        assertEquals(1, dao.getAllAccountsAsObservable().blockingFirst().size)
    }
}
