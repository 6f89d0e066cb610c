package com.solletix.core.viewmodels

/**
 * The row shown when a store search for [query] found nothing.
 */
class StoreNoResultsItemViewModel(val query: String) : StoreListItemViewModel(null) {

    override val viewType: Int
        get() = VIEW_TYPE_NO_RESULTS

    override fun equals(other: Any?): Boolean = other is StoreNoResultsItemViewModel && other.query == query

    override fun hashCode(): Int = query.hashCode()
}
