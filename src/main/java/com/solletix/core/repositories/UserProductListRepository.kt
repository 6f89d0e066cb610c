package com.solletix.core.repositories

import com.solletix.core.library.room.Database
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.Product

import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's own product lists on this device (recently viewed, the guest's wish list), each an
 * ordered list of product ids, newest first. The Room schema of this build has no product-list
 * table, so the lists live as long as the app's process.
 */
@Singleton
class UserProductListRepository @Inject constructor(
    @Suppress("UNUSED_PARAMETER") database: Database,
    private val productRepository: ProductRepository,
) {
    companion object {
        const val LIST_RECENTLY_VIEWED = "recently_viewed"
        /** The recently viewed list keeps this many products; older ones drop off. */
        const val RECENTLY_VIEWED_CAPACITY = 20
    }

    private val lists = HashMap<String, BehaviorSubject<List<String>>>()

    private fun list(listType: String): BehaviorSubject<List<String>> = synchronized(lists) {
        lists.getOrPut(listType) { BehaviorSubject.createDefault(emptyList()) }
    }

    /** The product ids of the list, newest first, and again on each change. */
    fun productIds(listType: String): Observable<List<String>> = list(listType).hide()

    /** Puts the product first in the list (moving it there if it is in the list already). */
    fun add(listType: String, productId: String, capacity: Int = Int.MAX_VALUE) {
        val subject = list(listType)
        synchronized(subject) {
            subject.onNext((listOf(productId) + subject.value!!.filter { it != productId }).take(capacity))
        }
    }

    fun remove(listType: String, productId: String) {
        val subject = list(listType)
        synchronized(subject) {
            subject.onNext(subject.value!!.filter { it != productId })
        }
    }

    /** A product page was seen: it becomes the first of the recently viewed products. */
    fun recentlyViewed(productId: String) = add(LIST_RECENTLY_VIEWED, productId, RECENTLY_VIEWED_CAPACITY)

    /** The products of the list in list order, loaded (or taken from the cache) for each change. */
    fun products(listType: String): Observable<List<Product>> =
        productIds(listType).switchMap { ids ->
            if (ids.isEmpty()) Observable.just(emptyList())
            else Observable.zip(ids.map { product(it) }) { loaded -> loaded.map { it as Product } }
        }

    private fun product(productId: String): Observable<DetailedProduct> =
        RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(DetailedProduct.Identifier(productId))).take(1)
}
