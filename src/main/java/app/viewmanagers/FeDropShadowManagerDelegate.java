/*
 * Maps props of a drop shadow filter element onto a view manager that implements
 * FeDropShadowManagerInterface. The color and region props are wrapped as Dynamic, the opacity is
 * converted to float and result stays a string. Other names go to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class FeDropShadowManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.FeDropShadowManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public FeDropShadowManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "floodColor":
        // DynamicFromObject wraps the raw value, so the setter can check at runtime whether it
        // received a number, a string or null.
        mViewManager.setFloodColor(view, new DynamicFromObject(value));
        break;

      case "height":
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;

      case "floodOpacity":
        // Opacity defaults to 1f (fully opaque) when cleared. A set value is narrowed from Double,
        // so 0.5 becomes 0.5f.
        float floodOpacity = value == null ? 1f : ((Double) value).floatValue();
        mViewManager.setFloodOpacity(view, floodOpacity);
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

      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;

      default:
        super.setProperty(view, propName, value);
    }
  }
}
