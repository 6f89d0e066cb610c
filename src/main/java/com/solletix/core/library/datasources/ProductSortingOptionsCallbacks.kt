package com.solletix.core.library.datasources

import com.solletix.core.viewmodels.sorting.SortingOptionList

/** The answer to a request for the sorting options a product selection offers. */
interface ProductSortingOptionsCallbacks {
    fun onSuccess(totalItemCount: Int?, result: SortingOptionList?)
    fun onFailure(throwable: Throwable?)
}
