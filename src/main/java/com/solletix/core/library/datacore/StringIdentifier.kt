package com.solletix.core.library.datacore

/**
 * Identifies an entity of the given class by a string; equal when class, entity class and value match.
 */
open class StringIdentifier<T>(val entityClass: Class<T>, val stringValue: String) : Identifier<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as StringIdentifier<*>
        return entityClass == other.entityClass && stringValue == other.stringValue
    }

    override fun hashCode(): Int = 31 * entityClass.hashCode() + stringValue.hashCode()

    override fun toString(): String = "StringIdentifier(${entityClass.simpleName}: $stringValue)"
}
