package com.solletix.core.library.reactive.helpers.collection;

import com.solletix.core.util.Range;

/**
 * The items in the range were removed; later items moved down by its length.
 */
public class ItemsRemovedEvent extends RangeChangeEvent {

    public ItemsRemovedEvent(Range range) {
        super(range);
    }
}
