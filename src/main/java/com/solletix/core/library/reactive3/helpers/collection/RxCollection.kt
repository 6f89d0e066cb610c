/*
 * Keeps a map keyed by item position in step with a list that sends change events. Inserts shift
 * keys up, removals drop keys and shift the rest down, and moves are run as a removal then an
 * insertion. Changed ranges only report each index to updateAction, and a general change clears
 * the map. The ObservableMap overload reuses the plain-map consumer and runs each event inside
 * batchV3.
 */
package com.solletix.core.library.reactive3.helpers.collection

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.reactive.helpers.collection.ObservableMap
import com.solletix.core.library.reactive.helpers.collection.RangeChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.TreeSet

class RxCollection {
    companion object {


        fun <T> applyChanges(
            map: ObservableMap<Int, T>,
            updateAction: Consumer<Int>?
        ): Consumer<CollectionChangeEvent> {


            // The cast requires the ObservableMap to also be a MutableMap; the resulting consumer
            // is built once and reused for every event.
            val consumer = applyChanges(map as MutableMap<Int, T>, updateAction)


            // Applies each change inside a single batch of the observable map
            return object : Consumer<CollectionChangeEvent> {
                override fun accept(collectionChangeEvent: CollectionChangeEvent) {
                    map.batchV3(Action {
                        consumer.accept(collectionChangeEvent)
                    })
                }
            }

        }

        fun <T> applyChanges(
            map: MutableMap<Int, T>,
            updateAction: Consumer<Int>?
        ): Consumer<CollectionChangeEvent> {

            // The returned consumer keeps no state of its own; each event changes the passed map
            // in place.
            return object : Consumer<CollectionChangeEvent> {
                override fun accept(e: CollectionChangeEvent) {
                    apply(map, updateAction, e)
                }
            }
        }


        // Shifts the index keys of the map so they follow the change in the underlying collection
        private fun <T> apply(
            map: MutableMap<Int, T>,
            updateAction: Consumer<Int>?,
            e: CollectionChangeEvent
        ) {
            if (e is RangeChangeEvent) {
                // Changed ranges leave every key where it is and only hand each index in e.range
                // to updateAction.
                if (e is ItemsChangedEvent && updateAction != null) {
                    for (i in e.range) {
                        updateAction.accept(i)
                    }
                } else if (e is ItemsInsertedEvent) {
                    // Walk keys from high to low so shifted entries don't overwrite each other
                    for (i in TreeSet(map.keys).descendingIterator()) {
                        if (i >= e.range.location) {
                            val newLocation = i + e.range.length
                            map[newLocation] = map[i]!!
                            map.remove(i)
                        }
                    }
                } else if (e is ItemsMovedEvent) {
                    // Moved entries are saved under their destination keys before the removal
                    // deletes them. For example, location 1, length 2 and toPosition 4 saves key 1
                    // as 4 and key 2 as 5.
                    val remappedItems = HashMap<Int, T>()
                    for (i in e.range) {
                        if (map.containsKey(i)) {
                            val offset = i - e.range.location
                            remappedItems[e.toPosition + offset] = map[i]!!
                        }
                    }
                    // A move is handled as a removal followed by an insertion
                    apply(map, updateAction, ItemsRemovedEvent(e.range))
                    // The insertion at e.toRange opens a gap, and the saved entries then fill it.
                    apply(map, updateAction, ItemsInsertedEvent(e.toRange))
                    // putAll runs after both shifts, so the saved entries are not shifted a second
                    // time.
                    map.putAll(remappedItems)
                } else if (e is ItemsRemovedEvent) {
                    // Ascending order moves each entry range.length down only after the keys below
                    // it have been cleared. For example, removing location 2,
                    // length 1 with keys 2,3,5 gives keys 2,4.
                    for (i in TreeSet(map.keys)) {
                        if (i >= e.range.location) {
                            // Entries inside the removed range are dropped, and entries above it
                            // are put back range.length lower.
                            val item = map.remove(i)
                            if (i >= e.range.location + e.range.length) {
                                map[i - e.range.length] = item!!
                            }
                        }
                    }
                }
            } else if (e is SomethingChangedEvent) {
                // This event gives no range to shift by, so every entry is dropped and
                // updateAction is not called.
                map.clear()
            }
        }
    }
}
