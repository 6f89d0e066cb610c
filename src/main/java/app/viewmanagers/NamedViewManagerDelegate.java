/*
 * Forwards the name prop of a view to the manager's setName and sends every other prop to the base
 * delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class NamedViewManagerDelegate extends BaseViewManagerDelegate {
    public NamedViewManagerDelegate(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object value) {
        switch (propName) {
            case "name":
                ((NamedViewManagerInterface) mViewManager).setName(view, value == null ? "" : (String) value);
                break;
            default:
                super.setProperty(view, propName, value);
                break;
        }
    }
}
