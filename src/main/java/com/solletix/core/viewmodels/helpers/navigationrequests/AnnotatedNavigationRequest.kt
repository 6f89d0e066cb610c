package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * A request tagged with where it came from.
 */
class AnnotatedNavigationRequest<T>(@JvmField val origin: T, @JvmField val request: NavigationRequest) : NavigationRequest
