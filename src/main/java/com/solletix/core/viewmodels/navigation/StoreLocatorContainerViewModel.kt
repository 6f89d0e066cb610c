/*
 * Chooses the navigation events for the store locator tab's container, both for requests from
 * outside and for requests raised inside its stack. Tab selection and the slide-over request both
 * build the overview fragment from title and 0. The first pushes it only onto an empty stack, and
 * the second replaces the whole stack with it. Content requests push their own fragment, and any
 * other request goes to the ContentItemContainerViewModel handling.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.StoreLocatorOverviewFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorSlideOverNavigationRequest

import io.reactivex.rxjava3.core.Observable

/**
 * title is passed to every overview fragment this class builds.
 */
class StoreLocatorContainerViewModel(val title: String) : ContentItemContainerViewModel() {

    /**
     * Selecting the tab builds the overview only when the stack is empty. Otherwise no event is
     * emitted, and the current stack stays as it is. The store locator's link (hs://storelocator)
     * starts the stack over at the overview.
     */
    override fun eventForExternalRequest(request: NavigationRequest, currentNavigationItems: List<NavigationController.NavigationItem>): Observable<Optional<NavigationController.NavigationEvent>> {
        // Observable.empty() completes without emitting, so the caller gets no event at all, not
        // an empty Optional.
        return when (request) {
            is SelectTabNavigationRequest -> if (currentNavigationItems.isNotEmpty()) Observable.empty() else Observable.just(Optional.of(NavigationController.NavigationEvent.push(StoreLocatorOverviewFragment.newInstance(title, 0) as NavigationControllerFragmentInterface)))
            is StoreLocatorSlideOverNavigationRequest -> Observable.just(Optional.of(NavigationController.NavigationEvent.set(StoreLocatorOverviewFragment.newInstance(title, 0) as NavigationControllerFragmentInterface)))
            else -> super.eventForExternalRequest(request, currentNavigationItems)
        }
    }

    /**
     * Pushes the fragment for any ContentNavigationRequest without looking at navigationItems.
     * Other requests return the parent's result, which may be null.
     */
    override fun eventOverrideForNavigationRequest(navigationRequest: NavigationRequest, navigationItems: List<NavigationController.NavigationItem>): NavigationController.NavigationEvent? {
        return when (navigationRequest) {
            is ContentNavigationRequest -> NavigationController.NavigationEvent.push(navigationRequest.fragment)
            else -> super.eventOverrideForNavigationRequest(navigationRequest, navigationItems)
        }
    }
}
