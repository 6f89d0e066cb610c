/*
 * Lists the typed setters that a bottom sheet view manager must implement so
 * BottomSheetManagerDelegate can call them. Indices are ints, the corner radius is a float, the
 * container color is a nullable Integer and detents stay a raw ReadableArray.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface BottomSheetManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setLargestUndimmedDetentIndex(T view, int value);
  void setIsOpen(T view, boolean value);
  void setPreferredCornerRadius(T view, float value);
  void setPreventNativeDismiss(T view, boolean value);
  void setPrefersScrollingExpandsWhenScrolledToEdge(T view, boolean value);
  void setNativeContainerBackgroundColor(T view, Integer value);
  void setPrefersGrabberVisible(T view, boolean value);
  void setDetents(T view, ReadableArray value);
  void setInitialDetentIndex(T view, int value);
}
