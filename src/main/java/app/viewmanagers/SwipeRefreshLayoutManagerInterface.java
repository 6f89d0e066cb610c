/*
 * Lists the setters for a pull-to-refresh view manager. Refreshing state is set by two separate
 * booleans, the spinner colors stay a ReadableArray, the background color is a nullable Integer
 * and the offset is a float.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SwipeRefreshLayoutManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSize(T view, String value);
  void setRefreshing(T view, boolean value);
  void setNativeRefreshing(T view, boolean value);
  void setEnabled(T view, boolean value);
  void setColors(T view, ReadableArray value);
  void setProgressBackgroundColor(T view, Integer value);
  void setProgressViewOffset(T view, float value);
}
