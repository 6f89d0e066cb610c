/*
 * Pairs a recommended product selection with an optional display title and makes the pair
 * parcelable. The instance factory builds it from a Recommendations response only when enough data
 * is present, and returns null otherwise.
 */
package com.solletix.core.library.productselections

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.jsonmodels.Recommendations

class RecommendedProductDetails(val selection: RecommendedProductSelection, val recommendedTitle: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedProductDetails> =
                object : Parcelable.Creator<RecommendedProductDetails> {
                    override fun createFromParcel(source: Parcel) =
                            RecommendedProductDetails(source)

                    override fun newArray(size: Int) =
                            arrayOfNulls<RecommendedProductDetails>(size)
                }

        fun instance(recommendations: Recommendations?, visitorId: String?, categoryId: String?): RecommendedProductDetails? {
            // Needs a non-empty recommender id and a non-empty visitor id; categoryId and the
            // title may be null, e.g. an empty visitorId yields null.
            return if (recommendations != null && !recommendations.recommender_id.isNullOrEmpty() &&
                    !visitorId.isNullOrEmpty()) {
                RecommendedProductDetails(
                        RecommendedProductSelection(recommendations.recommender_id, visitorId, categoryId),
                        recommendations.title)
            } else {
                null
            }
        }
    }

    /**
     * Reads the selection and then the title, matching writeToParcel; the selection must be
     * present or !! throws.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<RecommendedProductSelection>(RecommendedProductSelection::class.java.classLoader)!!,
            source.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selection, flags)
        parcel.writeString(recommendedTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
