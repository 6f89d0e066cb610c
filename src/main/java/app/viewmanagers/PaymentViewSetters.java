/*
 * Declares setters for a payment method and a configuration, both passed as strings with no
 * nullability annotation.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface PaymentViewSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setPaymentMethod(T view, String value);
    void setConfiguration(T view, String value);

}
