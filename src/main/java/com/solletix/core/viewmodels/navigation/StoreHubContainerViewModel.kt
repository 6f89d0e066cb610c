/*
 * Handles navigation for a store hub tab. Selecting the tab pushes a store hub fragment for
 * storeId only when the stack is empty; otherwise nothing happens. Any other external request goes
 * to the parent. Content requests are always pushed before the parent's override is consulted.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.storehub.StoreHubFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest

import io.reactivex.rxjava3.core.Observable

/**
 * storeId may be null and is handed unchanged to each store hub fragment that is created.
 */
class StoreHubContainerViewModel (val storeId: String?) :
        ContentItemContainerViewModel() {

    override fun eventForExternalRequest(request: NavigationRequest, currentNavigationItems: List<NavigationController.NavigationItem>): Observable<Optional<NavigationController.NavigationEvent>> {

        if(request is SelectTabNavigationRequest){
                // Only an empty tab gets the store hub pushed
                if(currentNavigationItems.isNotEmpty()) {
                    return Observable.just(Optional.empty())
                } else {
                    val event = NavigationController.NavigationEvent.push(
                            StoreHubFragment.newInstance(storeId, false)
                    )
                    return Observable.just(Optional.of(event))
                }
        }

        return super.eventForExternalRequest(request, currentNavigationItems)
    }

    /**
     * Because content requests return here first, the parent's override only sees non-content
     * requests.
     */
    override fun eventOverrideForNavigationRequest(navigationRequest: NavigationRequest, navigationItems: List<NavigationController.NavigationItem>): NavigationController.NavigationEvent? {

        if(navigationRequest is ContentNavigationRequest){
            return NavigationController.NavigationEvent.push(navigationRequest.fragment)
        }

        return super.eventOverrideForNavigationRequest(navigationRequest, navigationItems)
    }
}
