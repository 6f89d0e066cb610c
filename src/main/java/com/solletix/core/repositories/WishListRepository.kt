/*
 * Holds the wish-list operations whose fetch, add and remove calls return RxJava Observables,
 * which subclasses must supply. The one concrete method, parseWishList, turns a JSON wish list
 * into the WishList and WishListItem models by running each item's product through a
 * ProductParser. Spec carries a list type string through an Android Parcel so it can serve as a
 * DetailedProductDatasourceFactory.Spec, and two Specs are equal exactly when their listType
 * strings match.
 */
package com.solletix.core.repositories

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.jsonmodels.Wish_list
import com.solletix.core.jsonmodels.Wish_list_item
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

abstract class WishListRepository
{
    abstract fun getItems(listId: String): Observable<Optional<WishList>>
    abstract fun addProduct(productId: String, listId: String) : Observable<*>
    abstract fun removeItem(itemId: String, listId: String) : Observable<*>

    fun parseWishList(productParser: ProductParser, wishList: Wish_list): WishList
    {
        // The list is presized to the JSON item count, so adding every item never triggers a
        // resize.
        val wishlistItems = ArrayList<WishListItem>(wishList.items.size)

        for (item in wishList.items)
        {
            // Each product gets a new DataCore, so no DataCore is shared between items.
            val dataCore = DataCore()
            // The cast throws ClassCastException if the parser returns anything other than a
            // Product.
            val product = productParser.parse(dataCore, item.product) as Product

            wishlistItems.add(WishListItem(item.id, item.product.id, product))
        }

        // item_count is copied as given from the JSON; it is not recomputed from the parsed list
        // size.
        return WishList(
            wishList.item_count,
            wishlistItems
        )
    }

    class Spec(val listType: String) : DetailedProductDatasourceFactory.Spec
    {
        // Reads fields in the same order writeToParcel writes them; the !! throws if the parcel
        // holds a null string.
        constructor(source: Parcel) : this(
            source.readString()!!
        )

        // The value is 0, since no file descriptors are written.
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int)
        {
            dest.writeString(listType)
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Spec

            if (listType != other.listType) return false

            return true
        }

        // Every Spec hashes to its class's hash, so Specs that are equal by listType always share
        // a hash code, as equals requires.
        override fun hashCode(): Int
        {
            return javaClass.hashCode()
        }

        companion object {
            /**
             * Android looks up this static CREATOR field to rebuild Spec instances from a Parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<Spec> = object :
                Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }

    data class WishList(var item_count : Int,
                        var wishListItems: List<WishListItem>)
    data class WishListItem(var id: String?, var productId : String, var product : Product)
}
