/*
 * Lists the setters for a drop shadow filter view manager. Color and geometry use Dynamic so their
 * value type can vary, opacity is a float and result is a String.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeDropShadowManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setResult(T view, String value);
  void setFloodColor(T view, Dynamic value);
  void setFloodOpacity(T view, float value);
  void setHeight(T view, Dynamic value);
  void setWidth(T view, Dynamic value);
  void setX(T view, Dynamic value);
  void setY(T view, Dynamic value);
}
