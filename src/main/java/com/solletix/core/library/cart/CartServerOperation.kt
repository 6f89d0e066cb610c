package com.solletix.core.library.cart

import com.solletix.core.library.api.ApiResources
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.library.room.Database
import com.solletix.core.models.cart.CartItemState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * One round trip of a cart: sends its product and voucher lines (a new cart when it has no server
 * id yet, else the cart by its id) and stores the answer as the cart's new server state. A cart
 * the server no longer knows (404) is sent again as a new cart.
 */
class CartServerOperation(
    private val apiService: ApiService,
    private val database: Database,
    private val mainThread: Scheduler,
    private val cartLocalStateIdentifier: String,
    private val serverCartId: String?,
    private val products: List<CartItemState.Local>,
    private val vouchers: List<CartItemState.Local>,
    private val versionHash: Int,
) {

    /** Emits the primary key of the stored server state, on the main thread. */
    fun run(): Observable<Long> {
        val body = CartRequest.body(products, vouchers)
        return send(serverCartId, body)
            .onErrorResumeNext { error ->
                if (serverCartId != null && error is RequestOnSubscribe.HttpErrorThrowable && error.code() == 404) send(null, body)
                else Observable.error(error)
            }
            .observeOn(Schedulers.io())
            .map { cart -> CartRequest.store(database, cart, cartLocalStateIdentifier, versionHash) }
            .observeOn(mainThread)
    }

    private fun send(cartId: String?, body: Map<String, Any>) =
        apiService.session.cart(cartId, body, if (cartId == null) ApiResources.Method.POST else ApiResources.Method.PUT)

    class Factory @Inject constructor(
        private val apiService: ApiService,
        private val database: Database,
        @Named("mainThread") private val mainThread: Scheduler,
    ) {
        fun create(
            cartLocalStateIdentifier: String,
            serverCartId: String?,
            products: List<CartItemState.Local>,
            vouchers: List<CartItemState.Local>,
            versionHash: Int,
        ): CartServerOperation =
            CartServerOperation(apiService, database, mainThread, cartLocalStateIdentifier, serverCartId, products, vouchers, versionHash)
    }
}
