/*
 * Holds direct references to every required view of the payto_view layout, so callers can reach
 * them without repeated lookups. inflate adds that layout's views to a given parent and passes the
 * parent to bind. bind looks up each child by id in a fixed order, stops at the first one that is
 * not found, and throws with that id's resource name. When all are found, bind hands them to the
 * private constructor. All fields are final and set once, so a binding keeps the same view
 * references for its whole life.
 */
package com.adyen.checkout.payto.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.adyen.checkout.payto.PaytoResources;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so getRoot is the one method code written against that interface can
 * call. Every other view is reached through the public final fields.
 */
public final class PaytoViewBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind. When the binding comes from inflate, it is the
   * caller's parent group, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds the view found under autoCompleteTextView_payId_type. Its declared type must match the
   * layout, because bind casts the found view to this class.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextViewPayIdType;

  @NonNull
  public final MaterialButton buttonToggleBsb;

  @NonNull
  public final MaterialButton buttonTogglePayId;

  @NonNull
  public final AdyenTextInputEditText editTextBsbAccountNumber;

  @NonNull
  public final AdyenTextInputEditText editTextBsbStateBranch;

  @NonNull
  public final AdyenTextInputEditText editTextFirstName;

  @NonNull
  public final AdyenTextInputEditText editTextLastName;

  @NonNull
  public final AdyenTextInputEditText editTextPayIdAbnNumber;

  @NonNull
  public final AdyenTextInputEditText editTextPayIdEmailAddress;

  @NonNull
  public final AdyenTextInputEditText editTextPayIdOrganizationId;

  @NonNull
  public final AdyenTextInputEditText editTextPayIdPhoneNumber;

  /**
   * Holds the LinearLayout found under layout_bsb_content. layoutPayIdContent below holds the one
   * under layout_payId_content.
   */
  @NonNull
  public final LinearLayout layoutBsbContent;

  @NonNull
  public final LinearLayout layoutPayIdContent;

  @NonNull
  public final TextInputLayout textInputLayoutBsbAccountNumber;

  @NonNull
  public final TextInputLayout textInputLayoutBsbStateBranch;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutPayIdAbnNumber;

  @NonNull
  public final TextInputLayout textInputLayoutPayIdEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayoutPayIdOrganizationId;

  @NonNull
  public final TextInputLayout textInputLayoutPayIdPhoneNumber;

  @NonNull
  public final TextInputLayout textInputLayoutPayIdType;

  @NonNull
  public final TextView textViewBsbDescription;

  @NonNull
  public final TextView textViewModeSelection;

  @NonNull
  public final TextView textViewPayIdDescription;

  /**
   * Holds the MaterialButtonToggleGroup found under toggleButton_choice. buttonToggleBsb and
   * buttonTogglePayId are looked up separately by their own ids.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButtonChoice;

  /**
   * Private, so bind is the only way to get an instance. It does no null checks of its own and
   * relies on bind having passed every lookup first.
   */
  private PaytoViewBinding(@NonNull View rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewPayIdType,
      @NonNull MaterialButton buttonToggleBsb, @NonNull MaterialButton buttonTogglePayId,
      @NonNull AdyenTextInputEditText editTextBsbAccountNumber,
      @NonNull AdyenTextInputEditText editTextBsbStateBranch,
      @NonNull AdyenTextInputEditText editTextFirstName,
      @NonNull AdyenTextInputEditText editTextLastName,
      @NonNull AdyenTextInputEditText editTextPayIdAbnNumber,
      @NonNull AdyenTextInputEditText editTextPayIdEmailAddress,
      @NonNull AdyenTextInputEditText editTextPayIdOrganizationId,
      @NonNull AdyenTextInputEditText editTextPayIdPhoneNumber,
      @NonNull LinearLayout layoutBsbContent, @NonNull LinearLayout layoutPayIdContent,
      @NonNull TextInputLayout textInputLayoutBsbAccountNumber,
      @NonNull TextInputLayout textInputLayoutBsbStateBranch,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutPayIdAbnNumber,
      @NonNull TextInputLayout textInputLayoutPayIdEmailAddress,
      @NonNull TextInputLayout textInputLayoutPayIdOrganizationId,
      @NonNull TextInputLayout textInputLayoutPayIdPhoneNumber,
      @NonNull TextInputLayout textInputLayoutPayIdType, @NonNull TextView textViewBsbDescription,
      @NonNull TextView textViewModeSelection, @NonNull TextView textViewPayIdDescription,
      @NonNull MaterialButtonToggleGroup toggleButtonChoice) {
    this.rootView = rootView;
    this.autoCompleteTextViewPayIdType = autoCompleteTextViewPayIdType;
    this.buttonToggleBsb = buttonToggleBsb;
    this.buttonTogglePayId = buttonTogglePayId;
    this.editTextBsbAccountNumber = editTextBsbAccountNumber;
    this.editTextBsbStateBranch = editTextBsbStateBranch;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPayIdAbnNumber = editTextPayIdAbnNumber;
    this.editTextPayIdEmailAddress = editTextPayIdEmailAddress;
    this.editTextPayIdOrganizationId = editTextPayIdOrganizationId;
    this.editTextPayIdPhoneNumber = editTextPayIdPhoneNumber;
    this.layoutBsbContent = layoutBsbContent;
    this.layoutPayIdContent = layoutPayIdContent;
    this.textInputLayoutBsbAccountNumber = textInputLayoutBsbAccountNumber;
    this.textInputLayoutBsbStateBranch = textInputLayoutBsbStateBranch;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutPayIdAbnNumber = textInputLayoutPayIdAbnNumber;
    this.textInputLayoutPayIdEmailAddress = textInputLayoutPayIdEmailAddress;
    this.textInputLayoutPayIdOrganizationId = textInputLayoutPayIdOrganizationId;
    this.textInputLayoutPayIdPhoneNumber = textInputLayoutPayIdPhoneNumber;
    this.textInputLayoutPayIdType = textInputLayoutPayIdType;
    this.textViewBsbDescription = textViewBsbDescription;
    this.textViewModeSelection = textViewModeSelection;
    this.textViewPayIdDescription = textViewPayIdDescription;
    this.toggleButtonChoice = toggleButtonChoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored reference unchanged; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static PaytoViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // A break out of this block skips the return and lands on the error path after it. Only a
    // complete set of views reaches the constructor.
    missingId: {
      // The order of these steps decides which id is reported. For example, if both
      // button_toggle_bsb and toggleButton_choice are absent, the third step breaks first and the
      // message names button_toggle_bsb.
      id = PaytoResources.ViewIds.autoCompleteTextView_payId_type;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The cast only checks the class of a view that was found, so a view with the right id
      // but another class raises ClassCastException rather than the missing-view error.
      AppCompatAutoCompleteTextView autoCompleteTextViewPayIdType = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewPayIdType == null) {
        break missingId;
      }

      // Each later step repeats the same pattern: set id, look it up, cast, and break on null. The
      // assignment to id must come before the lookup so a failure reports the right name.
      id = PaytoResources.ViewIds.button_toggle_bsb;
      MaterialButton buttonToggleBsb = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleBsb == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.button_toggle_payId;
      MaterialButton buttonTogglePayId = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTogglePayId == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_bsb_account_number;
      AdyenTextInputEditText editTextBsbAccountNumber = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBsbAccountNumber == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_bsb_state_branch;
      AdyenTextInputEditText editTextBsbStateBranch = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBsbStateBranch == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_first_name;
      AdyenTextInputEditText editTextFirstName = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_last_name;
      AdyenTextInputEditText editTextLastName = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      // Ids in this lookup sequence use mixed naming styles (edit_text_pay_id_… next to
      // editText_payId_…). They are referenced exactly as declared in PaytoResources.ViewIds.
      id = PaytoResources.ViewIds.edit_text_pay_id_abn_number;
      AdyenTextInputEditText editTextPayIdAbnNumber = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPayIdAbnNumber == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.edit_text_pay_id_email_address;
      AdyenTextInputEditText editTextPayIdEmailAddress = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPayIdEmailAddress == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_payId_organizationId;
      AdyenTextInputEditText editTextPayIdOrganizationId = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPayIdOrganizationId == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.editText_payId_phone_number;
      AdyenTextInputEditText editTextPayIdPhoneNumber = (AdyenTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPayIdPhoneNumber == null) {
        break missingId;
      }

      // The two LinearLayout lookups are required just like the input fields. A layout without
      // either content section fails here.
      id = PaytoResources.ViewIds.layout_bsb_content;
      LinearLayout layoutBsbContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBsbContent == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.layout_payId_content;
      LinearLayout layoutPayIdContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayIdContent == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_bsb_account_number;
      TextInputLayout textInputLayoutBsbAccountNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBsbAccountNumber == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_bsb_state_branch;
      TextInputLayout textInputLayoutBsbStateBranch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBsbStateBranch == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_first_name;
      TextInputLayout textInputLayoutFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_last_name;
      TextInputLayout textInputLayoutLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.text_input_layout_pay_id_abn_number;
      TextInputLayout textInputLayoutPayIdAbnNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayIdAbnNumber == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.text_input_layout_pay_id_email_address;
      TextInputLayout textInputLayoutPayIdEmailAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayIdEmailAddress == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_payId_organizationId;
      TextInputLayout textInputLayoutPayIdOrganizationId = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayIdOrganizationId == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_payId_phone_number;
      TextInputLayout textInputLayoutPayIdPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayIdPhoneNumber == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textInputLayout_payId_type;
      TextInputLayout textInputLayoutPayIdType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPayIdType == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textView_bsb_description;
      TextView textViewBsbDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBsbDescription == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textView_modeSelection;
      TextView textViewModeSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewModeSelection == null) {
        break missingId;
      }

      id = PaytoResources.ViewIds.textView_payId_description;
      TextView textViewPayIdDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPayIdDescription == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 26 child views were found.
      id = PaytoResources.ViewIds.toggleButton_choice;
      MaterialButtonToggleGroup toggleButtonChoice = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonChoice == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as two MaterialButtons or two TextInputLayouts, would still compile but would wire
      // the wrong view to a field.
      return new PaytoViewBinding(rootView, autoCompleteTextViewPayIdType, buttonToggleBsb,
          buttonTogglePayId, editTextBsbAccountNumber, editTextBsbStateBranch, editTextFirstName,
          editTextLastName, editTextPayIdAbnNumber, editTextPayIdEmailAddress,
          editTextPayIdOrganizationId, editTextPayIdPhoneNumber, layoutBsbContent,
          layoutPayIdContent, textInputLayoutBsbAccountNumber, textInputLayoutBsbStateBranch,
          textInputLayoutFirstName, textInputLayoutLastName, textInputLayoutPayIdAbnNumber,
          textInputLayoutPayIdEmailAddress, textInputLayoutPayIdOrganizationId,
          textInputLayoutPayIdPhoneNumber, textInputLayoutPayIdType, textViewBsbDescription,
          textViewModeSelection, textViewPayIdDescription, toggleButtonChoice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, using the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching a layout mismatch
    // must catch that type, not a dedicated exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaytoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the new views to parent.
    // Each call therefore adds one more copy of the layout's views to the same group.
    inflater.inflate(PaytoResources.layout.payto_view, parent);
    // Binds against parent rather than the inflated view, so lookups search everything under
    // parent, and getRoot returns parent. If parent already holds views with the same ids, a
    // lookup may return one of those instead of the new ones.
    return bind(parent);
  }
}
