/*
 * Passes every property update for a circle view unchanged to React Native's base view-manager
 * delegate, which applies the props that all views share.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class CircleManagerDelegate extends BaseViewManagerDelegate {
    public CircleManagerDelegate(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
