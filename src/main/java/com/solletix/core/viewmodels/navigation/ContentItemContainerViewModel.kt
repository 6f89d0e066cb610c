package com.solletix.core.viewmodels.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Navigation of one tab's stack. It turns navigation requests into push/set events of the stack's
 * [NavigationController]: requests from outside the tab through [eventForExternalRequest], requests
 * of the stack's own screens through [eventForNavigationRequest]. Subclasses add their tab's rules
 * by overriding [eventOverrideForNavigationRequest] and [eventForExternalRequest].
 */
abstract class ContentItemContainerViewModel : FragmentViewModel {

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** The request the tab was opened with, read from the container fragment's arguments. */
    var initialRequest: ParcelableNavigationRequest? = null
        protected set

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        initialRequest = fragment.arguments?.getParcelable(INITIAL_REQUEST_BUNDLE_KEY)
    }

    override fun onResume() {}

    override fun onPause() {}

    /** Requests this container passes on to the main navigation. */
    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    /** Passes a request the stack does not handle on to the main navigation. */
    fun forward(request: NavigationRequest) {
        navigationRequests.onNext(request)
    }

    /**
     * The event for a request that comes from outside the tab (a deep link, a tab selection, the
     * initial request). By default it is the same as for a request of the stack itself; empty
     * means nothing navigates.
     */
    open fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> =
        Observable.just(Optional.ofNullable(eventForNavigationRequest(request, currentNavigationItems)))

    /**
     * The tab's own rule for a request, or null when it has none. The base container has none.
     */
    open fun eventOverrideForNavigationRequest(
        navigationRequest: NavigationRequest,
        navigationItems: List<NavigationController.NavigationItem>
    ): NavigationController.NavigationEvent? = null

    /**
     * The tab's rule for the request if it has one; otherwise a content request pushes its
     * fragment and any other request gives null (it is not this stack's to handle).
     */
    fun eventForNavigationRequest(
        navigationRequest: NavigationRequest,
        navigationItems: List<NavigationController.NavigationItem>
    ): NavigationController.NavigationEvent? =
        eventOverrideForNavigationRequest(navigationRequest, navigationItems)
            ?: (navigationRequest as? ContentNavigationRequest)?.let { NavigationController.NavigationEvent.push(it.fragment) }

    /**
     * Sets the stack to [roots] with the target event's fragments on top. Null when the target
     * event carries no fragments.
     */
    protected fun addRootFragments(
        target: NavigationController.NavigationEvent,
        vararg roots: NavigationControllerFragmentInterface
    ): NavigationController.NavigationEvent? {
        val fragments = target.fragments?.toList() ?: return null
        return NavigationController.NavigationEvent.set(*(roots.toList() + fragments).toTypedArray())
    }

    companion object {
        const val INITIAL_REQUEST_BUNDLE_KEY = "INITIAL_REQUEST_BUNDLE_KEY"

        /** The arguments of a container fragment opened with [request]. */
        @JvmStatic
        fun bundle(request: ParcelableNavigationRequest?): Bundle = Bundle().apply {
            putParcelable(INITIAL_REQUEST_BUNDLE_KEY, request)
        }
    }
}
