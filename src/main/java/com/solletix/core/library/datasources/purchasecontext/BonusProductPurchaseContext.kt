package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcel
import android.os.Parcelable

/**
 * A product picked as the bonus item of a cart promotion; the cart line keeps [promotionId] as its
 * promotional product id.
 */
class BonusProductPurchaseContext(val promotionId: String?) : ProductPurchaseContext {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusProductPurchaseContext> {
        override fun createFromParcel(parcel: Parcel): BonusProductPurchaseContext {
            return BonusProductPurchaseContext(parcel)
        }

        override fun newArray(size: Int): Array<BonusProductPurchaseContext?> {
            return arrayOfNulls(size)
        }
    }
}
