/*
 * Gives typed, non-null access to the views of the upi_app row layout. The inflate methods build
 * the view tree and hand its root to bind. bind looks up each required child by id in a fixed
 * order, then either builds the binding or throws, naming the first view it could not find. Every
 * field is final and set once in the private constructor.
 */
package com.adyen.checkout.upi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.upi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class UpiAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierDivider;

    @NonNull
    public final View dividerUpiApp;

    @NonNull
    public final RoundCornerImageView imageViewUpiLogo;

    /**
     * bind does not look this up; it casts the root view, so this field and getRoot hold the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutUpiApp;

    @NonNull
    public final MaterialRadioButton radioButtonUpiApp;

    @NonNull
    public final AppCompatTextView textViewUpiAppName;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private UpiAppBinding(@NonNull final ConstraintLayout rootView,
                          @NonNull final Barrier barrierDivider,
                          @NonNull final View dividerUpiApp,
                          @NonNull final RoundCornerImageView imageViewUpiLogo,
                          @NonNull final ConstraintLayout layoutUpiApp,
                          @NonNull final MaterialRadioButton radioButtonUpiApp,
                          @NonNull final AppCompatTextView textViewUpiAppName) {
        this.rootView = rootView;
        this.barrierDivider = barrierDivider;
        this.dividerUpiApp = dividerUpiApp;
        this.imageViewUpiLogo = imageViewUpiLogo;
        this.layoutUpiApp = layoutUpiApp;
        this.radioButtonUpiApp = radioButtonUpiApp;
        this.textViewUpiAppName = textViewUpiAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiAppBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpiAppBinding inflate(@NonNull final LayoutInflater inflater,
                                        final ViewGroup parent,
                                        final boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row's own root, not the parent; bind
        // relies on that root, and attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.upi_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because it is cast to that type. If the first three
     * lookups succeed on a root of another type, the cast throws ClassCastException.
     */
    @NonNull
    public static UpiAppBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block and skips the constructor, with id still holding the view that
        // was not found. For example, if imageView_upi_logo is absent, the first two lookups pass
        // and the message names that id.
        missingId: {
            id = R.id.barrier_divider;
            Barrier barrierDivider = ViewBindings.findChildViewById(rootView, id);
            if (barrierDivider == null) {
                break missingId;
            }

            id = R.id.divider_upi_app;
            View dividerUpiApp = ViewBindings.findChildViewById(rootView, id);
            if (dividerUpiApp == null) {
                break missingId;
            }

            id = R.id.imageView_upi_logo;
            RoundCornerImageView imageViewUpiLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUpiLogo == null) {
                break missingId;
            }

            ConstraintLayout layoutUpiApp = (ConstraintLayout) rootView;

            id = R.id.radioButton_upi_app;
            MaterialRadioButton radioButtonUpiApp = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonUpiApp == null) {
                break missingId;
            }

            id = R.id.textView_upi_app_name;
            AppCompatTextView textViewUpiAppName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUpiAppName == null) {
                break missingId;
            }

            return new UpiAppBinding((ConstraintLayout) rootView, barrierDivider, dividerUpiApp, imageViewUpiLogo, layoutUpiApp, radioButtonUpiApp,
                    textViewUpiAppName);
        }
        // Only reached through a break; getResourceName turns the int id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
