/*
 * Gives typed access to the pay_by_bank_us layout's logo image, brand list, disclaimer header and
 * body texts, and title text. inflate attaches that layout to a caller's parent and binds the
 * parent. bind finds each child by its id in PayByBankUsResources.ViewIds and returns a binding
 * only when all five are present; otherwise it throws, naming the first missing one.
 */
package com.adyen.checkout.paybybankus.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.paybybankus.PayByBankUsResources;

public final class PayByBankUsViewBinding implements ViewBinding {
    /**
     * The view the children were looked up under; after inflate this is the caller's parent, which
     * is also what getRoot returns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final RecyclerView recyclerViewBrandList;

    @NonNull
    public final TextView textViewDisclaimerBody;

    @NonNull
    public final TextView textViewDisclaimerHeader;

    @NonNull
    public final TextView textViewTitle;

    private PayByBankUsViewBinding(
        @NonNull View rootView,
        @NonNull ImageView imageViewLogo,
        @NonNull RecyclerView recyclerViewBrandList,
        @NonNull TextView textViewDisclaimerBody,
        @NonNull TextView textViewDisclaimerHeader,
        @NonNull TextView textViewTitle
    ) {
        this.rootView = rootView;
        this.imageViewLogo = imageViewLogo;
        this.recyclerViewBrandList = recyclerViewBrandList;
        this.textViewDisclaimerBody = textViewDisclaimerBody;
        this.textViewDisclaimerHeader = textViewDisclaimerHeader;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayByBankUsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails fast with the message parent, before any inflation, despite the
        // non-null annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent attaches the new views to it, so bind searches parent rather than the
        // layout's own top view.
        inflater.inflate(PayByBankUsResources.layout.pay_by_bank_us_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PayByBankUsViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Order matters for the error: if the logo is found but the brand list is not, id stays at
        // recyclerView_brandList. The three text views are then never searched, and only that one
        // name is reported.
        missingId: {
            id = PayByBankUsResources.ViewIds.imageView_logo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = PayByBankUsResources.ViewIds.recyclerView_brandList;
            RecyclerView recyclerViewBrandList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBrandList == null) {
                break missingId;
            }

            id = PayByBankUsResources.ViewIds.textView_disclaimerBody;
            TextView textViewDisclaimerBody = ViewBindings.findChildViewById(rootView, id);
            if (textViewDisclaimerBody == null) {
                break missingId;
            }

            id = PayByBankUsResources.ViewIds.textView_disclaimerHeader;
            TextView textViewDisclaimerHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewDisclaimerHeader == null) {
                break missingId;
            }

            id = PayByBankUsResources.ViewIds.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new PayByBankUsViewBinding(rootView, imageViewLogo, recyclerViewBrandList, textViewDisclaimerBody,
                textViewDisclaimerHeader, textViewTitle);
        }
        // getResourceName maps id back to its name for the message, and it throws a not-found
        // exception itself if rootView's resources lack that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
