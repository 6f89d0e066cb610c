/*
 * Flattens a store locator's sections state into one list of header, store and no-results rows,
 * and separately picks the rows a map should show. updateList is the only method that rebuilds
 * viewModels and mapViewModels, and it then emits a SomethingChangedEvent through change, which
 * collectionChanges exposes. The CollectionViewModel accessors read viewModels by index, while the
 * two map helpers read mapViewModels.
 */
package com.solletix.core.views

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.StoreItemViewModel
import com.solletix.core.viewmodels.StoreLocatorItemViewModel
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import com.solletix.core.viewmodels.base.CollectionViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel.Section.ALL_STORES
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel.Section.NEARBY_STORES
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel.Section.SEARCH_RESULT
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

class StoreLocatorItemsViewModel : CollectionViewModel<StoreLocatorItemViewModel> {
    init {
        // Injection runs at construction so resources is set before updateList calls
        // getSectionLabel; reading the lateinit earlier throws.
        SolletixApplication.getComponent().inject(this)
    }

    @Inject
    lateinit var resources : Resources

    var viewModels = ArrayList<StoreLocatorItemViewModel>()
    /**
     * Holds the first section with rows, in the order search, nearby, all stores, or a single
     * no-results row when the search section is present but empty.
     */
    var mapViewModels = ArrayList<StoreLocatorItemViewModel>()

    /**
     * Last accepted parameters, compared by data class equality to skip repeated updates.
     */
    var listUpdateParams: ListUpdateParams? = null
    /**
     * A PublishSubject only delivers to current subscribers, so a subscriber added after onNext
     * misses that change.
     */
    val change = PublishSubject.create<CollectionChangeEvent>()

    data class ListUpdateParams(val sectionsState: StoreLocatorViewModel.SectionsState, val query: String?)

    fun updateList(listUpdateParams: ListUpdateParams): Boolean {

        // Returns false without clearing or emitting when the params equal the last accepted ones
        // or the state is INITIAL, so both lists keep their previous rows.
        if (this.listUpdateParams == listUpdateParams ||
                listUpdateParams.sectionsState == StoreLocatorViewModel.SectionsState.INITIAL)
            return false

        this.listUpdateParams = listUpdateParams

        viewModels.clear()
        mapViewModels.clear()

        val searchResultsStoreItemViewModels = listUpdateParams.sectionsState.searchResultsSection.listOfStores
        val nearbyStoreItemViewModels = listUpdateParams.sectionsState.nearbyStoresSection.listOfStores
        val allStoreItemViewModels = listUpdateParams.sectionsState.allStoresSection.listOfStores

        // A null search section adds nothing, while an empty one adds a no-results row to each
        // list instead of a header.
        if (searchResultsStoreItemViewModels != null) {
            if (!searchResultsStoreItemViewModels.isEmpty()) {
                viewModels.add(StoreHeaderItemViewModel(getSectionLabel(SEARCH_RESULT, listUpdateParams.query, searchResultsStoreItemViewModels.size),
                        SEARCH_RESULT))
                viewModels.addAll(searchResultsStoreItemViewModels)
                mapViewModels.addAll(searchResultsStoreItemViewModels)
            } else {
                mapViewModels.add(StoreNoResultsItemViewModel(listUpdateParams.query))
                viewModels.add(StoreNoResultsItemViewModel(listUpdateParams.query))
            }
        }

        if (nearbyStoreItemViewModels != null && !nearbyStoreItemViewModels.isEmpty()) {
            viewModels.add(StoreHeaderItemViewModel(getSectionLabel(NEARBY_STORES, listUpdateParams.query, nearbyStoreItemViewModels.size), NEARBY_STORES))
            viewModels.addAll(nearbyStoreItemViewModels)
            // Nearby rows reach the map only if nothing earlier filled it. For example, search
            // null, nearby 3 and all 10 give 15 list rows (two headers) and 3 map rows.
            if (mapViewModels.isEmpty()) {
                mapViewModels.addAll(nearbyStoreItemViewModels)
            }
        }

        if (allStoreItemViewModels != null && !allStoreItemViewModels.isEmpty()) {
            viewModels.add(StoreHeaderItemViewModel(getSectionLabel(ALL_STORES, listUpdateParams.query, allStoreItemViewModels.size), ALL_STORES))
            viewModels.addAll(allStoreItemViewModels)
            if (mapViewModels.isEmpty()) {
                mapViewModels.addAll(allStoreItemViewModels)
            }
        }

        change.onNext(SomethingChangedEvent())

        return true
    }

    private fun getSectionLabel(section: StoreLocatorViewModel.Section, query: String?, resultCount: Int?) =
        when (section) {
            // Only the search title takes the count and query as format arguments.
            SEARCH_RESULT -> resources.getString(R.string.store_locator_search_results_list_title_with_query, resultCount, query)
            ALL_STORES -> resources.getString(R.string.store_locator_all_stores_list_title)
            NEARBY_STORES -> resources.getString(R.string.store_locator_nearby_stores_list_title)
        }


    override fun getObjectCount(): Int {
        return viewModels.size
    }

    override fun getObject(index: Int): StoreLocatorItemViewModel {
       return viewModels[index]
    }

    override fun collectionChanges(): Observable<CollectionChangeEvent> {
        return change
    }

    /**
     * True only when the map holds exactly one row whose viewType is 2.
     */
    fun isMapNoResultsActive() = mapViewModels.size == 1 && mapViewModels[0].viewType == 2

    fun getNoResultsQueryString() : String? {
        // Throws if mapViewModels is empty or its first row is not a StoreNoResultsItemViewModel.
        return (mapViewModels[0] as StoreNoResultsItemViewModel).query
    }

}
