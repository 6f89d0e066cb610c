package com.solletix.core.viewmodels.base

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import io.reactivex.rxjava3.core.Observable

/**
 * View model of an indexed list of item view models, as adapters read it: a count, the item at a
 * position, and the changes to follow.
 */
interface CollectionViewModel<T> {

    val objectCount: Int

    fun getObject(index: Int): T

    fun collectionChanges(): Observable<CollectionChangeEvent>
}
