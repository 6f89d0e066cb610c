package com.adyen.checkout.cashapppay.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.cash.paykit.core.ui.CashAppPayButton;

import com.adyen.checkout.cashapppay.Resources2;

/**
 * This class holds a reference to the views in cash_app_pay_button_view.xml as properties for
 * easy access in code.
 */
public final class CashAppPayButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CashAppPayButton payButton;

  private CashAppPayButtonViewBinding(@NonNull View rootView,
      @NonNull CashAppPayButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAppPayButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found, and the exception below reports it.
    missingId: {
      id = Resources2.Id.payButton;
      CashAppPayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new CashAppPayButtonViewBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link android.view.InflateException} if there is an error.
   * @param inflater {@link LayoutInflater} used to inflate the view.
   * @param parent View to be the parent of the generated hierarchy.
   */
  @NonNull
  public static CashAppPayButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here because the layout is attached to parent and then bound from it; there
    // is no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent itself
    // and the binding's root is the caller's parent.
    inflater.inflate(Resources2.layout.cash_app_pay_button_view, parent);
    return bind(parent);
  }
}
