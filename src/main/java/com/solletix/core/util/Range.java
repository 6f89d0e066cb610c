package com.solletix.core.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A run of consecutive indices given by its first index (location) and its size (length).
 * getMax is the last index inside the range, so Range(2, 2) covers 2 and 3.
 */
public final class Range implements Iterable<Integer> {

    private final int location;
    private final int length;

    public Range(int location, int length) {
        this.location = location;
        this.length = length;
    }

    public int getLocation() {
        return location;
    }

    public int getLength() {
        return length;
    }

    /** The last index in the range (inclusive); location - 1 for an empty range. */
    public int getMax() {
        return location + length - 1;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = location;

            @Override
            public boolean hasNext() {
                return next < location + length;
            }

            @Override
            public Integer next() {
                if (!hasNext()) throw new NoSuchElementException();
                return next++;
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range)) return false;
        Range other = (Range) o;
        return location == other.location && length == other.length;
    }

    @Override
    public int hashCode() {
        return 31 * location + length;
    }

    @Override
    public String toString() {
        return "Range(" + location + ", " + length + ")";
    }
}
