package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.FragmentResultHandler
import com.solletix.core.fragments.SortingAndFilterListFragment
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * Shows the sorting options and filters of a product list in the slide-over, with the ones
 * chosen so far; what is chosen there goes to [fragmentResultHandler] (the list's view model).
 */
class SortingAndFilterListRequest(
    val productSelection: ProductSelection,
    val selectedFilters: FilterList?,
    val selectedSorting: String?,
    override val fragmentResultHandler: FragmentResultHandler
) : SlideOverNavigationRequest, HasFragmentResultHandler {

    override fun getFragment(): FragmentInterface =
        SortingAndFilterListFragment.newInstance(productSelection, selectedFilters, selectedSorting)

    companion object {
        /** A request for the latest list at each click of a filter button. */
        fun onClicks(clicks: Observable<*>, lists: Observable<FilterableProductListViewModel>): Observable<NavigationRequest> =
            clicks.withLatestFrom(lists) { _, list -> list }.switchMap { list ->
                list.selectedFilterListAndSorting.take(1).map { selection ->
                    SortingAndFilterListRequest(list.baseProductSelection, selection.first.valueOrNull, selection.second.valueOrNull, list)
                }
            }
    }
}
