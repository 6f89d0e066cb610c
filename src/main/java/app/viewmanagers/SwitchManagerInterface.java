/*
 * Lists the setters for a switch view manager. It has paired setters such as disabled and enabled,
 * on and value, and thumb and track colors, each color being a nullable Integer so it can be
 * cleared.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SwitchManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setDisabled(T view, boolean value);
  void setEnabled(T view, boolean value);
  void setThumbColor(T view, Integer value);
  void setNativeValue(T view, boolean value);
  void setOn(T view, boolean value);
  void setThumbTintColor(T view, Integer value);
  void setTrackColorForFalse(T view, Integer value);
  void setTrackColorForTrue(T view, Integer value);
  void setTrackTintColor(T view, Integer value);
  void setValue(T view, boolean value);
}
