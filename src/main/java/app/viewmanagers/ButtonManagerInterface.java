/*
 * Lists the setters a button view manager must provide. Colors, sizes, radius and weight are plain
 * Strings, and only enabled and showIcon are booleans.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ButtonManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setEnabled(T view, boolean value);
  void setTextColor(T view, String value);
  void setTextSize(T view, String value);
  void setShowIcon(T view, boolean value);
  void setTextOverride(T view, String value);
  void setBackgroundColor(T view, String value);
  void setBorderRadius(T view, String value);
  void setTextWeight(T view, String value);
}
