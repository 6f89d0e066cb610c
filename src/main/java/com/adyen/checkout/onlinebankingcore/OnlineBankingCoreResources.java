/*
 * Groups the integer resource identifiers for the online banking view into nested holders by
 * resource kind. Its binding reads the layout id to inflate the view and the three view ids to
 * find its children; no shown code reads the color, dimen, string or style ids.
 */
package com.adyen.checkout.onlinebankingcore;

public final class OnlineBankingCoreResources {
    /**
     * Private constructors keep this class and each nested holder from being instantiated.
     */
    private OnlineBankingCoreResources() {
    }

    public static final class color {
        public static int termsAndConditionsColor = 2131101157;

        private color() {
        }
    }

    public static final class dimen {
        public static int issuersSpinner_side_margin = 2131165386;
        public static int termsAndConditions_margin = 2131166456;
        public static int termsAndConditions_minHeight = 2131166457;
        public static int termsAndConditions_paddingEnd = 2131166458;
        public static int termsAndConditions_paddingStart = 2131166459;
        public static int termsAndConditions_text_size = 2131166460;

        private dimen() {
        }
    }

    /**
     * Passed to LayoutInflater by the binding's inflate.
     */
    public static final class layout {
        public static int online_banking_view = 2131558624;

        private layout() {
        }
    }

    public static final class string {
        public static int checkout_online_banking_hint = 2131886323;

        public static int checkout_online_banking_terms_and_conditions_text = 2131886324;

        private string() {
        }
    }

    public static final class style {
        public static int AdyenCheckout_OnlineBanking = 2131951744;

        public static int AdyenCheckout_OnlineBanking_TermsAndConditionsInputLayout = 2131951745;

        public static int AdyenCheckout_OnlineBanking_TermsAndConditionsTextView = 2131951746;

        private style() {
        }
    }

    /**
     * The binding looks these three up in declaration order and throws, naming the first one
     * missing.
     */
    public static final class ViewIds {
        public static int autoCompleteTextView_onlineBanking = 2131361954;

        public static int textInputLayout_onlineBanking = 2131363047;

        public static int textview_termsAndConditions = 2131363131;

        private ViewIds() {
        }
    }
}
