package com.solletix.core.models.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.io.Serializable

/** The products of a cart as an order shows them: each line with its view model. */
data class OrderList(val orderListItems: List<OrderListItem>) {

    class OrderListItem(val cartItem: ProductCartItem, val viewModel: ProductCartItemViewModel?)

    /** A line as analytics and the completion screen keep it: what was bought, how many, at what price. */
    data class OrderListItemSerializable(
        val sku: String?,
        val name: String?,
        val price: Double?,
        val quantity: Long?,
    ) : Serializable {
        companion object {
            /** The server's price and quantity where the server answered, else the local ones. */
            @JvmStatic
            fun create(items: List<OrderListItem>): List<OrderListItemSerializable> = items.map { item ->
                val local = item.cartItem.getLocalState()
                val server = item.cartItem.getServerState()
                OrderListItemSerializable(
                    sku = local?.productInfoCache?.sku,
                    name = local?.productInfoCache?.name,
                    price = server?.prices?.effective ?: local?.productInfoCache?.effectivePrice,
                    quantity = (server?.quantity ?: local?.quantity)?.toLong(),
                )
            }
        }
    }

    companion object {
        /** The cart's product lines, in cart order, each with a new view model. */
        @JvmStatic
        fun createItems(
            cartCoordinator: CartCoordinator,
            factory: ProductCartItemViewModel.Factory,
            mainThread: Scheduler,
        ): Observable<List<OrderListItem>> = Observable.fromCallable {
            (0 until cartCoordinator.getProductItemCount()).map { index ->
                val item = cartCoordinator.getProduct(index)
                OrderListItem(item, factory.create(item))
            }
        }.subscribeOn(mainThread)
    }
}
