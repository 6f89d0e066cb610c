package com.solletix.core.library.datacore

/**
 * Identifies an entity of the given class by an integer; equal when class, entity class and id match.
 */
open class IntIdentifier<T>(val entityClass: Class<T>, id: Int) : Identifier<T>() {

    open val id: Int = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as IntIdentifier<*>
        return entityClass == other.entityClass && id == other.id
    }

    override fun hashCode(): Int = 31 * entityClass.hashCode() + id

    override fun toString(): String = "IntIdentifier(${entityClass.simpleName}: $id)"
}
