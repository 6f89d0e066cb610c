/*
 * Lists the setters for an offset filter view manager. The dx and dy shifts are Dynamic like the
 * region, and the input and result names are Strings.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeOffsetManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setResult(T view, String value);
  void setDx(T view, Dynamic value);
  void setDy(T view, Dynamic value);
  void setIn1(T view, String value);
  void setHeight(T view, Dynamic value);
  void setWidth(T view, Dynamic value);
  void setX(T view, Dynamic value);
  void setY(T view, Dynamic value);
}
