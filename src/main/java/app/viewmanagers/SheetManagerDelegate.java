/*
 * Dispatches each sheet prop sent from JavaScript to the matching setter on a
 * SheetManagerInterface manager, turning raw bridge values into the setter's parameter types.
 * Numbers arrive as Double and are unboxed or truncated to int, colours go through
 * ColorPropConverter, maps and arrays are cast to ReadableMap and ReadableArray, and strings are
 * cast directly. When a prop is null, each primitive setter receives a fixed default chosen here,
 * so implementations never see null for those props; unmatched names fall through to the base
 * delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class SheetManagerDelegate extends BaseViewManagerDelegate {
    public SheetManagerDelegate(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object value) {
        // Every branch casts mViewManager, so the manager passed to the constructor must implement
        // SheetManagerInterface, or the first matching prop throws ClassCastException.
        switch (propName) {
            case "maxContentHeight":
                ((SheetManagerInterface) mViewManager).setMaxContentHeight(view, value == null ? 0.0 : (double) value);
                break;
            case "dismissible":
                ((SheetManagerInterface) mViewManager).setDismissible(view, value == null ? true : (boolean) value);
                break;
            case "backgroundBlur":
                ((SheetManagerInterface) mViewManager).setBackgroundBlur(view, (String) value);
                break;
            case "initialDetentAnimated":
                ((SheetManagerInterface) mViewManager).setInitialDetentAnimated(view, value == null ? true : (boolean) value);
                break;
            case "detentBackgrounds":
                ((SheetManagerInterface) mViewManager).setDetentBackgrounds(view, (ReadableArray) value);
                break;
            case "detents":
                ((SheetManagerInterface) mViewManager).setDetents(view, (ReadableArray) value);
                break;
            case "dimmedDetentIndex":
                ((SheetManagerInterface) mViewManager).setDimmedDetentIndex(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "backgroundColor":
                ((SheetManagerInterface) mViewManager).setBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext()));
                break;
            case "dismissThreshold":
                ((SheetManagerInterface) mViewManager).setDismissThreshold(view, (String) value);
                break;
            case "presentation":
                ((SheetManagerInterface) mViewManager).setPresentation(view, (String) value);
                break;
            case "accessibilityOptions":
                ((SheetManagerInterface) mViewManager).setAccessibilityOptions(view, (ReadableMap) value);
                break;
            case "insetAdjustment":
                ((SheetManagerInterface) mViewManager).setInsetAdjustment(view, (String) value);
                break;
            case "draggable":
                ((SheetManagerInterface) mViewManager).setDraggable(view, value == null ? true : (boolean) value);
                break;
            case "elevation":
                ((SheetManagerInterface) mViewManager).setElevation(view, value == null ? -1.0 : (double) value);
                // A null elevation is passed as -1.0 rather than 0, and a null cornerRadius below
                // is handled the same way.
                break;
            case "grabberOptions":
                ((SheetManagerInterface) mViewManager).setGrabberOptions(view, (ReadableMap) value);
                break;
            case "initialDetentIndex":
                ((SheetManagerInterface) mViewManager).setInitialDetentIndex(view, value == null ? -1 : ((Double) value).intValue());
                break;
            case "headerOptions":
                ((SheetManagerInterface) mViewManager).setHeaderOptions(view, (ReadableMap) value);
                break;
            case "placement":
                ((SheetManagerInterface) mViewManager).setPlacement(view, (String) value);
                break;
            case "scrollableHandle":
                ((SheetManagerInterface) mViewManager).setScrollableHandle(view, value == null ? -1 : ((Double) value).intValue());
                break;
            case "cornerRadius":
                ((SheetManagerInterface) mViewManager).setCornerRadius(view, value == null ? -1.0 : (double) value);
                break;
            case "footerOptions":
                ((SheetManagerInterface) mViewManager).setFooterOptions(view, (ReadableMap) value);
                break;
            case "maxContentWidth":
                ((SheetManagerInterface) mViewManager).setMaxContentWidth(view, value == null ? 0.0 : (double) value);
                break;
            case "scrollableOptions":
                ((SheetManagerInterface) mViewManager).setScrollableOptions(view, (ReadableMap) value);
                break;
            case "dimmed":
                ((SheetManagerInterface) mViewManager).setDimmed(view, value == null ? true : (boolean) value);
                break;
            case "grabber":
                ((SheetManagerInterface) mViewManager).setGrabber(view, value == null ? true : (boolean) value);
                break;
            case "placementOffset":
                ((SheetManagerInterface) mViewManager).setPlacementOffset(view, value == null ? 16.0 : (double) value);
                break;
            default:
                // Any name not listed above goes to the base delegate's handling of common view
                // props.
                super.setProperty(view, propName, value);
                break;
        }
    }
}
