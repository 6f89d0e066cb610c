/*
 * Delegate with no custom props: setProperty forwards every name and value unchanged to
 * BaseViewManagerDelegate, so only common view props take effect.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class FallbackViewManager extends BaseViewManagerDelegate {

    public FallbackViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        super.setProperty(view, propName, obj);
    }
}
