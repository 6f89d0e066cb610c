package com.solletix.core.viewmodels.helpers.navigationrequests

import kotlinx.parcelize.Parcelize

/**
 * Opens the search with [query], or an empty search when it is null.
 */
@Parcelize
class SearchNavigationRequest(val query: String?) : ParcelableNavigationRequest {
    companion object {
        val INSTANCE_OPEN_EMPTY = SearchNavigationRequest(null)
    }
}
