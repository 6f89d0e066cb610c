package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * A request handed to the ContentFragment, with whether it may show the home screen subtly.
 */
class AnnotatedRequest<T : NavigationRequest>(@JvmField val request: T, @JvmField val homeSubtle: Boolean)
