/*
 * Binds a layout whose root is a FrameLayout containing one RoundCornerImageView, and exposes both
 * as typed fields. The inflate overloads build the root unattached, add it to a parent only on
 * request, and then call bind on the root. bind locates the image by id and throws a
 * NullPointerException with the resource name if it is absent.
 */
package com.adyen.checkout.ui.core.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.ui.core.R;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

public final class LogoViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView imageViewBrandLogo;

  private LogoViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView imageViewBrandLogo) {
    this.rootView = rootView;
    this.imageViewBrandLogo = imageViewBrandLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoViewHolderBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.imageView_brandLogo;
      RoundCornerImageView imageViewBrandLogo =
          (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrandLogo == null) {
        break missingId;
      }

      // bind requires the view to be a FrameLayout; any other type fails here with
      // ClassCastException.
      return new LogoViewHolderBinding((FrameLayout) rootView, imageViewBrandLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.logo_view_holder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
