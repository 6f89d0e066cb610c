package com.solletix.core.library.fetchcontroller

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.util.Range

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Pages a [Datasource]: keeps the objects fetched so far by index, fetches the page holding an
 * index the first time it is asked for, and never asks twice for an index that is loaded or
 * being loaded. A failed range is forgotten, so asking again retries it.
 */
class CollectionFetchController<T> @JvmOverloads constructor(
    val datasource: Datasource<T>,
    private val pageSize: Int = DEFAULT_PAGE_SIZE,
) {

    private val objects = HashMap<Int, T>()
    private val objectSubjects = HashMap<Int, BehaviorSubject<T>>()
    private val rangesInFlight = ArrayList<Range>()
    private val changes = PublishSubject.create<CollectionChangeEvent>()
    private val loading = BehaviorSubject.createDefault(false)
    private var countKnown = false

    /** The size of the collection as the datasource last reported it; 0 before any answer. */
    var objectCount: Int = 0
        private set

    /**
     * Fetches the indices of [range] that are neither loaded nor being loaded, as one request
     * spanning the first to the last of them. Once the size is known, indices past it are left out.
     */
    @Synchronized
    fun fetchObjects(range: Range) {
        val missing = range.filter { index ->
            !objects.containsKey(index) && (!countKnown || index < objectCount) && rangesInFlight.none { contains(it, index) }
        }
        if (missing.isEmpty()) {
            return
        }
        val request = Range(missing.first(), missing.last() - missing.first() + 1)
        rangesInFlight.add(request)
        loading.onNext(true)
        datasource.fetchObjectsInRange(request, object : Datasource.DatasourceCallbacks<T> {
            override fun onSuccess(totalItemCount: Int, objects: List<T>?) {
                onRangeLoaded(request, totalItemCount, objects.orEmpty())
            }

            override fun onFailure(error: Throwable) {
                onRangeFailed(request)
            }
        })
    }

    /**
     * The object at [index], emitted once it is loaded (at once if it already is). Asking for an
     * index not loaded yet fetches the page that holds it.
     */
    @Synchronized
    fun getObject(index: Int): Observable<T> {
        val subject = objectSubjects.getOrPut(index) {
            val loaded = objects[index]
            if (loaded != null) BehaviorSubject.createDefault(loaded) else BehaviorSubject.create()
        }
        if (!objects.containsKey(index)) {
            fetchObjects(Range(index / pageSize * pageSize, pageSize))
        }
        return subject.hide()
    }

    /** Insertions and removals as the size changes, and changes of the ranges that get loaded. */
    fun collectionChanges(): Observable<CollectionChangeEvent> = changes.hide()

    /** True while at least one range is being fetched. */
    fun loadingState(): Observable<Boolean> = loading.distinctUntilChanged()

    @Synchronized
    private fun onRangeLoaded(request: Range, totalItemCount: Int, loaded: List<T>) {
        rangesInFlight.remove(request)
        updateCount(totalItemCount)
        val count = minOf(loaded.size, request.length, maxOf(objectCount - request.location, 0))
        for (i in 0 until count) {
            val index = request.location + i
            objects[index] = loaded[i]
            objectSubjects[index]?.onNext(loaded[i])
        }
        if (count > 0) {
            changes.onNext(ItemsChangedEvent(Range(request.location, count)))
        }
        loading.onNext(rangesInFlight.isNotEmpty())
    }

    @Synchronized
    private fun onRangeFailed(request: Range) {
        rangesInFlight.remove(request)
        loading.onNext(rangesInFlight.isNotEmpty())
    }

    private fun updateCount(totalItemCount: Int) {
        val old = objectCount
        countKnown = true
        objectCount = totalItemCount
        if (totalItemCount > old) {
            changes.onNext(ItemsInsertedEvent(Range(old, totalItemCount - old)))
        } else if (totalItemCount < old) {
            objects.keys.removeAll { it >= totalItemCount }
            changes.onNext(ItemsRemovedEvent(Range(totalItemCount, old - totalItemCount)))
        }
    }

    private fun contains(range: Range, index: Int): Boolean =
        index >= range.location && index < range.location + range.length

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
