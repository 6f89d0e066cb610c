package com.solletix.core.viewmodels

import com.solletix.core.SolletixApplication
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.util.BookmarkedStoresManager
import javax.inject.Inject

/**
 * A store row of a product's store availability list: the store and the product's stock there.
 */
class StoreAvailabilityItemViewModel(val storeAvailability: StoreAvailability) : StoreListItemViewModel(storeAvailability.store) {

    @Inject
    lateinit var bookmarkedStoresManager: BookmarkedStoresManager

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** True when the product can be bought in this store. */
    val isAvailable: Boolean
        get() = storeAvailability.availability.available == true

    /** The store's message about the product's stock, if any. */
    val availabilityMessage: String?
        get() = storeAvailability.availability.message
}
