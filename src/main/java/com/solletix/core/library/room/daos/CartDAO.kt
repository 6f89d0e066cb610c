package com.solletix.core.library.room.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.cart.CartItemState
import io.reactivex.rxjava3.core.Observable

/**
 * The cart tables: the local cart and its lines as the user edits them, and the server's answers
 * with their lines. The update(key, update) methods read a row, let the function change it and
 * write it back; a missing row is left alone.
 */
@Dao
interface CartDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartLocalState(vararg cartLocalState: CartLocalState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartServerState(cartServerState: CartServerState): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductCartItemLocalState(createdProductCartItem: ProductCartItemLocalState): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductCartItemServerState(productCartItemServerState: ProductCartItemServerState): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState): Long

    @Delete
    fun deleteCartLocalState(cartLocalState: CartLocalState)

    @Delete
    fun deleteCartServerState(cartServerState: CartServerState)

    @Delete
    fun deleteProductCartItemLocalState(createdProductCartItem: ProductCartItemLocalState): Int

    @Delete
    fun deleteVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCartLocalState(cartLocalState: CartLocalState)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCartServerState(cartServerState: CartServerState)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProductCartItemLocalState(productCartItemLocalState: ProductCartItemLocalState)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProductCartItemServerState(productCartItemServerState: ProductCartItemServerState)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState)

    @Query("SELECT * FROM cart_local_state WHERE identifier IS :identifier")
    fun findCartLocalState(identifier: String?): CartLocalState?

    @Query("SELECT * FROM cart_local_state WHERE identifier IS :identifier")
    fun observeCartLocalState(identifier: String?): Observable<CartLocalState>

    @Query("SELECT * FROM cart_server_state WHERE primaryKey IS :primaryKey")
    fun findCartServerState(primaryKey: Long): CartServerState?

    @Query("SELECT * FROM cart_server_state WHERE primaryKey IS :primaryKey")
    fun observeCartServerState(primaryKey: Long): Observable<CartServerState>

    @Query("SELECT * FROM product_cart_item_local_state WHERE primaryKey IS :primaryKey")
    fun observeProductCartItemLocalState(primaryKey: Long): Observable<ProductCartItemLocalState>

    @Query("SELECT * FROM product_cart_item_local_state WHERE primaryKey IS :primaryKey")
    fun findProductCartItemLocalState(primaryKey: Long): ProductCartItemLocalState?

    @Query("SELECT * FROM product_cart_item_local_state WHERE cartLocalStateIdentifier is :cartLocalStateIdentifier")
    fun findAllProductCartItemLocalStates(cartLocalStateIdentifier: String?): List<ProductCartItemLocalState>

    @Query("SELECT * FROM product_cart_item_server_state WHERE primaryKey IS :primaryKey")
    fun observeProductCartItemServerState(primaryKey: Long): Observable<ProductCartItemServerState>

    @Query("SELECT * FROM product_cart_item_server_state WHERE primaryKey IS :primaryKey")
    fun findProductCartItemServerState(primaryKey: Long): ProductCartItemServerState?

    @Query("SELECT * FROM product_cart_item_server_state WHERE cartServerStatePrimaryKey is :cartServerStatePrimaryKey")
    fun findAllProductCartItemServerStates(cartServerStatePrimaryKey: Long): List<ProductCartItemServerState>

    @Query("SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS :primaryKey")
    fun observeVoucherCartItemLocalState(primaryKey: Long): Observable<VoucherCartItemLocalState>

    @Query("SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS :primaryKey")
    fun findVoucherCartItemLocalState(primaryKey: Long): VoucherCartItemLocalState?

    @Query("SELECT * FROM voucher_cart_item_local_state WHERE cartLocalStateIdentifier is :cartLocalStateIdentifier")
    fun findAllVoucherCartItemLocalStates(cartLocalStateIdentifier: String?): List<VoucherCartItemLocalState>

    @Query("SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS :primaryKey")
    fun observeVoucherCartItemServerState(primaryKey: Long): Observable<VoucherCartItemServerState>

    @Query("SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS :primaryKey")
    fun findVoucherCartItemServerState(primaryKey: Long): VoucherCartItemServerState?

    @Query("SELECT * FROM voucher_cart_item_server_state WHERE cartServerStatePrimaryKey is :cartServerStatePrimaryKey")
    fun findAllVoucherCartItemServerStates(cartServerStatePrimaryKey: Long): List<VoucherCartItemServerState>

    fun updateCartLocalState(id: String, update: (CartLocalState) -> CartLocalState) {
        findCartLocalState(id)?.let { updateCartLocalState(update(it)) }
    }

    fun updateCartServerState(primaryKey: Long, update: (CartServerState) -> CartServerState) {
        findCartServerState(primaryKey)?.let { updateCartServerState(update(it)) }
    }

    fun updateProductCartItemLocalState(primaryKey: Long, update: (ProductCartItemLocalState) -> ProductCartItemLocalState) {
        findProductCartItemLocalState(primaryKey)?.let { updateProductCartItemLocalState(update(it)) }
    }

    fun updateProductCartItemServerState(primaryKey: Long, update: (ProductCartItemServerState) -> ProductCartItemServerState) {
        findProductCartItemServerState(primaryKey)?.let { updateProductCartItemServerState(update(it)) }
    }

    fun updateVoucherCartItemLocalState(primaryKey: Long, update: (VoucherCartItemLocalState) -> VoucherCartItemLocalState) {
        findVoucherCartItemLocalState(primaryKey)?.let { updateVoucherCartItemLocalState(update(it)) }
    }

    fun updateVoucherCartItemServerState(primaryKey: Long, update: (VoucherCartItemServerState) -> VoucherCartItemServerState) {
        findVoucherCartItemServerState(primaryKey)?.let { updateVoucherCartItemServerState(update(it)) }
    }

    /** Deletes a product or voucher line; returns the number of rows deleted, or null for another kind. */
    fun deleteCartItemLocalState(cartItemStateLocal: CartItemState.Local): Int? = when (cartItemStateLocal) {
        is ProductCartItemLocalState -> deleteProductCartItemLocalState(cartItemStateLocal)
        is VoucherCartItemLocalState -> deleteVoucherCartItemLocalState(cartItemStateLocal)
        else -> null
    }
}
