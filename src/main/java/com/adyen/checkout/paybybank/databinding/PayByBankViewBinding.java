/*
 * Gives typed access to the pay-by-bank layout's search field, its input layout, the issuer list
 * and the no-matches text. inflate attaches the layout to a caller's parent and passes that parent
 * to bind. bind finds each child by its id in PayByBankResources.ViewIds and builds the binding
 * only when all four exist. Otherwise it throws, naming the first missing id.
 */
package com.adyen.checkout.paybybank.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.paybybank.PayByBankResources;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PayByBankViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AdyenTextInputEditText editTextSearchQuery;

    @NonNull
    public final RecyclerView recyclerIssuers;

    @NonNull
    public final TextInputLayout textInputLayoutSearchQuery;

    @NonNull
    public final TextView textViewNoMatchingIssuers;

    private PayByBankViewBinding(
        @NonNull View rootView,
        @NonNull AdyenTextInputEditText editTextSearchQuery,
        @NonNull RecyclerView recyclerIssuers,
        @NonNull TextInputLayout textInputLayoutSearchQuery,
        @NonNull TextView textViewNoMatchingIssuers
    ) {
        this.rootView = rootView;
        this.editTextSearchQuery = editTextSearchQuery;
        this.recyclerIssuers = recyclerIssuers;
        this.textInputLayoutSearchQuery = textInputLayoutSearchQuery;
        this.textViewNoMatchingIssuers = textViewNoMatchingIssuers;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayByBankViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent before any inflation, even though the
        // parameter is annotated non-null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the views are added to it and the return value is ignored, so bind
        // searches parent and getRoot later returns parent itself.
        inflater.inflate(PayByBankResources.layout.pay_by_bank_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PayByBankViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Lookups run in this fixed order and stop at the first miss. For example, if the search
        // field exists but the issuer list does not, id is left at recycler_issuers and the last
        // two views are never searched.
        missingId: {
            id = PayByBankResources.ViewIds.editText_searchQuery;
            AdyenTextInputEditText editTextSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearchQuery == null) {
                break missingId;
            }

            id = PayByBankResources.ViewIds.recycler_issuers;
            RecyclerView recyclerIssuers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerIssuers == null) {
                break missingId;
            }

            id = PayByBankResources.ViewIds.textInputLayout_searchQuery;
            TextInputLayout textInputLayoutSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSearchQuery == null) {
                break missingId;
            }

            id = PayByBankResources.ViewIds.textView_noMatchingIssuers;
            TextView textViewNoMatchingIssuers = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoMatchingIssuers == null) {
                break missingId;
            }

            return new PayByBankViewBinding(rootView, editTextSearchQuery, recyclerIssuers,
                textInputLayoutSearchQuery, textViewNoMatchingIssuers);
        }
        // getResourceName maps id back to its resource name for the message, and it throws its own
        // not-found exception if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
