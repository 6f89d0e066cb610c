package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * View model to display a list of products in a catalog.
 */
interface CatalogBrowsePageFragmentViewModel : FragmentViewModel {

	/*******************************************************************************************************************
	 *
	 *  State / Outputs
	 *
	 ********************************************************************************************************************/

	fun asFilterableVM(): FilterableProductListViewModel? {
		// Defaults to null, meaning the page offers no filtering unless an implementation
		// overrides this.
		return null
	}

	/**
	 * Defaults to a single false so callers can always subscribe, even without sorting or filters.
	 */
	fun hasSortingOrFilters(): Observable<Boolean> {
		return Observable.just(false)
	}

	/*******************************************************************************************************************
	 *
	 *  Inputs / Actions
	 *
	 ********************************************************************************************************************/

	/**
	 * Signal this view model as been detached or reattached.
	 */
	fun onVisibilityWillChange(visible: Boolean)

	fun onPageScrolled(third: Float)
}
