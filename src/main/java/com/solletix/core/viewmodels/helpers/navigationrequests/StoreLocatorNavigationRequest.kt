package com.solletix.core.viewmodels.helpers.navigationrequests

import kotlinx.parcelize.Parcelize

/**
 * The first request of the store locator tab, with the tab's [title].
 */
@Parcelize
class StoreLocatorNavigationRequest(val title: String) : ParcelableNavigationRequest
