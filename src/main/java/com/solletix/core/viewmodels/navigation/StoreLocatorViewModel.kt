package com.solletix.core.viewmodels.navigation

import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.StoreLocatorDetailFragment
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.storelocator.Store
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.repositories.LocationProvider
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.StoreListViewModel.LocationPermission
import com.solletix.core.viewmodels.navigation.StoreListViewModel.NearbyStoreParams
import com.solletix.core.viewmodels.navigation.StoreListViewModel.Section
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionSpec
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionsState
import com.solletix.core.viewmodels.navigation.StoreListViewModel.VisibleView
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import com.solletix.core.views.StoreListItemsViewModel
import com.solletix.core.views.util.formatDoubleAsCoordinate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The store locator overview: the stores in three sections (search results, nearby stores, all
 * stores) shown as rows of [storeListItems], and its search field. The sections start
 * [SectionsState.INITIAL] (nothing loaded) and are replaced as lists arrive. The nearby section
 * lists the stores near the device's location once the location permission is granted (asked for
 * once, after the popover); without it the section stays empty. A tapped store opens its detail.
 */
class StoreLocatorViewModel(val dependencies: Dependencies, val title: String) : StoreListViewModel, FragmentViewModel {

    val searchViewModel = StoreSearchViewModel(dependencies.storeSearchDependencies)

    val storeListItems = StoreListItemsViewModel()

    private val sectionsState = BehaviorSubject.createDefault(SectionsState.INITIAL)
    private val visibleView = BehaviorSubject.createDefault(VisibleView.SKELETON_LOADING)
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val locationPermission = BehaviorSubject.createDefault(LocationPermission.UNKNOWN)
    private val disposables = CompositeDisposable()

    fun sectionsState(): Observable<SectionsState> = sectionsState

    fun visibleView(): Observable<VisibleView> = visibleView

    fun locationPermission(): Observable<LocationPermission> = locationPermission

    /** The location popover shows once, while the permission is neither granted nor refused. */
    fun shouldShowLocationPopover(): Boolean =
        locationPermission.value == LocationPermission.UNKNOWN && !dependencies.preferences.getBoolean(StoreListViewModel.POPOVER_SHOWN_TO_USER, false)

    fun onLocationPopoverShown() = dependencies.preferences.putBoolean(StoreListViewModel.POPOVER_SHOWN_TO_USER, true)

    /** "Yes" on the popover asks for the permission; "no" leaves the list of all stores. */
    fun onClosePopover(userAccepted: Boolean) =
        locationPermission.onNext(if (userAccepted) LocationPermission.REQUESTED else LocationPermission.DENIED)

    /** The answer to the permission request; a refusal without a rationale to show is final. */
    fun onLocationPermissionResult(granted: Boolean, shouldShowRationale: Boolean) {
        if (!granted && !shouldShowRationale) dependencies.preferences.putBoolean(StoreListViewModel.LOCATION_PERMISSION_DENIED_ON_SYSTEM_LEVEL, true)
        locationPermission.onNext(if (granted) LocationPermission.GRANTED else if (shouldShowRationale) LocationPermission.DENIED else LocationPermission.DENIED_ON_SYSTEM_LEVEL)
    }

    /** Shows the sections in [storeListItems] as they change; true when the rows changed. */
    fun updateList(state: SectionsState): Boolean =
        storeListItems.updateList(StoreListItemsViewModel.ListUpdateParams(state, state.searchResultsQuery, Section.values().toList()))

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        dependencies.storeRepository.getStores("", null).subscribe({ stores ->
            update(sectionsState.value!!.copy(allStoresSection = SectionSpec(Section.ALL_STORES, rows(stores))))
            visibleView.onNext(VisibleView.RESULT)
        }, {
            visibleView.onNext(VisibleView.LOADING_FAILED)
        }).addTo(disposables)
        searchViewModel.executedQueries()
            .doOnNext { visibleView.onNext(VisibleView.RESULT_LOADING) }
            .switchMap { query -> dependencies.storeRepository.getStores(query, null).onErrorReturnItem(emptyList()).map { query to it } }
            .subscribe { (query, stores) ->
                update(sectionsState.value!!.copy(searchResultsSection = SectionSpec(Section.SEARCH_RESULT, rows(stores)), searchResultsQuery = query))
                visibleView.onNext(VisibleView.RESULT)
            }.addTo(disposables)
        // Clearing the field leaves the search.
        searchViewModel.query().filter { it.isEmpty() }.subscribe {
            update(sectionsState.value!!.copy(searchResultsSection = SectionSpec.SEARCH_EMPTY, searchResultsQuery = null))
        }.addTo(disposables)
        locationPermission.onNext(when {
            dependencies.locationProvider.isLocationPermissionGranted() -> LocationPermission.GRANTED
            dependencies.preferences.getBoolean(StoreListViewModel.LOCATION_PERMISSION_DENIED_ON_SYSTEM_LEVEL, false) -> LocationPermission.DENIED_ON_SYSTEM_LEVEL
            else -> LocationPermission.UNKNOWN
        })
        // With the permission, the stores near the device's current location.
        locationPermission.filter { it == LocationPermission.GRANTED }.take(1)
            .switchMap { currentLocation() }
            .switchMap { location ->
                val params = NearbyStoreParams(location.longitude.formatDoubleAsCoordinate(), location.latitude.formatDoubleAsCoordinate(), dependencies.storeConfiguration.nearbyStoresMaxDistance, NEARBY_STORES_LIMIT)
                dependencies.storeRepository.getStores("", params).onErrorReturnItem(emptyList())
            }
            .subscribe { stores -> update(sectionsState.value!!.copy(nearbyStoresSection = SectionSpec(Section.NEARBY_STORES, rows(stores)))) }
            .addTo(disposables)
    }

    /** The device's current location; nothing without a fix. */
    private fun currentLocation(): Observable<Location> = Observable.create { emitter ->
        dependencies.locationProvider.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location -> location?.let { emitter.onNext(it) }; emitter.onComplete() }
            .addOnFailureListener { emitter.onComplete() }
    }

    private fun update(state: SectionsState) = sectionsState.onNext(state)

    private fun rows(stores: List<Store>) = stores.map { StoreListItemViewModel(it) }

    /** Opens the detail of the tapped store. */
    fun onStoreTapped(item: StoreListItemViewModel) {
        val storeId = item.store?.id?.storeId ?: return
        navigationRequests.onNext(object : ContentNavigationRequest {
            override val fragment: NavigationControllerFragmentInterface = StoreLocatorDetailFragment.newInstance(storeId)
        })
    }

    override fun onResume() {}

    override fun onPause() {}

    fun onDestroy() = disposables.clear()

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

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
        val locationProvider: LocationProvider,
    )

    companion object {
        const val NEARBY_STORES_LIMIT = 5
    }
}
