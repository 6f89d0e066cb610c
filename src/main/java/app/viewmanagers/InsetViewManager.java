/*
 * Forwards the insetType and edges props to the wrapped manager and hands every other prop to the
 * base delegate. The wrapped manager must implement InsetViewSetters for these casts to succeed.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class InsetViewManager extends BaseViewManagerDelegate {

    public InsetViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        switch (propName) {
            case "insetType":
                ((InsetViewSetters<View>) this.mViewManager).setInsetType(view, (String) obj);
                return;
            case "edges":
                ((InsetViewSetters<View>) this.mViewManager).setEdges(view, (ReadableMap) obj);
                return;
            default:
                super.setProperty(view, propName, obj);
        }
    }
}
