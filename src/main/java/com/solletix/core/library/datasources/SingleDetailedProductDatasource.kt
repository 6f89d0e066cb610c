package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

/** A collection of one product, the one with id [entityId], e.g. a product opened from a deeplink. */
class SingleDetailedProductDatasource(
    private val productRepository: ProductRepository,
    val entityId: String,
) : Datasource<ProductPair> {

    /** Answers at once with a size of 1; the pair loads the product when subscribed to. */
    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) {
        if (range.location > 0 || range.length < 1) {
            callbacks.onSuccess(1, emptyList())
            return
        }
        callbacks.onSuccess(1, listOf(productRepository.detailedPair(entityId)))
    }

    class Spec(val entityId: String) : DetailedProductDatasourceFactory.Spec {

        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Spec && other.entityId == entityId

        override fun hashCode(): Int = entityId.hashCode()

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
