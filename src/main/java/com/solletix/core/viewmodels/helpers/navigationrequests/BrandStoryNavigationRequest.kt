package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the brand story [storyId], at [pageId] when one is given.
 */
class BrandStoryNavigationRequest(val storyId: String, val pageId: String?) : NavigationRequest
