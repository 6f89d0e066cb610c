/*
 * Holds typed references to the two text fields and their two TextInputLayout wrappers in one
 * layout, so callers avoid repeated id lookups. inflate puts the layout's views straight into a
 * caller-supplied parent and then calls bind on that parent, which makes the parent the binding's
 * root. bind resolves all four ids and either builds the binding or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.adyen.checkout.sepa.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adyen.checkout.sepa.R;
import com.adyen.checkout.sepa.internal.ui.view.IbanInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SepaViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent ViewGroup rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdyenTextInputEditText editTextHolderName;

  @NonNull
  public final IbanInput editTextIbanNumber;

  @NonNull
  public final TextInputLayout textInputLayoutHolderName;

  @NonNull
  public final TextInputLayout textInputLayoutIbanNumber;

  private SepaViewBinding(@NonNull View rootView,
      @NonNull AdyenTextInputEditText editTextHolderName, @NonNull IbanInput editTextIbanNumber,
      @NonNull TextInputLayout textInputLayoutHolderName,
      @NonNull TextInputLayout textInputLayoutIbanNumber) {
    this.rootView = rootView;
    this.editTextHolderName = editTextHolderName;
    this.editTextIbanNumber = editTextIbanNumber;
    this.textInputLayoutHolderName = textInputLayoutHolderName;
    this.textInputLayoutIbanNumber = textInputLayoutIbanNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SepaViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if only the IBAN field is absent, the second check breaks with id
      // equal to R.id.editText_ibanNumber.
      id = R.id.editText_holderName;
      AdyenTextInputEditText editTextHolderName =
          (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextHolderName == null) {
        break missingId;
      }

      id = R.id.editText_ibanNumber;
      IbanInput editTextIbanNumber = (IbanInput) ViewBindings.findChildViewById(rootView, id);
      if (editTextIbanNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_holderName;
      TextInputLayout textInputLayoutHolderName =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHolderName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_ibanNumber;
      TextInputLayout textInputLayoutIbanNumber =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIbanNumber == null) {
        break missingId;
      }

      return new SepaViewBinding(rootView, editTextHolderName, editTextIbanNumber,
          textInputLayoutHolderName, textInputLayoutIbanNumber);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SepaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before anything is inflated, because the
    // views are attached to parent and parent is then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sepa_view, parent);
    // The return value of inflate is ignored; bind searches parent, which now contains the
    // layout's views.
    return bind(parent);
  }
}
