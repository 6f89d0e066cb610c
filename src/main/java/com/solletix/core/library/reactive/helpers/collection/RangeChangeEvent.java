package com.solletix.core.library.reactive.helpers.collection;

import com.solletix.core.util.Range;

/**
 * A change to the items in one range of positions.
 */
public abstract class RangeChangeEvent implements CollectionChangeEvent {

    private final Range range;

    protected RangeChangeEvent(Range range) {
        this.range = range;
    }

    public Range getRange() {
        return range;
    }
}
