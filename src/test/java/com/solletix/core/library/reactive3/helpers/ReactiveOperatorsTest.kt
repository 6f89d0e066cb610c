package com.solletix.core.library.reactive3.helpers

import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.reactive3.helpers.collection.RxCollection
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class ReactiveOperatorsTest {

    @Test
    fun distinctUntilChangedExceptDropsRepeatedKeysUnlessForced() {
        // Key: the word's length; "!" forces a repeat through.
        val out = Observable.just("aa", "bb", "cc!", "dd", "eee", "fff", "g")
            .lift(DistinctUntilChangedExcept<String, Int>({ it.trimEnd('!').length }, { it.endsWith("!") }))
            .toList().blockingGet()

        assertEquals(listOf("aa", "cc!", "eee", "g"), out)
    }

    @Test
    fun withPreviousPairsEachValueWithTheOneBeforeStartingFromNull() {
        // The storefront picker compares the previous selection with the new one this way.
        val out = Observable.just("nl", "de", "de")
            .lift(WithPrevious<String?>())
            .map { "${it.first}>${it.second}" }
            .toList().blockingGet()

        assertEquals(listOf("null>nl", "nl>de", "de>de"), out)
    }

    @Test
    fun removingAnItemShiftsMappedItemsAboveAGapDown() {
        val map = mutableMapOf(2 to "b", 3 to "c", 5 to "e")
        RxCollection.applyChanges(map, null).accept(ItemsRemovedEvent(Range(2, 1)))

        assertEquals(mapOf(2 to "c", 4 to "e"), map)
    }
}
