package com.solletix.core.library.reactive.helpers.collection;

/**
 * A change to an indexed collection, as adapters and index-keyed maps follow it.
 */
public interface CollectionChangeEvent {
}
