package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.util.Range
import com.solletix.core.repositories.ProductRepository

/** The bonus products a cart promotion offers, by id, each loaded when its pair is subscribed to. */
class BonusDetailedProductsDatasource(
    private val productRepository: ProductRepository,
    val productIds: List<String>,
) : Datasource<ProductPair> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) {
        val pairs = range.filter { it < productIds.size }.map { productRepository.detailedPair(productIds[it]) }
        callbacks.onSuccess(productIds.size, pairs)
    }

    /** The bonus products of one promotion; the pager buys them in [promotionContext]. */
    class Spec(val promotionContext: BonusProductPurchaseContext, val productIds: List<String>) : DetailedProductDatasourceFactory.Spec {

        constructor(parcel: Parcel) : this(
            parcel.readParcelable<BonusProductPurchaseContext>(BonusProductPurchaseContext::class.java.classLoader)!!,
            parcel.createStringArrayList()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(promotionContext, flags)
            dest.writeStringList(productIds)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
