package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

/**
 * The products in a cart, in cart order, each with the customisation it was added with, so the
 * pager can edit a cart item.
 */
class CartProductsDatasource(
    private val cart: CartCoordinator,
    private val productRepository: ProductRepository,
) : Datasource<ProductPair> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) {
        val count = cart.getProductItemCount()
        val pairs = range.filter { it < count }.mapNotNull { index ->
            val local = cart.getProduct(index).getLocalState() ?: return@mapNotNull null
            productRepository.detailedPair(local.masterProductId, local.customisation)
        }
        callbacks.onSuccess(count, pairs)
    }

    /** The products of the cart of [cartType]. */
    class Spec(val cartType: CartCoordinator.Type) : DetailedProductDatasourceFactory.Spec {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cartType.identifier)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Spec && other.cartType == cartType

        override fun hashCode(): Int = cartType.hashCode()

        companion object {
            @JvmField val DEFAULT_CART = Spec(CartCoordinator.Type.Default)

            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec =
                    Spec(CartCoordinator.Type.parse(source.readString()) ?: CartCoordinator.Type.Default)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
