package com.solletix.core.library.fetchcontroller

import com.solletix.core.util.Range

/**
 * A collection that is fetched in ranges of indices, e.g. one page of a product list at a time.
 * The answer comes through [DatasourceCallbacks], possibly later and on another thread.
 */
interface Datasource<T> {

    fun fetchObjectsInRange(range: Range, callbacks: DatasourceCallbacks<T>)

    /** The answer to one range request: the whole collection's size and the objects of the range. */
    interface DatasourceCallbacks<T> {
        fun onSuccess(totalItemCount: Int, objects: List<T>?)
        fun onFailure(error: Throwable)
    }
}
