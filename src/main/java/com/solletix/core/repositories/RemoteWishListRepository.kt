package com.solletix.core.repositories

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/** The logged-in account's wish lists on the server, in the account's session. */
class RemoteWishListRepository @Inject constructor(
    private val apiService: ApiService,
    private val productParser: ProductParser,
    private val accountManager: AccountManager,
    @Named("mainThread") private val mainThread: Scheduler,
) : WishListRepository() {

    /** The list with its products; empty when the server knows no such list for the account (404). */
    override fun getItems(listId: String): Observable<Optional<WishList>> {
        return accountManager.userSegmentsParameter()
            .switchMap { segments -> apiService.session.getWishList(listId, segments) }
            .map { Optional.of(parseWishList(productParser, it)) }
            .onErrorResumeNext { error: Throwable ->
                if (error is RequestOnSubscribe.HttpErrorThrowable && error.code() == 404) {
                    Observable.just(Optional.empty())
                } else {
                    Observable.error(error)
                }
            }
            .observeOn(mainThread)
    }

    override fun addProduct(productId: String, listId: String): Observable<*> =
        apiService.session.addWishListItem(listId, productId).observeOn(mainThread)

    override fun removeItem(itemId: String, listId: String): Observable<*> =
        apiService.session.deleteWishListItem(listId, itemId).observeOn(mainThread)
}
