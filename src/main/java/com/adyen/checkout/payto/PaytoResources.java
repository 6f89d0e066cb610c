/*
 * Collects the integer resource ids for the payto screen in nested holders by kind: one layout,
 * the ids of its views, its strings and its styles. Each holder has only static int fields and a
 * private constructor, so it serves as a namespace and cannot be instantiated from outside. The
 * fields are not final, so a caller reads each value when it runs rather than having it inlined at
 * compile time, and any code in the program can reassign one.
 */
package com.adyen.checkout.payto;

public final class PaytoResources {

    private PaytoResources() {
    }

    public static final class layout {
        public static int payto_view = 2131558681;

        private layout() {
        }
    }

    /**
     * The view ids include toggle buttons, two content layouts (bsb and payId), and for each text
     * field both the edit text and its wrapping text input layout, so a field's two ids share a
     * suffix such as bsb_account_number. Two naming styles occur, as in
     * editText_payId_phone_number beside edit_text_pay_id_email_address, so searching by one
     * spelling misses the other.
     */
    public static final class ViewIds {
        public static int autoCompleteTextView_payId_type = 2131361955;
        public static int button_toggle_bsb = 2131362055;
        public static int button_toggle_payId = 2131362056;
        public static int editText_bsb_account_number = 2131362231;
        public static int editText_bsb_state_branch = 2131362232;
        public static int editText_first_name = 2131362239;
        public static int editText_last_name = 2131362248;
        public static int editText_payId_organizationId = 2131362253;
        public static int editText_payId_phone_number = 2131362254;
        public static int edit_text_pay_id_abn_number = 2131362267;
        public static int edit_text_pay_id_email_address = 2131362268;
        public static int layout_bsb_content = 2131362451;
        public static int layout_payId_content = 2131362454;
        public static int textInputLayout_bsb_account_number = 2131363023;
        public static int textInputLayout_bsb_state_branch = 2131363024;
        public static int textInputLayout_first_name = 2131363032;
        public static int textInputLayout_last_name = 2131363042;
        public static int textInputLayout_payId_organizationId = 2131363048;
        public static int textInputLayout_payId_phone_number = 2131363049;
        public static int textInputLayout_payId_type = 2131363050;
        public static int textView_bsb_description = 2131363072;
        public static int textView_modeSelection = 2131363097;
        public static int textView_payId_description = 2131363101;
        public static int text_input_layout_pay_id_abn_number = 2131363119;
        public static int text_input_layout_pay_id_email_address = 2131363120;
        public static int toggleButton_choice = 2131363140;

        private ViewIds() {
        }
    }

    /**
     * Each text field has a hint string and an invalid string under the same prefix, for example
     * checkout_payto_first_name_hint and checkout_payto_first_name_invalid. The remaining strings
     * are two descriptions, two tab titles, the mode selection string and four payid type names.
     */
    public static final class string {
        public static int checkout_payto_bsb_account_number_hint = 2131886332;
        public static int checkout_payto_bsb_account_number_invalid = 2131886333;
        public static int checkout_payto_bsb_description = 2131886334;
        public static int checkout_payto_bsb_state_branch_hint = 2131886335;
        public static int checkout_payto_bsb_state_branch_invalid = 2131886336;
        public static int checkout_payto_bsb_tab_title = 2131886337;
        public static int checkout_payto_first_name_hint = 2131886338;
        public static int checkout_payto_first_name_invalid = 2131886339;
        public static int checkout_payto_last_name_hint = 2131886340;
        public static int checkout_payto_last_name_invalid = 2131886341;
        public static int checkout_payto_mode_selection = 2131886342;
        public static int checkout_payto_payid_abn_number_hint = 2131886343;
        public static int checkout_payto_payid_abn_number_invalid = 2131886344;
        public static int checkout_payto_payid_description = 2131886345;
        public static int checkout_payto_payid_email_address_hint = 2131886346;
        public static int checkout_payto_payid_email_address_invalid = 2131886347;
        public static int checkout_payto_payid_organization_id_hint = 2131886348;
        public static int checkout_payto_payid_organization_id_invalid = 2131886349;
        public static int checkout_payto_payid_phone_number_hint = 2131886350;
        public static int checkout_payto_payid_phone_number_invalid = 2131886351;
        public static int checkout_payto_payid_tab_title = 2131886352;
        /**
         * These four type names line up with the four payId text fields: abn number, email
         * address, organization id and phone number.
         */
        public static int checkout_payto_payid_type_abn_number = 2131886353;
        public static int checkout_payto_payid_type_email_address = 2131886354;
        public static int checkout_payto_payid_type_organization_id = 2131886355;
        public static int checkout_payto_payid_type_phone_number = 2131886356;

        private string() {
        }
    }

    /**
     * AdyenCheckout_PayTo is the shared prefix. The BSB and PayId variants each have their own
     * toggle button, description and edit-text styles, while the name fields, the button toggle
     * group and the mode selection text have styles directly under the prefix.
     */
    public static final class style {
        public static int AdyenCheckout_PayTo = 2131951756;
        public static int AdyenCheckout_PayTo_BSB = 2131951757;
        public static int AdyenCheckout_PayTo_BSB_AccountNumberEditText = 2131951758;
        public static int AdyenCheckout_PayTo_BSB_DescriptionTextView = 2131951759;
        public static int AdyenCheckout_PayTo_BSB_StateBranchEditText = 2131951760;
        public static int AdyenCheckout_PayTo_BSB_ToggleButton = 2131951761;
        public static int AdyenCheckout_PayTo_ButtonToggleGroup = 2131951762;
        public static int AdyenCheckout_PayTo_FirstNameEditText = 2131951763;
        public static int AdyenCheckout_PayTo_LastNameEditText = 2131951764;
        public static int AdyenCheckout_PayTo_ModeSelectionTextView = 2131951765;
        public static int AdyenCheckout_PayTo_PayId = 2131951766;
        public static int AdyenCheckout_PayTo_PayId_AbnNumberEditText = 2131951767;
        public static int AdyenCheckout_PayTo_PayId_DescriptionTextView = 2131951768;
        public static int AdyenCheckout_PayTo_PayId_EmailAddressEditText = 2131951769;
        public static int AdyenCheckout_PayTo_PayId_OrganizationIdEditText = 2131951770;
        public static int AdyenCheckout_PayTo_PayId_PhoneNumberEditText = 2131951771;
        public static int AdyenCheckout_PayTo_PayId_ToggleButton = 2131951772;

        private style() {
        }
    }
}
