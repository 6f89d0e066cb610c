/*
 * Keeps the integer resource identifiers used by the boleto_view screen, sorted into nested holder
 * classes by resource kind: layout, string, style and view id. BoletoViewBinding reads
 * layout.boleto_view to inflate the screen and each IdResources value to find one child view. A
 * value here must match the identifier the resource system assigns, or those lookups return null.
 */
package com.adyen.checkout.boleto;

public final class ResourceIds {

    /**
     * The private constructor keeps this holder from being instantiated; the same pattern repeats
     * in each nested class, whose members are all static.
     */
    private ResourceIds() {
    }

    public static final class layout {

        private layout() {
        }

        /**
         * Passed to LayoutInflater.inflate by BoletoViewBinding.inflate.
         */
        public static int boleto_view = 2131558460;

    }

    /**
     * Identifiers for text resources such as field labels and their invalid-input messages,
     * reached as ResourceIds.string.name.
     */
    public static final class string {

        private string() {
        }

        public static int checkout_boleto_email = 2131886246;

        public static int checkout_boleto_email_invalid = 2131886247;

        public static int checkout_boleto_first_name = 2131886248;

        public static int checkout_boleto_first_name_invalid = 2131886249;

        public static int checkout_boleto_generate_btn_label = 2131886250;

        public static int checkout_boleto_last_name = 2131886251;

        public static int checkout_boleto_last_name_invalid = 2131886252;

        public static int checkout_boleto_personal_details = 2131886253;

        public static int checkout_boleto_send_email_copy = 2131886254;

        public static int checkout_social_security_number_hint = 2131886381;

    }

    public static final class style {

        private style() {
        }

        public static int AdyenCheckout_Boleto = 2131951655;

        public static int AdyenCheckout_Boleto_EmailCopySwitch = 2131951656;

        public static int AdyenCheckout_Boleto_FirstNameInput = 2131951657;

        public static int AdyenCheckout_Boleto_LastNameInput = 2131951658;

        public static int AdyenCheckout_Boleto_PersonalDetailsHeader = 2131951659;

        public static int AdyenCheckout_Boleto_ShopperEmailInput = 2131951660;

        public static int AdyenCheckout_Boleto_SocialNumberInput = 2131951661;

    }

    /**
     * Each of these eleven values names one child view that BoletoViewBinding.bind requires; a
     * layout lacking any of them makes bind throw.
     */
    public static final class IdResources {

        private IdResources() {
        }

        public static int addressFormInput = 2131361904;

        public static int editText_firstName = 2131362238;

        public static int editText_lastName = 2131362247;

        public static int editText_shopperEmail = 2131362259;

        public static int editText_socialSecurityNumber = 2131362260;

        public static int switch_sendEmailCopy = 2131362989;

        public static int textInputLayout_firstName = 2131363031;

        public static int textInputLayout_lastName = 2131363041;

        public static int textInputLayout_shopperEmail = 2131363055;

        public static int textInputLayout_socialSecurityNumber = 2131363056;

        public static int textView_personal_information_header = 2131363105;

    }
}
