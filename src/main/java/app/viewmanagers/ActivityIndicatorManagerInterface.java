/*
 * Declares the prop setters that an activity indicator view manager must implement; each setter
 * takes the target view and one converted value, and the color arrives as a nullable Integer.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ActivityIndicatorManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAnimating(T view, boolean value);
  void setColor(T view, Integer value);
  void setIndeterminate(T view, boolean value);
  void setProgress(T view, double value);
  void setStyleAttr(T view, String value);
  void setTestID(T view, String value);
  void setTypeAttr(T view, String value);
}
