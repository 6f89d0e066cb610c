/*
 * Carries an optional product id across Android parcels as a ProductPurchaseContext; writeToParcel
 * and the Parcel constructor must stay in step on that single string.
 */
package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcel
import android.os.Parcelable

class StoreAvailabilityPurchaseContext(val productId: String?) : ProductPurchaseContext {

    /**
     * Reads back the one string writeToParcel wrote, so a null productId comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreAvailabilityPurchaseContext> {
        override fun createFromParcel(parcel: Parcel): StoreAvailabilityPurchaseContext {
            return StoreAvailabilityPurchaseContext(parcel)
        }

        override fun newArray(size: Int): Array<StoreAvailabilityPurchaseContext?> {
            return arrayOfNulls(size)
        }
    }

}
