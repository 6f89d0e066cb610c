/*
 * Binds the single SwitchCompat of a layout that inflate attaches directly to a caller-supplied
 * parent; the parent then becomes the binding's root and is searched by bind. Calling bind on an
 * existing view without the switch id throws a NullPointerException naming the missing resource.
 */
package com.adyen.checkout.twint.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.adyen.checkout.twint.R;

public final class TwintViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat switchStorePaymentMethod;

  private TwintViewBinding(@NonNull View rootView,
      @NonNull SwitchCompat switchStorePaymentMethod) {
    this.rootView = rootView;
    this.switchStorePaymentMethod = switchStorePaymentMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwintViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    missingId: {
      // If the lookup fails, id still holds this value after the break, so the message ends in
      // id/switch_storePaymentMethod.
      id = R.id.switch_storePaymentMethod;
      SwitchCompat switchStorePaymentMethod =
          (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchStorePaymentMethod == null) {
        break missingId;
      }

      return new TwintViewBinding(rootView, switchStorePaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the layout's views to it; the returned view is discarded
    // and parent is bound instead.
    inflater.inflate(R.layout.twint_view, parent);
    return bind(parent);
  }
}
