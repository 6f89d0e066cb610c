/*
 * Routes each incoming filter-primitive prop by name to the matching setter of a view manager that
 * must implement FilterPrimitiveManagerInterface. Region props (x, y, width, height) are wrapped
 * as Dynamic so their runtime type is kept, string props are cast, and unknown names fall back to
 * the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class FilterPrimitiveManagerDelegate extends BaseViewManagerDelegate {
    public FilterPrimitiveManagerDelegate(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object value) {
        // Each branch casts mViewManager, so a manager passed to the constructor that does not
        // implement FilterPrimitiveManagerInterface throws ClassCastException on the first
        // matching prop.
        switch (propName) {
            case "result":
                ((FilterPrimitiveManagerInterface) mViewManager).setResult(view, value == null ? null : (String) value);
                break;
            case "in1":
                ((FilterPrimitiveManagerInterface) mViewManager).setIn1(view, value == null ? null : (String) value);
                break;
            case "width":
                ((FilterPrimitiveManagerInterface) mViewManager).setWidth(view, new DynamicFromObject(value));
                break;
            case "y":
                ((FilterPrimitiveManagerInterface) mViewManager).setY(view, new DynamicFromObject(value));
                break;
            case "mode":
                ((FilterPrimitiveManagerInterface) mViewManager).setMode(view, (String) value);
                break;
            case "height":
                ((FilterPrimitiveManagerInterface) mViewManager).setHeight(view, new DynamicFromObject(value));
                break;
            case "x":
                ((FilterPrimitiveManagerInterface) mViewManager).setX(view, new DynamicFromObject(value));
                break;
            case "in2":
                ((FilterPrimitiveManagerInterface) mViewManager).setIn2(view, value == null ? null : (String) value);
                break;
            default:
                super.setProperty(view, propName, value);
                break;
        }
    }
}
