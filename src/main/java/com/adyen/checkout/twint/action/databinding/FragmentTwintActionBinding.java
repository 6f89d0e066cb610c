/*
 * Wraps a layout whose root is a FrameLayout holding one PaymentInProgressView, and exposes both
 * as typed fields. Both inflate overloads create the root without attaching it, add it to the
 * parent when asked, and pass that root to bind. bind finds the child by id or throws a
 * NullPointerException naming its resource.
 */
package com.adyen.checkout.twint.action.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.twint.action.R;
import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView;

public final class FragmentTwintActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentInProgressView paymentInProgressView;

  private FragmentTwintActionBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentInProgressView paymentInProgressView) {
    this.rootView = rootView;
    this.paymentInProgressView = paymentInProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwintActionBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.paymentInProgressView;
      PaymentInProgressView paymentInProgressView =
          (PaymentInProgressView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInProgressView == null) {
        break missingId;
      }

      // bind casts the root to FrameLayout, so it throws ClassCastException if it is given a view
      // of another type.
      return new FragmentTwintActionBinding((FrameLayout) rootView, paymentInProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTwintActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwintActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching is done
    // separately below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_twint_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
