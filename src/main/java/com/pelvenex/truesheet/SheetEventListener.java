/*
 * Callbacks reporting detent, position, size, footer and visibility changes of a sheet, with
 * positions and sizes passed as int dp values.
 */
package com.pelvenex.truesheet;

/**
 * Listener interface for sheet event notifications.
 */
public interface SheetEventListener {
    void notifyDetentChanged(int index, int positionDp);
    void notifyPositionChanged(int positionDp, int animated);
    void notifyResized(int widthDp, int heightDp);
    void notifyFooterChanged(int heightDp, int animated);
    void notifyShown();
    void notifyHidden();
    void notifyDismissed();
}
