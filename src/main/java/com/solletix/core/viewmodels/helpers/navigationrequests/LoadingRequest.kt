package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.LoadingFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import io.reactivex.rxjava3.core.Observable

/**
 * Shows a loading screen for [content] first. Each read of [fragment] builds a new loading screen.
 */
class LoadingRequest(val content: Content) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = LoadingFragment.newInstance(content)

    sealed class Content {
        /** The loading screen stands for this request until its content is loaded. */
        class Wrapped(val request: ContentNavigationRequest) : Content() {
            /** Loads what the request shows; emits once it is there. */
            fun load(): Observable<*> = when (request) {
                is ProductDetailNavigationRequest -> request.load()
                is CatalogBrowseNavigationRequest -> request.load().map { it as Any }.defaultIfEmpty(Unit)
                else -> Observable.just(Unit)
            }
        }
    }
}
