/*
 * Delegate that adds no props of its own: every prop name, known or not, goes straight to
 * BaseViewManagerDelegate's handling of common view props.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class DefaultViewManager extends BaseViewManagerDelegate {

    public DefaultViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        super.setProperty(view, propName, obj);
    }
}
