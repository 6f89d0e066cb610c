/*
 * Turns a sections state and search query into one flat row list for a store list, plus a separate
 * list of stores for the map. Callers pass ListUpdateParams to updateList, which rebuilds both
 * lists from scratch and emits a SomethingChangedEvent on the subject that collectionChanges
 * returns. Observers then read rows through objectCount and getObject. The map list takes the
 * first non-empty source, in the order search results, nearby stores, all stores, or holds a
 * single no-results item.
 */
package com.solletix.core.views

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import com.solletix.core.viewmodels.base.CollectionViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class StoreListItemsViewModel @Inject constructor() : CollectionViewModel<StoreListItemViewModel> {

    data class ListUpdateParams(
        val sectionsState: StoreListViewModel.SectionsState,
        val query: String?,
        val sectionsToShow: List<StoreListViewModel.Section>,
    )

    init {
        /**
         * Injection runs at construction, so resources is set before updateList can call
         * getSectionLabel.
         */
        SolletixApplication.getComponent().inject(this)
    }

    @Inject
    lateinit var resources: Resources

    /**
     * A PublishSubject does not replay, so a subscriber added after an update misses that event
     * and must read the current rows directly.
     */
    val change: PublishSubject<CollectionChangeEvent> = PublishSubject.create()
    /**
     * Counts header and no-results rows as well as stores.
     */
    override val objectCount: Int
        get() = viewModels.size

    private val viewModels = arrayListOf<StoreListItemViewModel>()
    /**
     * Last accepted params; stays null until the first non-INITIAL update, so that update always
     * rebuilds.
     */
    private var listUpdateParams: ListUpdateParams? = null

    /**
     * Unlike viewModels, this list holds no headers and mirrors at most one section.
     */
    val mapViewModels = arrayListOf<StoreListItemViewModel>()

    override fun getObject(index: Int): StoreListItemViewModel = viewModels[index]

    override fun collectionChanges(): Observable<CollectionChangeEvent> = change

    // The map only holds a single no-results item (view type 3)
    fun isMapNoResultsActive(): Boolean {
        return mapViewModels.size == 1 && mapViewModels[0].viewType == 3
    }

    /**
     * Only valid while isMapNoResultsActive is true; otherwise index 0 may be missing or not a
     * no-results item.
     */
    fun getNoResultsQueryString(): String {
        return (mapViewModels[0] as StoreNoResultsItemViewModel).query
    }

    fun updateList(listUpdateParams: ListUpdateParams): Boolean {
        // Data class equality compares all three fields, sectionsToShow included; an equal update
        // or an INITIAL state leaves both lists untouched, emits nothing and returns false.
        if (this.listUpdateParams == listUpdateParams || listUpdateParams.sectionsState == StoreListViewModel.SectionsState.INITIAL) {
            return false
        } else {
            this.listUpdateParams = listUpdateParams
            // Both lists are cleared before rebuilding, so rows never accumulate across updates.
            viewModels.clear()
            mapViewModels.clear()
            val searchListOfStores = listUpdateParams.sectionsState.searchResultsSection.listOfStores
            val nearbyListOfStores = listUpdateParams.sectionsState.nearbyStoresSection.listOfStores
            val allListOfStores = listUpdateParams.sectionsState.allStoresSection.listOfStores

            // Example: query "x", zero search results and two nearby stores gives the rows
            // [no-results, nearby header, store, store], while the map keeps only the no-results
            // item.
            if (searchListOfStores != null && listUpdateParams.query?.isNotEmpty() == true) {
                if (searchListOfStores.isNotEmpty()) {
                    val label = getSectionLabel(
                        StoreListViewModel.Section.SEARCH_RESULT,
                        listUpdateParams.query,
                        searchListOfStores.size
                    )
                    viewModels.add(
                        StoreHeaderItemViewModel(
                            label,
                            StoreListViewModel.Section.SEARCH_RESULT,
                        )
                    )
                    viewModels.addAll(searchListOfStores)
                    mapViewModels.addAll(searchListOfStores)
                } else {
                    // Each list gets its own no-results instance.
                    mapViewModels.add(StoreNoResultsItemViewModel(listUpdateParams.query))
                    viewModels.add(StoreNoResultsItemViewModel(listUpdateParams.query))
                }
            }
            if (!nearbyListOfStores.isNullOrEmpty()) {
                val label = getSectionLabel(
                    StoreListViewModel.Section.NEARBY_STORES,
                    listUpdateParams.query,
                    nearbyListOfStores.size
                )
                viewModels.add(
                    StoreHeaderItemViewModel(
                        label,
                        StoreListViewModel.Section.NEARBY_STORES,
                    )
                )
                viewModels.addAll(nearbyListOfStores)
                // Nearby stores reach the map only when the search step added nothing to it.
                if (mapViewModels.isEmpty()) {
                    mapViewModels.addAll(nearbyListOfStores)
                }
            }
            if (!allListOfStores.isNullOrEmpty()) {
                val label = getSectionLabel(
                    StoreListViewModel.Section.ALL_STORES,
                    listUpdateParams.query,
                    allListOfStores.size
                )
                viewModels.add(
                    StoreHeaderItemViewModel(
                        label,
                        StoreListViewModel.Section.ALL_STORES,
                    )
                )
                viewModels.addAll(allListOfStores)
                // All stores are a map fallback only when both search and nearby added nothing.
                if (mapViewModels.isEmpty()) {
                    mapViewModels.addAll(allListOfStores)
                }
            }
            // Emitted once per rebuild, after both lists are complete.
            change.onNext(SomethingChangedEvent())
            return true
        }
    }

    private fun getSectionLabel(
        section: StoreListViewModel.Section,
        query: String?,
        resultCount: Int?
    ): String = when (section) {
        // The format arguments are passed as the result count first, then the query.
        StoreListViewModel.Section.SEARCH_RESULT -> resources.getString(
            R.string.store_locator_search_results_list_title_with_query,
            resultCount,
            query
        )
        StoreListViewModel.Section.NEARBY_STORES -> resources.getString(R.string.store_locator_nearby_stores_list_title)
        StoreListViewModel.Section.ALL_STORES -> resources.getString(R.string.store_locator_all_stores_list_title)
    }

}
