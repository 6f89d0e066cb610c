package com.pelvenex.truesheet;

/**
 * Listener interface for layout callbacks.
 */
public interface LayoutListener {
    /**
     * Called when the layout size changes.
     */
    void onLayoutChange(int widthPx, int heightPx);

    /**
     * Called when the state should be reset.
     */
    void onReset();
}
