/*
 * Connects the views of the boleto_view layout to typed fields so callers can reach each form
 * control without doing their own lookups. inflate adds the layout's views under a given parent,
 * then bind searches that parent for eleven required children by id, in a fixed order. If all are
 * found, the private constructor stores them together with the root. If any lookup returns null,
 * bind stops at that child and throws a NullPointerException naming its resource, so callers get
 * either a fully populated binding or an exception.
 */
package com.adyen.checkout.boleto.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.adyen.checkout.boleto.ResourceIds;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.SocialSecurityNumberInput;
import com.google.android.material.textfield.TextInputLayout;

public final class BoletoViewBinding implements ViewBinding {

    @NonNull
    public final AddressFormInput addressFormInput;

    @NonNull
    public final AdyenTextInputEditText editTextFirstName;

    @NonNull
    public final AdyenTextInputEditText editTextLastName;

    @NonNull
    public final AdyenTextInputEditText editTextShopperEmail;

    @NonNull
    public final SocialSecurityNumberInput editTextSocialSecurityNumber;

    @NonNull
    public final SwitchCompat switchSendEmailCopy;

    @NonNull
    public final TextInputLayout textInputLayoutFirstName;

    @NonNull
    public final TextInputLayout textInputLayoutLastName;

    @NonNull
    public final TextInputLayout textInputLayoutShopperEmail;

    @NonNull
    public final TextInputLayout textInputLayoutSocialSecurityNumber;

    @NonNull
    public final TextView textViewPersonalInformationHeader;

    /**
     * Kept private and exposed through getRoot; when created by inflate it is the caller's parent,
     * not a new view.
     */
    @NonNull
    private final View rootView;

    /**
     * Only bind calls this, after each argument has been checked for null, so every public field
     * is non-null.
     */
    private BoletoViewBinding(@NonNull View rootView, @NonNull AddressFormInput addressFormInput, @NonNull AdyenTextInputEditText editTextFirstName, @NonNull AdyenTextInputEditText editTextLastName, @NonNull AdyenTextInputEditText editTextShopperEmail, @NonNull SocialSecurityNumberInput editTextSocialSecurityNumber, @NonNull SwitchCompat switchSendEmailCopy, @NonNull TextInputLayout textInputLayoutFirstName, @NonNull TextInputLayout textInputLayoutLastName, @NonNull TextInputLayout textInputLayoutShopperEmail, @NonNull TextInputLayout textInputLayoutSocialSecurityNumber, @NonNull TextView textViewPersonalInformationHeader) {
        this.rootView = rootView;
        this.addressFormInput = addressFormInput;
        this.editTextFirstName = editTextFirstName;
        this.editTextLastName = editTextLastName;
        this.editTextShopperEmail = editTextShopperEmail;
        this.editTextSocialSecurityNumber = editTextSocialSecurityNumber;
        this.switchSendEmailCopy = switchSendEmailCopy;
        this.textInputLayoutFirstName = textInputLayoutFirstName;
        this.textInputLayoutLastName = textInputLayoutLastName;
        this.textInputLayoutShopperEmail = textInputLayoutShopperEmail;
        this.textInputLayoutSocialSecurityNumber = textInputLayoutSocialSecurityNumber;
        this.textViewPersonalInformationHeader = textViewPersonalInformationHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoletoViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the identifier of the
        // view that was not found.
        int id;
        // Any break leaves this block and falls through to the throw below; the return inside is
        // reached only when all eleven lookups succeed.
        missingId:
        {
            id = ResourceIds.IdResources.addressFormInput;
            // findChildViewById looks among rootView's children; if a view with this id exists but
            // has another type, the cast throws ClassCastException instead of returning null.
            AddressFormInput addressFormInput = (AddressFormInput) ViewBindings.findChildViewById(rootView, id);
            if (addressFormInput == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.editText_firstName;
            AdyenTextInputEditText editTextFirstName = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextFirstName == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.editText_lastName;
            AdyenTextInputEditText editTextLastName = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextLastName == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.editText_shopperEmail;
            AdyenTextInputEditText editTextShopperEmail = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextShopperEmail == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id still holds editText_socialSecurityNumber,
            // so the message ends with that view's resource name and the six later views are never
            // searched.
            id = ResourceIds.IdResources.editText_socialSecurityNumber;
            SocialSecurityNumberInput editTextSocialSecurityNumber = (SocialSecurityNumberInput) ViewBindings.findChildViewById(rootView, id);
            if (editTextSocialSecurityNumber == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.switch_sendEmailCopy;
            SwitchCompat switchSendEmailCopy = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchSendEmailCopy == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.textInputLayout_firstName;
            TextInputLayout textInputLayoutFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutFirstName == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.textInputLayout_lastName;
            TextInputLayout textInputLayoutLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutLastName == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.textInputLayout_shopperEmail;
            TextInputLayout textInputLayoutShopperEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutShopperEmail == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.textInputLayout_socialSecurityNumber;
            TextInputLayout textInputLayoutSocialSecurityNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSocialSecurityNumber == null) {
                break missingId;
            }

            id = ResourceIds.IdResources.textView_personal_information_header;
            TextView textViewPersonalInformationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewPersonalInformationHeader == null) {
                break missingId;
            }

            return new BoletoViewBinding(rootView, addressFormInput, editTextFirstName, editTextLastName,
                    editTextShopperEmail, editTextSocialSecurityNumber, switchSendEmailCopy, textInputLayoutFirstName,
                    textInputLayoutLastName, textInputLayoutShopperEmail, textInputLayoutSocialSecurityNumber,
                    textViewPersonalInformationHeader);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoletoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here
        // with the message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the inflated views to parent, which
        // is why bind is then applied to parent itself.
        inflater.inflate(ResourceIds.layout.boleto_view, parent);
        // Binding to parent means getRoot later returns the caller's ViewGroup, and the lookups
        // search everything under it, including views the caller added before.
        return bind(parent);
    }
}
