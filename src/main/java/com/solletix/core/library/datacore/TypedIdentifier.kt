package com.solletix.core.library.datacore

/**
 * Identifies the entity of the given class that belongs to another key (e.g. the filter list of a
 * product selection page); equal when entity class and key match.
 */
open class TypedIdentifier<T>(val entityClass: Class<T>, val key: Any) : Identifier<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TypedIdentifier<*>
        return entityClass == other.entityClass && key == other.key
    }

    override fun hashCode(): Int = 31 * entityClass.hashCode() + key.hashCode()

    override fun toString(): String = "TypedIdentifier(${entityClass.simpleName}: $key)"
}
