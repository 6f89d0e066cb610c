package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.Range

/**
 * The products of one of the user's own lists on this device (e.g. the recently viewed ones), in
 * list order, as a product list datasource.
 */
class WrapperDatasource(
    private val repository: UserProductListRepository,
    private val listType: String,
) : Datasource<DetailedProduct> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<DetailedProduct>) {
        repository.products(listType).take(1).subscribe({ products ->
            val from = minOf(range.location, products.size)
            callbacks.onSuccess(products.size, products.subList(from, minOf(products.size, from + range.length)).map { it as DetailedProduct })
        }, { error -> callbacks.onFailure(error) })
    }

    /** Which of the user's lists to show. */
    class Spec(val listType: String) : ProductDatasourceFactory.Spec {

        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(listType)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Spec && other.listType == listType

        override fun hashCode(): Int = listType.hashCode()

        companion object {
            @JvmField val RECENTLY_VIEWED_INSTANCE = Spec(UserProductListRepository.LIST_RECENTLY_VIEWED)

            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
