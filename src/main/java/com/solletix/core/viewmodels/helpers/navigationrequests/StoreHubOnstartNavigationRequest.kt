package com.solletix.core.viewmodels.helpers.navigationrequests

import kotlinx.parcelize.Parcelize

/**
 * The first request of the store hub tab, for the store [storeId] when one is known.
 */
@Parcelize
class StoreHubOnstartNavigationRequest(val storeId: String?) : ParcelableNavigationRequest
