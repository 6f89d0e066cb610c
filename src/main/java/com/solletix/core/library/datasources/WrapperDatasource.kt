package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.Range
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable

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

/** The products with [productIds], in that order (e.g. those a lookbook video shows at a moment). */
class ProductIdsDatasource(
    private val productRepository: ProductRepository,
    private val productIds: List<String>,
) : Datasource<DetailedProduct> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<DetailedProduct>) {
        val ids = productIds.drop(range.location).take(range.length)
        if (ids.isEmpty()) return callbacks.onSuccess(productIds.size, emptyList())
        Observable.zip(ids.map { RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(DetailedProduct.Identifier(it))).take(1) }) { loaded -> loaded.map { it as DetailedProduct } }
            .subscribe({ callbacks.onSuccess(productIds.size, it) }, { callbacks.onFailure(it) })
    }

    /** Which products to show. */
    class Spec(val productIds: List<String>) : ProductDatasourceFactory.Spec {

        constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(productIds)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Spec && other.productIds == productIds

        override fun hashCode(): Int = productIds.hashCode()

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
