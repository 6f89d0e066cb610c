/*
 * Lists the setters a Gaussian blur filter view manager must implement. Each axis has its own
 * float deviation, edge mode, input and result are Strings, and the filter region is four Dynamic
 * values.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeGaussianBlurManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setStdDeviationX(T view, float value);
  void setStdDeviationY(T view, float value);
  void setEdgeMode(T view, String value);
  void setResult(T view, String value);
  void setIn1(T view, String value);
  void setHeight(T view, Dynamic value);
  void setWidth(T view, Dynamic value);
  void setX(T view, Dynamic value);
  void setY(T view, Dynamic value);
}
