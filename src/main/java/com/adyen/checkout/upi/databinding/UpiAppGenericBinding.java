/*
 * Binds the views of the upi_app_generic row layout, which has the same six views and the same ids
 * as the plain row. inflate builds the layout and passes its root to bind. bind checks each child
 * in order and returns a finished binding, or throws naming the first missing one. Callers read
 * the views through the final public fields.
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

public final class UpiAppGenericBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierDivider;

    @NonNull
    public final View dividerUpiApp;

    @NonNull
    public final RoundCornerImageView imageViewUpiLogo;

    /**
     * bind fills this from the root by a cast, not by an id lookup, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutUpiApp;

    @NonNull
    public final MaterialRadioButton radioButtonUpiApp;

    @NonNull
    public final AppCompatTextView textViewUpiAppName;

    /**
     * Private; the only path to an instance is bind, once all of its lookups have returned
     * non-null views.
     */
    private UpiAppGenericBinding(@NonNull final ConstraintLayout rootView,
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
    public static UpiAppGenericBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpiAppGenericBinding inflate(@NonNull final LayoutInflater inflater,
                                               final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, so bind searches the row and
        // not its container. The parent only supplies layout params here, and attaching follows as
        // a separate step.
        View root = inflater.inflate(R.layout.upi_app_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root has to be a ConstraintLayout for the casts in this method to succeed.
     */
    @NonNull
    public static UpiAppGenericBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first failed lookup breaks out of this block and stops the remaining ones, so only
        // one missing id is reported per call.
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

            // The root takes the layoutUpiApp role directly, so there is nothing to look up or
            // null-check here.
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

            return new UpiAppGenericBinding((ConstraintLayout) rootView, barrierDivider, dividerUpiApp, imageViewUpiLogo, layoutUpiApp, radioButtonUpiApp, textViewUpiAppName);
        }
        // getResourceName maps the int id held in id back to its resource name, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
