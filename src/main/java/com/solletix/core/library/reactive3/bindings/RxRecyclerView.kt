/*
 * Bridges RecyclerView callbacks and RxJava streams in both directions. The observable factories
 * register a scroll, child-attach or adapter-data listener inside Observable.create. While the
 * subscription is not disposed, they forward each callback to the emitter, and they remove the
 * listener through a MainThreadDisposable when the subscription ends. The nested Adapter object
 * turns collection change events into adapter notify calls, and its dataChanges turns adapter
 * notifications back into those same event types. Every factory registers its listener at
 * subscribe time, so each subscriber adds its own listener to the view or adapter.
 */
package com.solletix.core.library.reactive3.bindings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.reactive.helpers.collection.RangeChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.ui.HomeWallLayoutManager
import com.solletix.core.util.Range
import com.jakewharton.rxbinding4.view.ViewAttachAttachedEvent
import com.jakewharton.rxbinding4.view.ViewAttachDetachedEvent
import com.jakewharton.rxbinding4.view.ViewAttachEvent
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Has no state of its own; all entry points are companion functions and nested types.
 */
class RxRecyclerView {
    companion object {
        /**
         * Emits the scroll offset in pixels along the layout manager's orientation on each scroll
         * callback; nothing is emitted at subscribe time, so a subscriber sees no value until the
         * first onScrolled call.
         */
        fun scrollPosition(
            view: androidx.recyclerview.widget.RecyclerView,
            layoutManager: androidx.recyclerview.widget.LinearLayoutManager
        ): Observable<Int> {
            // The identity check runs when the method is called rather than at subscription, so a
            // layout manager that is not the one attached to view throws IllegalStateException to
            // the caller immediately.
            check(view.layoutManager === layoutManager)
            return Observable.create { emitter ->
                val listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener =
                    object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: androidx.recyclerview.widget.RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (emitter.isDisposed) {
                                return
                            }
                            // Orientation is read on every callback, so a change of the layout
                            // manager's orientation after subscribing shows up in later values.
                            val scroll: Int =
                                if (layoutManager.getOrientation() == androidx.recyclerview.widget.RecyclerView.HORIZONTAL) {
                                    recyclerView.computeHorizontalScrollOffset()
                                } else {
                                    recyclerView.computeVerticalScrollOffset()
                                }
                            emitter.onNext(scroll)
                        }
                    }
                view.addOnScrollListener(listener)
                // MainThreadDisposable runs onDispose on the main thread, so the listener is
                // removed there even when the subscription is disposed from another thread.
                emitter.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        view.removeOnScrollListener(listener)
                    }
                })
            }
        }

        /**
         * Emits the fractional index of the item at the list's center as computed by
         * OffsetScrollListener. For example, it gives 4.5 when the list's center lies halfway
         * between the centers of items 4 and 5. Like scrollPosition, it emits nothing until the
         * first scroll callback.
         */
        fun centerIndexFraction(
            view: androidx.recyclerview.widget.RecyclerView,
            layoutManager: androidx.recyclerview.widget.LinearLayoutManager
        ): Observable<Float> {
            check(view.getLayoutManager() === layoutManager)
            return Observable.create { emitter ->
                val callback: Consumer<Float> = Consumer<Float> { value ->
                    if (emitter.isDisposed) {
                        return@Consumer
                    }
                    emitter.onNext(value)
                }
                val listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener =
                    OffsetScrollListener(layoutManager, callback)
                view.addOnScrollListener(listener)
                emitter.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        view.removeOnScrollListener(listener)
                    }
                })
            }
        }

        /**
         * Emits the visible adapter positions as a Range of start and count, once at subscription
         * and then on every scroll callback, including repeats of an unchanged range. For example,
         * first visible 4 and last visible 7 gives Range(4, 4).
         */
        fun visibleRange(
            view: androidx.recyclerview.widget.RecyclerView,
            layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
            initialRange: Range?
        ): Observable<Range> {
            check(view.getLayoutManager() === layoutManager)
            return Observable.create { emitter ->
                val listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener =
                    object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: androidx.recyclerview.widget.RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            var first = -1
                            var last = -1
                            if (layoutManager is LinearLayoutManager) {
                                val lm = layoutManager as LinearLayoutManager
                                first = lm.findFirstVisibleItemPosition()
                                last = lm.findLastVisibleItemPosition()
                            } else if (layoutManager is HomeWallLayoutManager) {
                                val lm = layoutManager as HomeWallLayoutManager
                                first = lm.findFirstVisibleItemPosition()
                                last = lm.findLastVisibleItemPosition()
                            } else {
                                // The first call happens inside the create block during
                                // subscription, so RxJava delivers this exception to the
                                // subscriber as onError, and the listener is never added.
                                throw IllegalArgumentException("You are possibly using a custom LayoutManager! make sure you implement add it to the logic above")
                            }
                            // The positions are queried before the disposed check, so a disposed
                            // stream still does both lookups but emits nothing.
                            if (emitter.isDisposed) {
                                return
                            }
                            // Either position is -1 when no item is visible, for example with an
                            // empty adapter or a list not yet laid out. In that case initialRange,
                            // if given, is emitted as a fallback; otherwise nothing is emitted.
                            if (first != -1 && last != -1) {
                                emitter.onNext(Range(first, last - first + 1))
                            } else if (initialRange != null) {
                                emitter.onNext(initialRange)
                            }
                        }
                    }
                // emit the current range right away
                listener.onScrolled(view, 0, 0)
                // The listener is added only after the synchronous first emission, so that initial
                // value comes from the direct call above and not from a scroll.
                view.addOnScrollListener(listener)
                emitter.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        view.removeOnScrollListener(listener)
                    }
                })
            }
        }

        /**
         * Narrows the RecyclerView's child attach callbacks to the given view by reference
         * identity, and callbacks for any other child are ignored. A view that never becomes a
         * child of recyclerView yields no events. Nothing is emitted at subscription, so a view
         * already attached then produces nothing until it is next detached.
         */
        fun attachEvents(recyclerView: RecyclerView, view: View): Observable<ViewAttachEvent> {
            return Observable.create { emitter: ObservableEmitter<ViewAttachEvent> ->
                val listener: RecyclerView.OnChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(childView: View) {
                        if (view === childView && !emitter.isDisposed) {
                            emitter.onNext(ViewAttachAttachedEvent(childView))
                        }
                    }

                    override fun onChildViewDetachedFromWindow(childView: View) {
                        if (view === childView && !emitter.isDisposed) {
                            emitter.onNext(ViewAttachDetachedEvent(childView))
                        }
                    }
                }

                recyclerView.addOnChildAttachStateChangeListener(listener)
                emitter.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        recyclerView.removeOnChildAttachStateChangeListener(listener)
                    }
                })
            }
        }

        /**
         * Converts between the library's collection change events and adapter notifications, one
         * direction per method.
         */
        object Adapter {
            /**
             * Returns a consumer that applies each event to the adapter synchronously on whatever
             * thread delivers it. Events that are neither a RangeChangeEvent nor a
             * SomethingChangedEvent are ignored, as are range events other than the four handled
             * below.
             */
            fun notifyChanges(adapter: RecyclerView.Adapter<*>): Consumer<CollectionChangeEvent> {
                return Consumer<CollectionChangeEvent> { event: CollectionChangeEvent ->
                    if (event is RangeChangeEvent) {
                        if (event is ItemsChangedEvent) {
                            val payload = event.payload
                            // Change events with no payload send a plain range-changed notification
                            // to the adapter.
                            if (payload != null) {
                                adapter.notifyItemRangeChanged(
                                    event.range.location,
                                    event.range.length,
                                    payload
                                )
                            } else {
                                adapter.notifyItemRangeChanged(event.range.location, event.range.length)
                            }
                        } else if (event is ItemsInsertedEvent) {
                            adapter.notifyItemRangeInserted(
                                event.range.location,
                                event.range.length
                            )
                        } else if (event is ItemsMovedEvent) {
                            // A moved range is sent as one single-item move per element, each
                            // offset by i from both ends; a move of Range(2, 3) to 7 becomes moves
                            // 2 to 7, 3 to 8 and 4 to 9.
                            for (i in 0 until event.range.length) {
                                adapter.notifyItemMoved(event.range.location + i, event.toPosition + i)
                            }
                        } else if (event is ItemsRemovedEvent) {
                            adapter.notifyItemRangeRemoved(
                                event.range.location,
                                event.range.length
                            )
                        }
                    } else if (event is SomethingChangedEvent) {
                        // SomethingChangedEvent carries no range, so the whole data set is
                        // invalidated.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            /**
             * Wraps notifyChanges so each event is posted to the RecyclerView's message queue
             * instead of being applied at once. Posted runnables run in posting order, so events
             * keep their order. Within each runnable, willNotifyChanges receives the event before
             * the adapter is notified, which gives the caller a point to update its state before
             * the adapter reacts.
             */
            fun notifyChangesAsync(
                adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                willNotifyChanges: Consumer<CollectionChangeEvent>
            ): Consumer<CollectionChangeEvent> {
                // Built once and shared by every posted runnable rather than created per event.
                val notifyChanges = notifyChanges(adapter)
                return Consumer<CollectionChangeEvent> { event ->
                    recyclerView.post(Runnable {
                        willNotifyChanges.accept(event)
                        notifyChanges.accept(event)
                    })
                }
            }

            /**
             * Emits one event per adapter data observer callback, the reverse of notifyChanges. A
             * full change becomes SomethingChangedEvent, and each range callback becomes the
             * matching range event with positionStart and itemCount as the Range. Nothing is
             * emitted at subscription.
             */
            fun dataChanges(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>): Observable<CollectionChangeEvent> {
                return Observable.create { emitter ->
                    val observer: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver =
                        object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                            override fun onChanged() {
                                super.onChanged()
                                if (!emitter.isDisposed) {
                                    emitter.onNext(SomethingChangedEvent())
                                }
                            }

                            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                                super.onItemRangeChanged(positionStart, itemCount)
                                if (!emitter.isDisposed) {
                                    emitter.onNext(ItemsChangedEvent(Range(positionStart, itemCount)))
                                }
                            }

                            // The payload overload carries the payload through; the two-argument
                            // overload above creates an event without one, which notifyChanges
                            // then sends without a payload. The adapter calls only this overload, so
                            // it does not call super, which would emit the change a second time.
                            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                                if (!emitter.isDisposed) {
                                    emitter.onNext(
                                        ItemsChangedEvent(
                                            Range(positionStart, itemCount),
                                            payload
                                        )
                                    )
                                }
                            }

                            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                                super.onItemRangeInserted(positionStart, itemCount)
                                if (!emitter.isDisposed) {
                                    emitter.onNext(ItemsInsertedEvent(Range(positionStart, itemCount)))
                                }
                            }

                            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                                super.onItemRangeRemoved(positionStart, itemCount)
                                if (!emitter.isDisposed) {
                                    emitter.onNext(ItemsRemovedEvent(Range(positionStart, itemCount)))
                                }
                            }

                            // A move of itemCount items from fromPosition becomes
                            // ItemsMovedEvent(Range(fromPosition, itemCount), toPosition), the
                            // same shape notifyChanges expands back into single-item moves.
                            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                                if (!emitter.isDisposed) {
                                    emitter.onNext(
                                        ItemsMovedEvent(
                                            Range(fromPosition, itemCount),
                                            toPosition
                                        )
                                    )
                                }
                            }
                        }
                    // Each subscription registers its own observer, and disposal unregisters
                    // exactly that observer.
                    adapter.registerAdapterDataObserver(observer)
                    emitter.setDisposable(object : MainThreadDisposable() {
                        override fun onDispose() {
                            adapter.unregisterAdapterDataObserver(observer)
                        }
                    })
                }
            }
        }

        /**
         * On each scroll, adds the first visible position to how far the parent's center lies past
         * that item's center, measured in units of the distance between the first and second item
         * centers. Example: in a horizontal list 800 px wide, item 3 is first visible with its
         * center at 100 and item 4's center is at 400. The parent's center is then 400 and
         * pageSize is 300, so the result is 3 + (400 - 100) / 300 = 4.0.
         */
        internal class OffsetScrollListener(
            private val layoutManager: LinearLayoutManager,
            private val callback: Consumer<Float>
        ) : RecyclerView.OnScrollListener() {
            /**
             * These fields are reassigned on every call that gets past the early returns and are
             * read only within that call; between calls they keep the last values and views found.
             */
            private var firstVisibleItemPosition = 0
            private var view: View? = null
            private var nextView: View? = null
            private var parentCenter = 0f
            private var center = 0f
            private var pageSize = 0f
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With no visible item, nothing is emitted for this scroll.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return
                }
                // With only one item visible there is no next view to measure against, so the
                // position itself is emitted as a whole number.
                if (firstVisibleItemPosition == layoutManager.findLastVisibleItemPosition()) {
                    callback.accept(firstVisibleItemPosition.toFloat())
                    return
                }
                // findViewByPosition returns null when the layout manager holds no view for that
                // position, and the !! in viewCenterH and viewCenterV then throws
                // NullPointerException.
                view = layoutManager.findViewByPosition(firstVisibleItemPosition)
                nextView = layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                    center = viewCenterH(view)
                    parentCenter = recyclerView.width * 0.5f
                    pageSize = viewCenterH(nextView) - center
                } else {
                    center = viewCenterV(view)
                    parentCenter = recyclerView.height * 0.5f
                    pageSize = viewCenterV(nextView) - center
                }
                // The offset term is negative when parentCenter is less than center, so the result
                // then falls below firstVisibleItemPosition.
                val indexFraction = firstVisibleItemPosition + (parentCenter - center) / pageSize
                callback.accept(indexFraction)
            }

            /**
             * View.left is relative to the parent, so this center uses the same coordinates as
             * parentCenter, which is measured from the RecyclerView's own left edge.
             */
            private fun viewCenterH(view: View?): Float {
                return view!!.left + view.width * 0.5f
            }

            /**
             * Vertical counterpart of viewCenterH, using top and height so the result matches
             * parentCenter taken from the RecyclerView's height.
             */
            private fun viewCenterV(view: View?): Float {
                return view!!.top + view.height * 0.5f
            }
        }
    }
}
