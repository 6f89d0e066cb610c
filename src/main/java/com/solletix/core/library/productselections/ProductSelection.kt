/*
 * Forms the common base for product searches: it holds an optional text query, filter list and
 * sort option and turns them into API query parameters. Subclasses add their own scope in
 * buildApiUrl and return a new instance from withSortingAndFilters. The base writes its three
 * fields to a parcel in the order query, filters, sort, which subclass parcel constructors must
 * match.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.products.filters.FilterList

import org.apache.commons.lang3.StringUtils

abstract class ProductSelection(
    val query: String?,
    filterList: FilterList? = null,
    sortingOption: String? = null
) :
    Parcelable {

    companion object {
        const val pageLength = 20
    }

    val filterList: FilterList?
    val sortingOption: String?

    init {
        // Empty filter lists and empty sort strings become null, e.g. a FilterList of size 0 is
        // stored as null, so containsFilters, equals and hashCode treat empty and absent alike.
        this.filterList = if (filterList?.size ?: 0 > 0) filterList else null
        this.sortingOption = if (sortingOption?.length ?: 0 > 0) sortingOption else null
    }

    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<FilterList?>(FilterList::class.java.classLoader),
        parcel.readString()
    ) {
    }

    abstract fun withSortingAndFilters(filters: FilterList, sortingOption: String?): ProductSelection

    open fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        query?.let { uriBuilder.appendQueryParameter("q", it) }
        // Each filter API parameter is added as its own key/value pair, after q and before sort.
        filterList?.apiParameters?.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
        }
        if (StringUtils.isNotEmpty(sortingOption)) {
            uriBuilder.appendQueryParameter("sort", sortingOption)
        }
    }

    fun containsFilters(): Boolean {
        return filterList != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeParcelable(filterList, flags)
        parcel.writeString(sortingOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductSelection

        if (query != other.query) return false
        if (filterList != other.filterList) return false
        if (sortingOption != other.sortingOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        result = 31 * result + (filterList?.hashCode() ?: 0)
        result = 31 * result + (sortingOption?.hashCode() ?: 0)
        return result
    }


}
