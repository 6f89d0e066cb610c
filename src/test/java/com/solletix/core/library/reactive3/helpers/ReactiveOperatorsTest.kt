package com.solletix.core.library.reactive3.helpers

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
}
