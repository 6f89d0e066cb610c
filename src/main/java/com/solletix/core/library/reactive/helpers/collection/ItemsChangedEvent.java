package com.solletix.core.library.reactive.helpers.collection;

import com.solletix.core.util.Range;

/**
 * The items in the range changed in place; the payload, if any, says what changed.
 */
public class ItemsChangedEvent extends RangeChangeEvent {

    private final Object payload;

    public ItemsChangedEvent(Range range) {
        this(range, null);
    }

    public ItemsChangedEvent(Range range, Object payload) {
        super(range);
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
