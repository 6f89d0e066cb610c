/*
 * Routes prop updates for content-inset views. Each known prop name is handled by casting the
 * wrapped manager to ContentInsetSetters and forwarding a typed value, and any other name goes to
 * the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class ContentInsetViewManager extends BaseViewManagerDelegate {

    public ContentInsetViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        switch (propName) {
            case "contentInsetTop":
                ((ContentInsetSetters<View>) this.mViewManager).setContentInsetTop(view, obj == null ? Double.NaN : (double) obj);
                return;
            case "contentInsetBottom":
                ((ContentInsetSetters<View>) this.mViewManager).setContentInsetBottom(view, obj == null ? Double.NaN : (double) obj);
                return;
            case "applyWorkaroundForContentInsetHitTestBug":
                ((ContentInsetSetters<View>) this.mViewManager).setApplyWorkaroundForContentInsetHitTestBug(view, obj == null ? false : (boolean) obj);
                return;
            default:
                super.setProperty(view, propName, obj);
        }
    }
}
