/*
 * Forwards merge filter props to a view manager that implements FeMergeManagerInterface. The
 * region props are wrapped as Dynamic, result is passed as a string and the node list is passed as
 * an array. Other names go to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.bridge.ReadableArray;

public class FeMergeManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.FeMergeManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public FeMergeManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "height":
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;

      case "result":
        value = value == null ? null : (String) value;
        mViewManager.setResult(view, (String) value);
        break;

      case "x":
        mViewManager.setX(view, new DynamicFromObject(value));
        break;

      case "y":
        mViewManager.setY(view, new DynamicFromObject(value));
        break;

      case "nodes":
        // The array is cast without a default, so clearing nodes hands the setter null.
        mViewManager.setNodes(view, (ReadableArray) value);
        break;

      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;

      default:
        super.setProperty(view, propName, value);
    }
  }
}
