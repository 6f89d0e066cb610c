/* Stand-in for com.flipboard:bottomsheet-core (not served): told when a shown sheet is dismissed. */
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
