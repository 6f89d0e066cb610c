/*
 * Defines a closed set of product purchase events, so a when over BuyProductEvent can cover every
 * case without an else branch.
 */
package com.solletix.core.viewmodels.detail

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.functions.Consumer

sealed class BuyProductEvent {
    /**
     * Both purchaseContext and callback may be null.
     */
    data class AddProductToCartEvent(
        val product: ActionableProduct,
        val purchaseContext: ProductPurchaseContext?,
        val callback: Consumer<Boolean>?
    ) : BuyProductEvent()
    /**
     * Unlike the cart event, this one carries no purchase context.
     */
    data class NotifyWhenBackInStockEvent(
        val product: ActionableProduct,
        val callback: Consumer<Boolean>?
    ) : BuyProductEvent()
    data class KeyActionButtonNavigationRequestEvent(val navRequest: NavigationRequest) : BuyProductEvent()

    /**
     * Data class equality compares both fields, so repeated identical requests are equal.
     */
    data class OpenConfigurationSheetEvent(
    val selectedItemIndex: Int,
    val continueUntilFullyConfigured: Boolean
) : BuyProductEvent()
}
