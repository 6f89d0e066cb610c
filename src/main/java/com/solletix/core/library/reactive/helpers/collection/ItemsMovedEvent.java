package com.solletix.core.library.reactive.helpers.collection;

import com.solletix.core.util.Range;

/**
 * The items in the range moved, in order, to start at toPosition.
 */
public class ItemsMovedEvent extends RangeChangeEvent {

    private final int toPosition;

    public ItemsMovedEvent(Range range, int toPosition) {
        super(range);
        this.toPosition = toPosition;
    }

    public int getToPosition() {
        return toPosition;
    }

    /**
     * The positions the moved items hold afterwards.
     */
    public Range getToRange() {
        return new Range(toPosition, getRange().getLength());
    }
}
