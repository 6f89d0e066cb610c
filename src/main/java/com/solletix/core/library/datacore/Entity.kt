package com.solletix.core.library.datacore

/**
 * A model that can be stored in the [DataCore] under its identifier. An entity without an
 * identifier (null) cannot be stored.
 */
interface Entity<T> {
    val identifier: Identifier<in T>?
}
