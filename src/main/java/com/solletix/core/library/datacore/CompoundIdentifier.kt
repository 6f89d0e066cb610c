package com.solletix.core.library.datacore

/**
 * Identifies an entity by two identifiers together, e.g. an attribute and one of its values; equal
 * only when both parts are equal.
 */
open class CompoundIdentifier<T>(val first: Identifier<*>, val second: Identifier<*>) : Identifier<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CompoundIdentifier<*>
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun toString(): String = "CompoundIdentifier($first, $second)"
}
