package com.solletix.core.library.reactive.helpers.collection;

import com.solletix.core.util.Range;

/**
 * Items were inserted at the range; later items moved up by its length.
 */
public class ItemsInsertedEvent extends RangeChangeEvent {

    public ItemsInsertedEvent(Range range) {
        super(range);
    }
}
