/*
 * Routes prop updates for a payment button view to its view manager, which must be a
 * BaseViewManager that also implements PaymentViewSetters. Only paymentMethod and configuration
 * are handled here, both as strings; every other prop name goes on to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class ApplePayButtonManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.PaymentViewSetters<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U>
{
  public ApplePayButtonManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "paymentMethod":
        // A cleared prop stays null, and a non-null value that is not a String throws
        // ClassCastException at this cast.
        String paymentMethod = value != null ? (String) value : null;
        mViewManager.setPaymentMethod(view, (String) paymentMethod);
        break;

      case "configuration":
        String configuration = value != null ? (String) value : null;
        mViewManager.setConfiguration(view, (String) configuration);
        break;

      default:
        super.setProperty(view, propName, value);
    }
  }
}
