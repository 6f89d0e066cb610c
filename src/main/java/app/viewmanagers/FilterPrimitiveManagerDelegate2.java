/*
 * Routes props of a filter container to a view manager that implements FilterElementSetters. The
 * unit props and the name are passed as strings, and the region props are wrapped as Dynamic. Any
 * other name is handled by the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class FilterPrimitiveManagerDelegate2<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.FilterElementSetters<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public FilterPrimitiveManagerDelegate2(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "primitiveUnits":
        // primitiveUnits and filterUnits are cast directly with no default, so a cleared value
        // reaches the setter as null.
        mViewManager.setPrimitiveUnits(view, (String) value);
        break;

      case "height":
        // Region props are wrapped as Dynamic so the setter can tell a number from a string such
        // as a percentage.
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;

      case "filterUnits":
        mViewManager.setFilterUnits(view, (String) value);
        break;

      case "x":
        mViewManager.setX(view, new DynamicFromObject(value));
        break;

      case "y":
        mViewManager.setY(view, new DynamicFromObject(value));
        break;

      case "name":
        value = value == null ? null : (String) value;
        mViewManager.setName(view, (String) value);
        break;

      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;

      default:
        super.setProperty(view, propName, value);
    }
  }
}
