package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range

/** The products of a [ProductSelection], page by page, from the [ProductSelectionRepository]. */
class ProductSelectionDatasource(
    private val repository: ProductSelectionRepository,
    val productSelection: ProductSelection,
) : Datasource<DetailedProduct> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<DetailedProduct>) {
        repository.getProducts(productSelection, range).subscribe(
            { (total, products) -> callbacks.onSuccess(total, products) },
            { error -> callbacks.onFailure(error) })
    }

    /** Which selection to show; parcelled into the screens that list it. */
    class Spec(val productSelection: ProductSelection) : ProductDatasourceFactory.Spec {

        constructor(parcel: Parcel) : this(
            parcel.readParcelable<ProductSelection>(ProductSelection::class.java.classLoader)!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(productSelection, flags)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Spec && other.productSelection == productSelection

        override fun hashCode(): Int = productSelection.hashCode()

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
