/*
 * Turns cart signals into a stream of popover and message display states. bind forwards each value
 * of four input streams as an Event into the shared events subject, and reduce folds those events
 * with scan into successive State values. Because events is a PublishSubject, events pushed before
 * reduce() is subscribed are not replayed, so subscribe to reduce() before calling bind. The
 * popover shows automatically once per promotional item id, until that id leaves the cart's item
 * ids.
 */
package com.solletix.core.viewmodels.cart

import com.solletix.core.library.reactive.helpers.filterPresent
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Named
import org.apache.commons.collections4.map.LinkedMap

class BonusProductPopoverController(@Named("mainThread") private val scheduler: Scheduler) {

    /// some details on the logic
    /// there are several sources of events
    /// cart opens / closes
    /// promotional items displayed in cart change
    /// promotional items ids in cart change
    /// cart message is tapped
    val events = PublishSubject.create<Event>()

    fun bind(promotionalItems: Observable<Optional<CartServerStatePromotionalItems>>,
             isCartOpen: Observable<Boolean>,
             promotionalItemIdsInTheCart: Observable<List<String>>,
             cartMessageTaps: Observable<Boolean>): Disposable {

        // Disposing the returned Disposable ends all four forwards into events.
        val disposables = CompositeDisposable()

        promotionalItems.filterPresent().subscribe { events.onNext(Event.UpdateItems(it)) }.addTo(disposables)
        // Open and close reach the reducer one second late on the given scheduler, so the popover
        // from opening the cart appears after that delay.
        isCartOpen.delay(1000, TimeUnit.MILLISECONDS, scheduler).subscribe {
            if (it) {
                events.onNext(Event.CartOpened)
            } else {
                events.onNext(Event.CartClosed)
            }
        }.addTo(disposables)
        promotionalItemIdsInTheCart.subscribe { events.onNext(Event.PromotionalItemIdsInTheCart(promotionalItemIdsInTheCart = it)) }.addTo(disposables)
        cartMessageTaps.subscribe { events.onNext(Event.CartMessageTaped) }.addTo(disposables)

        return disposables
    }

    fun reduce(): Observable<State> {
        // scan emits the default State first, then one State per event, each built from the
        // previous result.
        return events.scan(State()) {state, event ->
            reducer(state, event)
        }
    }

    private fun reducer(state: State, event: Event): State {
        val newState = state.copy()
        // Cleared on every event, so displayPopover is true only in the State from the event that
        // requests it.
        newState.displayPopover = false

        when (event) {
            is Event.UpdateItems -> {
                // Example: with the cart open, items with id A and nonempty itemIds set
                // displayPopover and mark A shown. Later items that differ but still have id A
                // update items and message but show no popover.
                if (event.promotionalItems != newState.promotionalItems) {
                    newState.promotionalItems = event.promotionalItems
                    newState.displayMessage = event.promotionalItems.itemIds.isNotEmpty()
                    if (!state.popoverHasBeenShownForPromotionalItems(event.promotionalItems.promotionalItemId) && state.cartOpen) {
                        newState.displayPopover = event.promotionalItems.itemIds.isNotEmpty()
                        newState.setPopoverShownForPromotionalItems(event.promotionalItems.promotionalItemId, true)
                    }
                }
            }
            is Event.CartOpened -> {
                newState.cartOpen = true
                newState.displayMessage = newState.hasPromotionalItems
                if (newState.popoverShownForPromotionalItems.isNotEmpty()) {
                    // If the current promotional items are already marked shown, opening the cart
                    // shows no popover.
                    if (newState.promotionalItems?.promotionalItemId?.let { newState.popoverHasBeenShownForPromotionalItems(it) } == true) {
                        return newState
                    }
                }

                if (newState.hasPromotionalItems) {
                    newState.displayPopover = true
                    // Marking the id means reopening the cart skips the popover for it.
                    newState.promotionalItems?.promotionalItemId?.let { newState.setPopoverShownForPromotionalItems(it, true) }
                }
            }
            is Event.CartClosed -> {
                newState.cartOpen = false
            }
            is Event.PromotionalItemIdsInTheCart -> {
                // Any marked id missing from the incoming list is reset to false, so its popover
                // can show again. Ids that are in the list but not in the map are ignored.
                // Example: {A: true, B: true} with list [B] gives {A: false, B: true}.
                state.popoverShownForPromotionalItems.keys.forEach {
                    if(!event.promotionalItemIdsInTheCart.contains(it)) {
                        newState.popoverShownForPromotionalItems[it] = false
                    }
                }
            }
            is Event.CartMessageTaped -> {
                // A tap shows the popover whenever items exist and leaves every shown mark
                // unchanged.
                if (newState.hasPromotionalItems) {
                    newState.displayPopover = true
                }
            }
        }

        return newState
    }



    /**
     * popoverShownForPromotionalItems keeps insertion order and maps each item id to whether its
     * popover counts as shown.
     */
    data class State(
            var displayPopover: Boolean = false,
            var displayMessage: Boolean = false,
            var promotionalItemAdded: Boolean = false,
            var cartOpen: Boolean = false,
            var promotionalItems: CartServerStatePromotionalItems? = null,
            var popoverCounter: Int = 0,
            var popoverShownForPromotionalItems: LinkedMap<String, Boolean> = LinkedMap()
    ) {
        fun popoverHasBeenShownForPromotionalItems(promotionalItemId: String): Boolean {
            if (popoverShownForPromotionalItems.isEmpty()) {
                return false
            }
            // An id absent from the map counts as not shown.
            return popoverShownForPromotionalItems.get(promotionalItemId) ?: false
        }

        fun setPopoverShownForPromotionalItems(promotionalItemId: String, shown: Boolean) {
            popoverShownForPromotionalItems.put(promotionalItemId, shown)
        }

        val hasPromotionalItems: Boolean
            get() = promotionalItems?.itemIds?.isNotEmpty() ?: kotlin.run { false }
    }




    sealed class Event {
        class UpdateItems(val promotionalItems: CartServerStatePromotionalItems) : Event()
        object CartOpened : Event()
        object CartClosed : Event()
        class PromotionalItemIdsInTheCart(val promotionalItemIdsInTheCart: List<String>) : Event()
        object CartMessageTaped: Event()
    }
}
