package com.adyen.checkout.dropin.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adyen.checkout.dropin.Resources2;

/**
 * This class holds a reference to the views in bottom_sheet_toolbar.xml as properties for easy
 * access in code.
 */
public final class BottomSheetToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private BottomSheetToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewClose = imageViewClose;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first missing one breaks out with its id still set.
    missingId: {
      id = Resources2.Id.imageView_back;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = Resources2.Id.imageView_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = Resources2.Id.textView_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root passes every lookup and then fails
      // here with a ClassCastException.
      return new BottomSheetToolbarBinding((ConstraintLayout) rootView, imageViewBack,
          imageViewClose, textViewTitle);
    }
    // Resolves the numeric id back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link android.view.InflateException} if there is an error.
   * @param inflater {@link LayoutInflater} used to inflate the view.
   */
  @NonNull
  public static BottomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the hierarchy is returned detached.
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
  public static BottomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. That
    // root is what bind checks and casts, and it is attached below only on request.
    View root = inflater.inflate(Resources2.layout.bottom_sheet_toolbar, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
