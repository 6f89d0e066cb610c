package com.solletix.core.library.datacore

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * In-memory store of parsed entities keyed by their identifiers. Putting an entity replaces the
 * one stored under an equal identifier.
 */
@Singleton
class DataCore @Inject constructor() {

    private val entities = ConcurrentHashMap<Identifier<*>, Entity<*>>()

    /**
     * Stores the entity under its identifier; an entity without identifier is not stored.
     */
    fun putEntity(entity: Entity<*>) {
        val identifier = entity.identifier ?: return
        entities[identifier] = entity
    }

    fun <T> getEntity(identifier: Identifier<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return entities[identifier] as T?
    }

    fun containsEntity(identifier: Identifier<*>): Boolean = entities.containsKey(identifier)

    fun removeEntity(identifier: Identifier<*>) {
        entities.remove(identifier)
    }

    fun clear() {
        entities.clear()
    }
}
