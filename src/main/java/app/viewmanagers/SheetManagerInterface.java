/*
 * Lists the per-prop setters a sheet view manager implements to receive the values that
 * SheetManagerDelegate decodes. Reference-typed parameters are nullable and the delegate applies
 * no default to them. Every primitive parameter always gets a value, falling back to a fixed
 * default when the prop is null.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SheetManagerInterface extends ViewManagerWithGeneratedInterface {
    void setAccessibilityOptions(View view, @Nullable ReadableMap value);
    void setBackgroundBlur(View view, @Nullable String value);
    /**
     * Receives the colour already resolved to an integer, not the raw JavaScript value.
     */
    void setBackgroundColor(View view, @Nullable Integer color);
    void setCornerRadius(View view, double value);
    void setDetentBackgrounds(View view, @Nullable ReadableArray value);
    /**
     * Arrays arrive as ReadableArray, and the implementation reads and checks their entries.
     */
    void setDetents(View view, @Nullable ReadableArray value);
    void setDimmed(View view, boolean value);
    /**
     * Index setters take int values that the delegate truncates from JavaScript numbers.
     */
    void setDimmedDetentIndex(View view, int value);
    void setDismissThreshold(View view, @Nullable String value);
    void setDismissible(View view, boolean value);
    void setDraggable(View view, boolean value);
    void setElevation(View view, double value);
    void setFooterOptions(View view, @Nullable ReadableMap value);
    void setGrabber(View view, boolean value);
    void setGrabberOptions(View view, @Nullable ReadableMap value);
    void setHeaderOptions(View view, @Nullable ReadableMap value);
    void setInitialDetentAnimated(View view, boolean value);
    void setInitialDetentIndex(View view, int value);
    void setInsetAdjustment(View view, @Nullable String value);
    void setMaxContentHeight(View view, double value);
    void setMaxContentWidth(View view, double value);
    void setPlacement(View view, @Nullable String value);
    void setPlacementOffset(View view, double value);
    void setPresentation(View view, @Nullable String value);
    void setScrollableHandle(View view, int value);
    void setScrollableOptions(View view, @Nullable ReadableMap value);
}
