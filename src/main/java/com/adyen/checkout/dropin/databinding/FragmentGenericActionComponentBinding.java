package com.adyen.checkout.dropin.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.adyen.checkout.dropin.Resources2;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.adyen.checkout.ui.core.AdyenComponentView;
import com.google.android.material.button.MaterialButton;

/**
 * This class holds a reference to the views in fragment_generic_action_component.xml as
 * properties for easy access in code.
 */
public final class FragmentGenericActionComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropInBottomSheetToolbar bottomSheetToolbar;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final AdyenComponentView componentView;

  private FragmentGenericActionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull DropInBottomSheetToolbar bottomSheetToolbar,
      @NonNull MaterialButton buttonFinish, @NonNull AdyenComponentView componentView) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.buttonFinish = buttonFinish;
    this.componentView = componentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericActionComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a failed lookup leaves id pointing at the
    // absent view. The first of the three that is missing is the one reported.
    missingId: {
      id = Resources2.Id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = Resources2.Id.button_finish;
      MaterialButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = Resources2.Id.componentView;
      AdyenComponentView componentView = ViewBindings.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. It runs only after all three
      // children are found.
      return new FragmentGenericActionComponentBinding((LinearLayout) rootView,
          bottomSheetToolbar, buttonFinish, componentView);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link android.view.InflateException} if there is an error.
   * @param inflater {@link LayoutInflater} used to inflate the view.
   */
  @NonNull
  public static FragmentGenericActionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link android.view.InflateException} if there is an error.
   * @param inflater {@link LayoutInflater} used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   */
  @NonNull
  public static FragmentGenericActionComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Passing true would
    // return parent, and bind would then cast parent.
    View root = inflater.inflate(Resources2.layout.fragment_generic_action_component, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
