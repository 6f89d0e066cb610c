package com.pelvenex.truesheet;

/**
 * The state a sheet view is put in, one for each of SheetEventListener's notifyShown,
 * notifyHidden and notifyDismissed.
 */
public enum SheetState {
    SHOWN,
    HIDDEN,
    DISMISSED
}
