/*
 * Delegate that defines no props itself; setProperty hands every name and value unchanged to
 * BaseViewManagerDelegate, which applies the common view props.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class PassthroughViewManager extends BaseViewManagerDelegate {

    public PassthroughViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        super.setProperty(view, propName, obj);
    }
}
