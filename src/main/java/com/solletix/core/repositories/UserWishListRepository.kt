package com.solletix.core.repositories

import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The wish list of the effective account: a logged-in account's list is on the server, a guest's
 * on this device.
 */
@Singleton
class UserWishListRepository @Inject constructor(
    private val localWishListRepository: LocalWishListRepository,
    private val remoteWishListRepository: RemoteWishListRepository,
    @Suppress("UNUSED_PARAMETER") storeConfiguration: StoreConfiguration,
    private val crashReporter: CrashReporter,
) {
    companion object {
        /** The id of the guest's list on this device. */
        const val LOCAL_LIST_ID = "local_wish_list"
    }

    fun repository(loggedIn: Boolean): WishListRepository =
        if (loggedIn) remoteWishListRepository else localWishListRepository

    /** The list; a failure to load it is reported and read as an empty list. */
    fun getItems(loggedIn: Boolean, listId: String): Observable<Optional<WishListRepository.WishList>> =
        repository(loggedIn).getItems(listId)
            .doOnError { crashReporter.reportNonFatal(it) }
            .onErrorReturnItem(Optional.empty())
}
