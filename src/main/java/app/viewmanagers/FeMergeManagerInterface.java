/*
 * Lists the setters for a merge filter view manager. The merged inputs arrive as one
 * ReadableArray, and result and the Dynamic region follow the other filter interfaces.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeMergeManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setNodes(T view, ReadableArray value);
  void setResult(T view, String value);
  void setHeight(T view, Dynamic value);
  void setWidth(T view, Dynamic value);
  void setX(T view, Dynamic value);
  void setY(T view, Dynamic value);
}
