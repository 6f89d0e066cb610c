package com.solletix.core.library.wishlist

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.UserWishListRepository
import com.solletix.core.repositories.WishListRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The effective account's wish list: the server's list for a logged-in account, the device's for
 * a guest. A toggle shows at once and stays pending until the reloaded list shows it; a failed
 * toggle is taken back.
 */
@Singleton
class DefaultUserWishListDataController @Inject constructor(
    private val accountManager: AccountManager,
    private val userWishListRepository: UserWishListRepository,
    @Suppress("UNUSED_PARAMETER") productRepository: ProductRepository,
    @Named("mainThread") private val mainThread: Scheduler,
    @Suppress("UNUSED_PARAMETER") securePreferences: SecurePreferences,
    private val analyticsTracker: AnalyticsTracker,
    @Suppress("UNUSED_PARAMETER") storeConfiguration: StoreConfiguration,
    @Suppress("UNUSED_PARAMETER") storefrontApiController: StorefrontApiController,
) : UserWishListDataController {

    /** Product id to whether it is wanted in the list, for toggles the list does not show yet. */
    private val pending = BehaviorSubject.createDefault(emptyMap<String, Boolean>())
    private val reload = BehaviorSubject.createDefault(Unit)

    private val items: Observable<List<WishListRepository.WishListItem>> =
        Observable.combineLatest(accountManager.effectiveAccount(), reload) { account, _ -> account }
            .switchMap { account ->
                userWishListRepository.getItems(isLoggedIn(account), listId(account))
                    .map { it.map { list -> list.wishListItems }.orElse(emptyList()) }
            }
            .observeOn(mainThread)
            // A toggle the loaded list shows is no longer pending.
            .doOnNext { list ->
                val ids = list.map { it.productId }.toSet()
                pending.onNext(pending.value!!.filter { (productId, wanted) -> wanted != (productId in ids) })
            }
            .replay(1)
            .refCount()

    override fun effectiveProducts(): Observable<Pair<Set<String>, List<WishListRepository.WishListItem>>> =
        Observable.combineLatest(items, pending) { list, changes ->
            val ids = list.map { it.productId }.toMutableSet()
            changes.forEach { (productId, wanted) -> if (wanted) ids.add(productId) else ids.remove(productId) }
            Pair<Set<String>, List<WishListRepository.WishListItem>>(ids, list)
        }

    override fun toggleState(product: Product) {
        Observable.zip(effectiveProducts().take(1), accountManager.effectiveAccount().take(1)) { state, account -> state to account }
            .subscribe { (state, account) ->
                val (ids, list) = state
                val add = product.id !in ids
                pending.onNext(pending.value!! + (product.id to add))
                val repository = userWishListRepository.repository(isLoggedIn(account))
                val request = if (add) {
                    repository.addProduct(product.id, listId(account))
                } else {
                    val itemId = list.firstOrNull { it.productId == product.id }?.id ?: product.id
                    repository.removeItem(itemId, listId(account))
                }
                val info = AnalyticsFavoritesProductInfo(product.sku, product.name, product.pricing)
                request.observeOn(mainThread).subscribe({}, {
                    pending.onNext(pending.value!! - product.id)
                }, {
                    if (add) analyticsTracker.eventAddedProductToFavorites(info) else analyticsTracker.eventRemovedProductFromFavorites(info)
                    reload.onNext(Unit)
                })
            }
    }

    private fun isLoggedIn(account: Account): Boolean = !account.isGuest && account.userWishListId != null

    private fun listId(account: Account): String =
        if (isLoggedIn(account)) account.userWishListId!! else UserWishListRepository.LOCAL_LIST_ID
}
