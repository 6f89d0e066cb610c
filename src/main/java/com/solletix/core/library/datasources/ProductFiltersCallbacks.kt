package com.solletix.core.library.datasources

import com.solletix.core.models.catalog.products.filters.FilterList

/** The answer to a request for the filters a product selection offers. */
interface ProductFiltersCallbacks {
    fun onSuccess(totalItemCount: Int?, result: FilterList?)
    fun onFailure(throwable: Throwable?)
}
