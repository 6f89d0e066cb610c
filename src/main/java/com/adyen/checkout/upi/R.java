package com.adyen.checkout.upi;

/**
 * Resource ids of the UPI module.
 */
final public class R {
    private R() {
    }

    /**
     * View ids used in the UPI module.
     */
    final public static class id {
        public static int barrier_divider = 2131361995;

        public static int button_intent = 2131362044;
        public static int button_vpa = 2131362057;

        public static int divider_upi_app = 2131362200;

        public static int editText_vpa = 2131362264;

        public static int imageView_upi_logo = 2131362407;

        public static int layout_upi_app = 2131362456;

        public static int radioButton_upi_app = 2131362824;

        public static int recyclerView_upiIntent = 2131362835;

        public static int textInputLayout_vpa = 2131363060;

        public static int textView_intentInstruction = 2131363093;
        public static int textView_modeSelection = 2131363097;
        public static int textView_noAppSelected = 2131363098;
        public static int textView_upi_app_name = 2131363112;
        public static int textView_vpaInstruction = 2131363114;

        public static int toggleButton_choice = 2131363140;

        private id() {
        }
    }

    /**
     * Layout ids used in the UPI module.
     */
    final public static class layout {
        public static int upi_app = 2131558708;
        public static int upi_app_generic = 2131558709;
        public static int upi_view = 2131558710;

        private layout() {
        }
    }


    /**
     * String ids used in the UPI module.
     */
    final public static class string {
        public static int checkout_upi_app_instruction = 2131886385;
        public static int checkout_upi_app_other_upi = 2131886386;
        public static int checkout_upi_app_tab_title = 2131886387;
        public static int checkout_upi_continue = 2131886388;
        public static int checkout_upi_id_instruction = 2131886389;
        public static int checkout_upi_id_label = 2131886390;
        public static int checkout_upi_id_tab_title = 2131886391;
        public static int checkout_upi_mode_selection = 2131886392;
        public static int checkout_upi_no_app_selected = 2131886393;
        public static int checkout_upi_vpa_validation = 2131886394;

        private string() {
        }
    }

    /**
     * Style ids used in the UPI module.
     */
    final public static class style {
        public static int AdyenCheckout_UPI = 2131951824;
        public static int AdyenCheckout_UPI_ButtonToggleGroup = 2131951825;
        public static int AdyenCheckout_UPI_Intent = 2131951826;
        public static int AdyenCheckout_UPI_Intent_AppIdTextView = 2131951827;
        public static int AdyenCheckout_UPI_Intent_AppIdTextView_Generic = 2131951828;
        public static int AdyenCheckout_UPI_Intent_AppIdTextView_ManualInput = 2131951829;
        public static int AdyenCheckout_UPI_Intent_Divider = 2131951830;
        public static int AdyenCheckout_UPI_Intent_Icon = 2131951831;
        public static int AdyenCheckout_UPI_Intent_Icon_Generic = 2131951832;
        public static int AdyenCheckout_UPI_Intent_Icon_ManualInput = 2131951833;
        public static int AdyenCheckout_UPI_Intent_RadioButton = 2131951834;
        public static int AdyenCheckout_UPI_IntentButton = 2131951835;
        public static int AdyenCheckout_UPI_IntentInstructionTextView = 2131951836;
        public static int AdyenCheckout_UPI_ManualEditText = 2131951837;
        public static int AdyenCheckout_UPI_ModeSelectionTextView = 2131951838;
        public static int AdyenCheckout_UPI_NoAppSelectedTextView = 2131951839;
        public static int AdyenCheckout_UPI_QRButton = 2131951840;
        public static int AdyenCheckout_UPI_QRGenerationTextView = 2131951841;
        public static int AdyenCheckout_UPI_VPAButton = 2131951842;
        public static int AdyenCheckout_UPI_VPAEditText = 2131951843;
        public static int AdyenCheckout_UPI_VPAInstructionTextView = 2131951844;

        private style() {
        }
    }

    /**
     * Drawable ids used in the UPI module.
     */
    final public static class drawable {
        public static int ic_upi_generic_app = 2131230947;
        public static int ic_upi_manual_input = 2131230948;
        public static int warning_disclaimer_background = 2131231126;

        private drawable() {
        }
    }
}
