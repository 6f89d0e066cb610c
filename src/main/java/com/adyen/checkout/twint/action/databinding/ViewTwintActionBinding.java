/*
 * Exposes the FragmentContainerView of a layout whose views inflate places directly into a
 * caller's parent. inflate needs a non-null parent, attaches the layout to it and binds the
 * parent, so getRoot returns that parent. bind can also be used alone on any view that holds the
 * container id, and throws naming the id's resource when it is absent.
 */
package com.adyen.checkout.twint.action.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.adyen.checkout.twint.action.R;

public final class ViewTwintActionBinding implements ViewBinding {
  /**
   * The view given to bind, which is the caller's parent when the binding came from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ViewTwintActionBinding(@NonNull View rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwintActionBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ViewTwintActionBinding(rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTwintActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating, since the views are attached to parent and parent is then the
    // view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_twint_action, parent);
    return bind(parent);
  }
}
