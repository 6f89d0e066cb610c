/*
 * Turns raw prop updates for a bottom sheet view into typed calls on a view manager that
 * implements BottomSheetManagerInterface. Each case casts the bridge value and applies a fixed
 * default when the prop is cleared (null). Unknown names fall through to BaseViewManagerDelegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class BottomSheetManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.BottomSheetManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public BottomSheetManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "largestUndimmedDetentIndex":
        // Numbers come in as Double and intValue truncates them, so 2.7 becomes index 2. A cleared
        // prop gives -1.
        int largestUndimmedDetentIndex = value != null ? ((Double) value).intValue() : -1;
        mViewManager.setLargestUndimmedDetentIndex(view, largestUndimmedDetentIndex);
        break;
      case "isOpen":
        boolean isOpen = value != null ? (boolean) value : false;
        mViewManager.setIsOpen(view, (boolean) isOpen);
        break;
      case "preferredCornerRadius":
        // A cleared radius also gives -1. A set value is narrowed from Double to float, so 12.0
        // becomes 12f.
        float preferredCornerRadius = value == null ? -1 : ((Double) value).floatValue();
        mViewManager.setPreferredCornerRadius(view, preferredCornerRadius);
        break;
      case "preventNativeDismiss":
        boolean preventNativeDismiss = value != null ? (boolean) value : false;
        mViewManager.setPreventNativeDismiss(view, (boolean) preventNativeDismiss);
        break;
      case "prefersScrollingExpandsWhenScrolledToEdge":
        // This is the only boolean here that defaults to true when cleared. isOpen,
        // preventNativeDismiss and prefersGrabberVisible default to false.
        boolean prefersScrollingExpandsWhenScrolledToEdge = value != null ? (boolean) value : true;
        mViewManager.setPrefersScrollingExpandsWhenScrolledToEdge(view, (boolean) prefersScrollingExpandsWhenScrolledToEdge);
        break;
      case "nativeContainerBackgroundColor":
        // The raw value is passed with the view's context to ColorPropConverter, which yields the
        // Integer color that the setter expects.
        mViewManager.setNativeContainerBackgroundColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "prefersGrabberVisible":
        boolean prefersGrabberVisible = value != null ? (boolean) value : false;
        mViewManager.setPrefersGrabberVisible(view, (boolean) prefersGrabberVisible);
        break;
      case "detents":
        // No default is applied, so a cleared detents prop reaches the setter as a null
        // ReadableArray.
        mViewManager.setDetents(view, (ReadableArray) value);
        break;
      case "initialDetentIndex":
        // A cleared index gives 0, not the -1 used for largestUndimmedDetentIndex.
        int initialDetentIndex = value != null ? ((Double) value).intValue() : 0;
        mViewManager.setInitialDetentIndex(view, initialDetentIndex);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
