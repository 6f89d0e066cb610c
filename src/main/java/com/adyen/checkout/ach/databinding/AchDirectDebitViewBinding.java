/*
 * Holds typed references to the views of the ACH direct-debit form layout: an address input, three
 * text fields with their layouts, a store-payment switch and a header text. inflate adds the
 * layout's views to a given parent and then calls bind on that parent. bind looks up each required
 * view by id and builds the binding only when all nine are found. A missing view ends bind with a
 * NullPointerException naming the absent resource, so callers never get a partly filled binding.
 */
package com.adyen.checkout.ach.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.adyen.checkout.ach.R;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AchDirectDebitViewBinding implements ViewBinding {
    /**
     * The view bind was given; for a binding made by inflate this is the parent itself, not a
     * newly created child.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AddressFormInput addressFormInput;

    @NonNull
    public final AdyenTextInputEditText editTextAbaRoutingNumber;

    @NonNull
    public final AdyenTextInputEditText editTextAccountHolderName;

    @NonNull
    public final AdyenTextInputEditText editTextAccountNumber;

    @NonNull
    public final SwitchCompat switchStorePaymentMethod;

    @NonNull
    public final TextInputLayout textInputLayoutAbaRoutingNumber;

    @NonNull
    public final TextInputLayout textInputLayoutAccountHolderName;

    @NonNull
    public final TextInputLayout textInputLayoutAccountNumber;

    @NonNull
    public final TextView textviewAchHeader;

    /**
     * Private so that instances come only from bind, which has already found every argument.
     */
    private AchDirectDebitViewBinding(
            @NonNull View rootView,
            @NonNull AddressFormInput addressFormInput,
            @NonNull AdyenTextInputEditText editTextAbaRoutingNumber,
            @NonNull AdyenTextInputEditText editTextAccountHolderName,
            @NonNull AdyenTextInputEditText editTextAccountNumber,
            @NonNull SwitchCompat switchStorePaymentMethod,
            @NonNull TextInputLayout textInputLayoutAbaRoutingNumber,
            @NonNull TextInputLayout textInputLayoutAccountHolderName,
            @NonNull TextInputLayout textInputLayoutAccountNumber,
            @NonNull TextView textviewAchHeader
    ) {
        this.rootView = rootView;
        this.addressFormInput = addressFormInput;
        this.editTextAbaRoutingNumber = editTextAbaRoutingNumber;
        this.editTextAccountHolderName = editTextAccountHolderName;
        this.editTextAccountNumber = editTextAccountNumber;
        this.switchStorePaymentMethod = switchStorePaymentMethod;
        this.textInputLayoutAbaRoutingNumber = textInputLayoutAbaRoutingNumber;
        this.textInputLayoutAccountHolderName = textInputLayoutAccountHolderName;
        this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
        this.textviewAchHeader = textviewAchHeader;
    }

    /**
     * Returns the same view passed to bind, so after inflate this is the caller's parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AchDirectDebitViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // parent is marked @NonNull, but Java callers can still pass null, so this check fails
        // fast with a message naming the argument before the inflater touches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, and bind then searches
        // under parent, so the form's views become descendants of the caller's view.
        inflater.inflate(R.layout.ach_direct_debit_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AchDirectDebitViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it,
        // skipping construction. Lookups run in a fixed order, so only the first missing id is
        // reported; e.g. if both the switch and the header are absent, the message names the
        // switch's id.
        missingId:
        {
            id = R.id.addressFormInput;
            // The cast assumes the view under this id has the expected class; a view of another
            // type there throws ClassCastException rather than the missing-view error.
            AddressFormInput addressFormInput = (AddressFormInput) ViewBindings.findChildViewById(rootView, id);
            if (addressFormInput == null) {
                break missingId;
            }

            id = R.id.editText_aba_routing_number;
            AdyenTextInputEditText editTextAbaRoutingNumber = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextAbaRoutingNumber == null) {
                break missingId;
            }

            id = R.id.editText_account_holder_name;
            AdyenTextInputEditText editTextAccountHolderName = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextAccountHolderName == null) {
                break missingId;
            }

            id = R.id.editText_account_number;
            AdyenTextInputEditText editTextAccountNumber = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextAccountNumber == null) {
                break missingId;
            }

            id = R.id.switch_storePaymentMethod;
            SwitchCompat switchStorePaymentMethod = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchStorePaymentMethod == null) {
                break missingId;
            }

            id = R.id.textInputLayout_aba_routing_number;
            TextInputLayout textInputLayoutAbaRoutingNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAbaRoutingNumber == null) {
                break missingId;
            }

            id = R.id.textInputLayout_account_holder_name;
            TextInputLayout textInputLayoutAccountHolderName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAccountHolderName == null) {
                break missingId;
            }

            id = R.id.textInputLayout_account_number;
            TextInputLayout textInputLayoutAccountNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAccountNumber == null) {
                break missingId;
            }

            id = R.id.textview_achHeader;
            TextView textviewAchHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewAchHeader == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so no field of the binding is null.
            return new AchDirectDebitViewBinding(rootView, addressFormInput, editTextAbaRoutingNumber,
                    editTextAccountHolderName, editTextAccountNumber, switchStorePaymentMethod,
                    textInputLayoutAbaRoutingNumber, textInputLayoutAccountHolderName,
                    textInputLayoutAccountNumber, textviewAchHeader);
        }
        // getResourceName turns the numeric id into its resource name, so the message reports a
        // missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
