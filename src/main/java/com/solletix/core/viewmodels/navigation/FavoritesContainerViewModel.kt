package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.FavoritesFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.FavoritesNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Navigation of the favourites tab. Selecting the tab shows the favourites when the stack is
 * empty; the favourites' request (a deep link) starts the stack over at them.
 */
class FavoritesContainerViewModel : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest -> Observable.just(
            if (currentNavigationItems.isEmpty()) Optional.of(NavigationController.NavigationEvent.push(FavoritesFragment()))
            else Optional.empty()
        )
        is FavoritesNavigationRequest -> Observable.just(Optional.of(NavigationController.NavigationEvent.set(request.fragment)))
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }
}
