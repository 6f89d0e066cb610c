package com.solletix.core.repositories

import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A wish list kept on this device (for a guest), as a user product list whose type is the list id;
 * an item's id is its product's id.
 */
@Singleton
class LocalWishListRepository @Inject constructor(
    private val userProductListRepository: UserProductListRepository,
    @Suppress("UNUSED_PARAMETER") productRepository: ProductRepository,
) : WishListRepository() {

    /** The list's products; the count is theirs, one product per id of the list. */
    override fun getItems(listId: String): Observable<Optional<WishList>> =
        userProductListRepository.products(listId).take(1).map { products ->
            Optional.of(WishList(products.size, products.map { WishListItem(it.id, it.id, it) }))
        }

    override fun addProduct(productId: String, listId: String): Observable<*> =
        Observable.fromCallable { userProductListRepository.add(listId, productId); productId }

    override fun removeItem(itemId: String, listId: String): Observable<*> =
        Observable.fromCallable { userProductListRepository.remove(listId, itemId); itemId }
}
