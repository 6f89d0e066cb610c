/*
 * Describes a product search scoped to one category, built on the shared query, filter and sort
 * state of ProductSelection. A reserved sentinel id stands for the root category: the factories
 * create it, URL building omits the category parameter for it, and getNonRootCategoryId reports it
 * as null. Parcel writes put the category id first and then the base fields, and the parcel
 * constructor reads them back in that same order.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.products.filters.FilterList

class CategoryProductSelection @JvmOverloads constructor(
    private val categoryId: String,
    query: String? = null,
    filterList: FilterList? = null,
    sortingOption: String? = null
) :
        ProductSelection(query, filterList, sortingOption) {


    companion object {
        /**
         * Sentinel for the whole catalogue; buildApiUrl never sends it as a cat value.
         */
        private const val ROOT_CATEGORY_IDENTIFIER = "____root"

        @JvmStatic
        fun rootCategorySelection(query: String?): CategoryProductSelection {
            return CategoryProductSelection(ROOT_CATEGORY_IDENTIFIER, query)
        }

        @JvmStatic
        fun rootCategorySelection(query: String?, filterList: FilterList?): CategoryProductSelection {
            return CategoryProductSelection(ROOT_CATEGORY_IDENTIFIER, query, filterList)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryProductSelection> = object : Parcelable.Creator<CategoryProductSelection> {
            override fun createFromParcel(parcel: Parcel) =
                CategoryProductSelection(parcel)

            override fun newArray(size: Int) =
                    arrayOfNulls<CategoryProductSelection>(size)
        }
    }

    constructor(category: Category) : this(category.getCategoryId())

    /**
     * Reads fields in the order writeToParcel wrote them; a missing category id falls back to the
     * root sentinel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: ROOT_CATEGORY_IDENTIFIER,
            parcel.readString(),
            parcel.readParcelable(FilterList::class.java.classLoader),
            parcel.readString())


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        super.writeToParcel(dest, flags)
    }

    /**
     * Base parameters (q, filters, sort) are appended first, then cat, and the builder reaches
     * endpoints.productSearch only after every parameter is in place.
     */
    override fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        super.buildApiUrl(endpoints, uriBuilder)
        if (categoryId != ROOT_CATEGORY_IDENTIFIER) {
            uriBuilder.appendQueryParameter("cat", categoryId)
        }
        endpoints.productSearch(uriBuilder)
    }

    /**
     * Returns a new selection with the same category and query; existing filters are combined with
     * the new ones through mergeWith, and the sort option is replaced, even by null.
     */
    override fun withSortingAndFilters(filters: FilterList, sortingOption: String?): ProductSelection {
        val filterList = this.filterList
        return if (filterList != null) {
            CategoryProductSelection(this.categoryId, this.query, filterList.mergeWith(filters), sortingOption)
        } else {
            CategoryProductSelection(this.categoryId, this.query, filters, sortingOption)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass)
            return false
        // The base comparison covers query, filters and sort, so equality also needs a matching
        // category id.
        if (!super.equals(other)) return false

        other as CategoryProductSelection

        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + categoryId.hashCode()
        return result
    }

    fun getNonRootCategoryId(): String? {
        return if (categoryId == ROOT_CATEGORY_IDENTIFIER) {
            null
        } else {
            categoryId
        }
    }

}
