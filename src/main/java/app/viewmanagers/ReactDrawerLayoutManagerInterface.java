/*
 * Lists what a drawer layout view manager must implement. Colors are nullable Integers and the
 * width is a nullable Float. openDrawer and closeDrawer take only the view and no value, unlike
 * the prop setters.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ReactDrawerLayoutManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setDrawerBackgroundColor(T view, Integer value);
  void setStatusBarBackgroundColor(T view, Integer value);
  void setDrawerPosition(T view, String value);
  void setDrawerLockMode(T view, String value);
  void setDrawerWidth(T view, Float value);
  void setKeyboardDismissMode(T view, String value);
  void openDrawer(T view);
  void closeDrawer(T view);
}
