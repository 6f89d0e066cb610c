package com.solletix.core.viewmodels.navigation

import android.content.Context
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.StoreItemViewModel
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The store locator overview: its store lists in three sections (search results, nearby stores,
 * all stores) and its search field. The sections start [SectionsState.INITIAL] (nothing loaded)
 * and are replaced as lists arrive.
 */
class StoreLocatorViewModel(val dependencies: Dependencies, val title: String) {

    enum class Section { ALL_STORES, NEARBY_STORES, SEARCH_RESULT }

    /** One section; a null list means not loaded yet. */
    data class SectionSpec(val section: Section, val listOfStores: List<StoreItemViewModel>?)

    data class SectionsState(
        val allStoresSection: SectionSpec,
        val nearbyStoresSection: SectionSpec,
        val searchResultsSection: SectionSpec,
        val searchResultsQuery: String?
    ) {
        companion object {
            @JvmField
            val INITIAL = SectionsState(
                SectionSpec(Section.ALL_STORES, null),
                SectionSpec(Section.NEARBY_STORES, null),
                SectionSpec(Section.SEARCH_RESULT, null),
                null
            )
        }
    }

    val searchViewModel = StoreSearchViewModel(dependencies.storeSearchDependencies)

    private val sectionsState = BehaviorSubject.createDefault(SectionsState.INITIAL)

    fun sectionsState(): Observable<SectionsState> = sectionsState

    fun setAllStores(stores: List<StoreItemViewModel>) {
        sectionsState.onNext(sectionsState.value!!.copy(allStoresSection = SectionSpec(Section.ALL_STORES, stores)))
    }

    fun setNearbyStores(stores: List<StoreItemViewModel>) {
        sectionsState.onNext(sectionsState.value!!.copy(nearbyStoresSection = SectionSpec(Section.NEARBY_STORES, stores)))
    }

    fun setSearchResults(query: String, stores: List<StoreItemViewModel>) {
        sectionsState.onNext(sectionsState.value!!.copy(searchResultsSection = SectionSpec(Section.SEARCH_RESULT, stores), searchResultsQuery = query))
    }

    /** Leaves the search: the search section goes back to not loaded. */
    fun clearSearchResults() {
        sectionsState.onNext(sectionsState.value!!.copy(searchResultsSection = SectionSpec(Section.SEARCH_RESULT, null), searchResultsQuery = null))
    }

    class Dependencies @Inject constructor(
        val context: Context,
        val storeSearchDependencies: StoreSearchViewModel.Dependencies,
        val storeRepository: IStoreRepository,
        val storeConfiguration: StoreConfiguration,
        val storefrontApiController: StorefrontApiController,
        val preferences: Preferences,
        val resources: Resources,
        val storeTheme: StoreTheme,
        val crashReporter: CrashReporter,
    )
}
