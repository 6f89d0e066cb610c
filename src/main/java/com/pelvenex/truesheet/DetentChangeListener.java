package com.pelvenex.truesheet;

/**
 * Listener interface for detent change events.
 */
public interface DetentChangeListener {
    /**
     * Called when the detent changes.
     * @param index The index of the new detent
     * @param positionDp The position of the new detent
     */
    void onDetentChange(int index, int positionDp);
}
