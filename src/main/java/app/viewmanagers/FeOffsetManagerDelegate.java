/*
 * Passes offset filter props to a view manager that implements FeOffsetManagerInterface. Region
 * and shift props are wrapped as Dynamic, and in1 and result are passed as strings. Unknown names
 * are left to BaseViewManagerDelegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class FeOffsetManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.FeOffsetManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public FeOffsetManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "height":
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;
      case "result":
        String result = value != null ? (String) value : null;
        mViewManager.setResult(view, (String) result);
        break;
      case "x":
        mViewManager.setX(view, new DynamicFromObject(value));
        break;
      case "y":
        mViewManager.setY(view, new DynamicFromObject(value));
        break;
      case "dx":
        // dx and dy are wrapped like the region props, so the shift can arrive as either a number
        // or a string.
        mViewManager.setDx(view, new DynamicFromObject(value));
        break;
      case "dy":
        mViewManager.setDy(view, new DynamicFromObject(value));
        break;
      case "in1":
        // A cleared input reference is passed as null.
        String in1 = value != null ? (String) value : null;
        mViewManager.setIn1(view, (String) in1);
        break;
      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
