package com.solletix.core.viewmodels.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.SearchFragment
import com.solletix.core.fragments.navigation.SearchContainerFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Navigation of the search tab. Selecting the tab shows the search screen when the stack is
 * empty; a search request starts the stack over at a search for its query.
 */
class SearchContainerViewModel : ContentItemContainerViewModel() {

    /** SearchContainerFragment keeps the first request under its own key. */
    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        super.onCreate(fragment, savedInstanceState)
        if (initialRequest == null) {
            initialRequest = fragment.arguments?.getParcelable(SearchContainerFragment.KEY_CHILD_ARGUMENTS)
        }
    }

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest -> Observable.just(
            if (currentNavigationItems.isEmpty()) Optional.of(NavigationController.NavigationEvent.push(SearchFragment.newInstance()))
            else Optional.empty()
        )
        is SearchNavigationRequest -> Observable.just(
            Optional.of(NavigationController.NavigationEvent.set(SearchFragment.newInstance(request.query ?: "")))
        )
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }
}
