/*
 * Serves view managers that declare no props of their own. setProperty forwards every name and
 * value unchanged to BaseViewManagerDelegate. U needs only to be a BaseViewManager marked with
 * ViewManagerWithGeneratedInterface.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class DefaultManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & com.facebook.react.uimanager.ViewManagerWithGeneratedInterface> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public DefaultManagerDelegate(U viewManager) {
    super(viewManager);
  }

  // No own props: everything is handled by the base delegate.
  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      default:
        super.setProperty(view, propName, value);
    }
  }
}
