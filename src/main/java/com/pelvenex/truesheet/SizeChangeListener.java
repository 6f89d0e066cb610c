package com.pelvenex.truesheet;

/**
 * Interface for notifying size changes.
 */
public interface SizeChangeListener {
    /**
     * Sizes arrive in pixels, unlike the dp values in the sheet listeners.
     */
    void onSizeChange(int widthPx, int heightPx);
}
