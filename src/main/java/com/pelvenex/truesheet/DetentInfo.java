/*
 * Immutable value pairing a detent index with a float position, compared on both fields so that
 * equal pairs also behave as equal keys in hash-based collections.
 */
package com.pelvenex.truesheet;

/**
 * Data class for detent information.
 */
public final class DetentInfo {

    private final int index;
    private final float position;

    public DetentInfo(int index, float position) {
        this.index = index;
        this.position = position;
    }

    public final int getIndex() {
        return index;
    }

    public final float getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetentInfo)) return false;

        DetentInfo other = (DetentInfo) o;
        if (this.index != other.index) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.position, other.position) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(index);
        result = 31 * result + Float.hashCode(position);
        return result;
    }

    @Override
    public String toString() {
        return "DetentInfo(index=" + index + ", position=" + position + ")";
    }
}
