/*
 * Binds the ten views of the upi_view layout: two mode buttons and their toggle group, the VPA
 * text field and its layout, the app list, and four text views. inflate puts the layout straight
 * into a caller's container and binds that container, so the binding's root is the caller's view.
 * bind can also be called on any view that already holds these children. It looks them up in a
 * fixed order and throws on the first one missing.
 */
package com.adyen.checkout.upi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.upi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiViewBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a specific layout class because the root is whatever view
     * was handed to bind, often the caller's container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton buttonIntent;

    @NonNull
    public final MaterialButton buttonVpa;

    @NonNull
    public final AdyenTextInputEditText editTextVpa;

    @NonNull
    public final RecyclerView recyclerViewUpiIntent;

    @NonNull
    public final TextInputLayout textInputLayoutVpa;

    @NonNull
    public final TextView textViewIntentInstruction;

    @NonNull
    public final TextView textViewModeSelection;

    @NonNull
    public final TextView textViewNoAppSelected;

    @NonNull
    public final TextView textViewVpaInstruction;

    @NonNull
    public final MaterialButtonToggleGroup toggleButtonChoice;

    /**
     * Private; bind calls it only after all ten lookups have succeeded, so every public field is
     * non-null.
     */
    private UpiViewBinding(@NonNull final View rootView,
                           @NonNull final MaterialButton buttonIntent,
                           @NonNull final MaterialButton buttonVpa,
                           @NonNull final AdyenTextInputEditText editTextVpa,
                           @NonNull final RecyclerView recyclerViewUpiIntent,
                           @NonNull final TextInputLayout textInputLayoutVpa,
                           @NonNull final TextView textViewIntentInstruction,
                           @NonNull final TextView textViewModeSelection,
                           @NonNull final TextView textViewNoAppSelected,
                           @NonNull final TextView textViewVpaInstruction,
                           @NonNull final MaterialButtonToggleGroup toggleButtonChoice) {
        this.rootView = rootView;
        this.buttonIntent = buttonIntent;
        this.buttonVpa = buttonVpa;
        this.editTextVpa = editTextVpa;
        this.recyclerViewUpiIntent = recyclerViewUpiIntent;
        this.textInputLayoutVpa = textInputLayoutVpa;
        this.textViewIntentInstruction = textViewIntentInstruction;
        this.textViewModeSelection = textViewModeSelection;
        this.textViewNoAppSelected = textViewNoAppSelected;
        this.textViewVpaInstruction = textViewVpaInstruction;
        this.toggleButtonChoice = toggleButtonChoice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the row bindings, this version requires a parent and always attaches to it; there is
     * no overload that returns a detached view.
     */
    @NonNull
    public static UpiViewBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is caught here
        // before any inflation is done.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Given a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent instead of returning a detached view.
        inflater.inflate(R.layout.upi_view, parent);
        // bind runs on parent, not on the inflated view, so getRoot returns the caller's container
        // and the lookups search the views it contains.
        return bind(parent);
    }

    /**
     * rootView is used as given, with no cast, so any view whose children carry the ten ids can be
     * bound.
     */
    @NonNull
    public static UpiViewBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run in field order, so if both button_intent and button_vpa are absent, only
        // button_intent is reported, because the block ends at the first break.
        missingId: {
            id = R.id.button_intent;
            MaterialButton buttonIntent = ViewBindings.findChildViewById(rootView, id);
            if (buttonIntent == null) {
                break missingId;
            }

            id = R.id.button_vpa;
            MaterialButton buttonVpa = ViewBindings.findChildViewById(rootView, id);
            if (buttonVpa == null) {
                break missingId;
            }

            id = R.id.editText_vpa;
            AdyenTextInputEditText editTextVpa = ViewBindings.findChildViewById(rootView, id);
            if (editTextVpa == null) {
                break missingId;
            }

            id = R.id.recyclerView_upiIntent;
            RecyclerView recyclerViewUpiIntent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewUpiIntent == null) {
                break missingId;
            }

            id = R.id.textInputLayout_vpa;
            TextInputLayout textInputLayoutVpa = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutVpa == null) {
                break missingId;
            }

            id = R.id.textView_intentInstruction;
            TextView textViewIntentInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textViewIntentInstruction == null) {
                break missingId;
            }

            id = R.id.textView_modeSelection;
            TextView textViewModeSelection = ViewBindings.findChildViewById(rootView, id);
            if (textViewModeSelection == null) {
                break missingId;
            }

            id = R.id.textView_noAppSelected;
            TextView textViewNoAppSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoAppSelected == null) {
                break missingId;
            }

            id = R.id.textView_vpaInstruction;
            TextView textViewVpaInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textViewVpaInstruction == null) {
                break missingId;
            }

            id = R.id.toggleButton_choice;
            MaterialButtonToggleGroup toggleButtonChoice = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonChoice == null) {
                break missingId;
            }

            // Reached only when all ten lookups have returned views; the root is passed through
            // unchanged.
            return new UpiViewBinding(rootView, buttonIntent, buttonVpa, editTextVpa, recyclerViewUpiIntent, textInputLayoutVpa, textViewIntentInstruction, textViewModeSelection, textViewNoAppSelected, textViewVpaInstruction, toggleButtonChoice);
        }
        // Only reached through a break, with id set to the view that failed; the exception carries
        // that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
