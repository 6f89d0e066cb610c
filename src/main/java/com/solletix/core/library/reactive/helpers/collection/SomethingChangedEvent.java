package com.solletix.core.library.reactive.helpers.collection;

/**
 * An unspecified change: any index may now point at another item.
 */
public class SomethingChangedEvent implements CollectionChangeEvent {

    public static final SomethingChangedEvent INSTANCE = new SomethingChangedEvent();
}
