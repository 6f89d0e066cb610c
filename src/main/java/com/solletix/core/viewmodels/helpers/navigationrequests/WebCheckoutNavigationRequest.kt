package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.checkout.WebCheckoutFragment
import com.solletix.core.library.cart.CartCoordinator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Opens the web checkout for the cart of [cartCoordinator] in the slide-over.
 */
class WebCheckoutNavigationRequest(
    val cartCoordinator: CartCoordinator,
    private val completionObserver: Observer<Any>
) : SlideOverNavigationRequest {

    override fun getFragment(): FragmentInterface {
        return WebCheckoutFragment()
    }

    /**
     * The completion observer gets the checkout completions of the web checkout fragments shown
     * for this request, and stops with the last of them.
     */
    fun notifyCompletionObserver(fragments: Observable<WebCheckoutFragment>) {
        fragments.switchMap { it.onCheckoutCompletion() }.subscribe(completionObserver)
    }
}
