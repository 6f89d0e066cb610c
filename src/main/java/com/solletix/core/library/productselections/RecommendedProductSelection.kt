/*
 * Describes a product selection driven by a recommender for one visitor, optionally narrowed to a
 * category. It passes a null query and no filters or sort to the base, so the base adds no
 * parameters in buildApiUrl, and endpoints.appendFeaturedProducts receives the recommender,
 * visitor and category values. Its parcel layout holds only its three own fields.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.products.filters.FilterList

data class RecommendedProductSelection(
        val recommenderId: String,
        val visitorId: String,
        val categoryId: String?) :
        ProductSelection(null), Parcelable {

    companion object {
        /**
         * Same key as the category parameter in CategoryProductSelection.buildApiUrl.
         */
        const val KEY_CATEGORY_ID = "cat"
        const val KEY_VISITOR_ID = "visitor_id"

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedProductSelection> =
                object : Parcelable.Creator<RecommendedProductSelection> {
                    override fun createFromParcel(source: Parcel) =
                            RecommendedProductSelection(source)

                    override fun newArray(size: Int) =
                            arrayOfNulls<RecommendedProductSelection>(size)
                }
    }

    /**
     * Reads recommenderId, visitorId and categoryId in write order; the first two must be non-null
     * or !! throws.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString())

    override fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        super.buildApiUrl(endpoints, uriBuilder)
        endpoints.appendFeaturedProducts(uriBuilder, recommenderId, visitorId, categoryId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recommenderId)
        dest.writeString(visitorId)
        dest.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the three recommender fields; the base fields are always null here, so they
     * cannot differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductSelection)
            return false;
        if (recommenderId != other.recommenderId)
            return false
        if (visitorId != other.visitorId)
            return false
        if (categoryId != other.categoryId)
            return false

        return true
    }


    override fun hashCode(): Int {
        var result = recommenderId.hashCode()
        result = 31 * result + visitorId.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    /**
     * Filtering and sorting are not offered: any call throws NotImplementedError, so callers must
     * check the selection type first.
     */
    override fun withSortingAndFilters(filters: FilterList, sortingOption: String?): ProductSelection {
        throw NotImplementedError("RecommendedProductSelection does not support filters")
    }
}
