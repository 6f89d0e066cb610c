package com.solletix.core.library.wishlist

import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.WishListRepository

import io.reactivex.rxjava3.core.Observable

/** The user's favourites (wish list) as the screens see them. */
interface UserWishListDataController {
    /** Adds the product to the wish list, or removes it when it is in the list. */
    fun toggleState(product: Product)

    /**
     * The product ids in the wish list with the toggles still on their way to the list applied,
     * and the list's items as last loaded.
     */
    fun effectiveProducts(): Observable<Pair<Set<String>, List<WishListRepository.WishListItem>>>
}
