package com.adyen.checkout.ach;

public final class R {

    @SuppressWarnings("PMD.AccessorClassGeneration")
    private R() {
    }

    public static final class layout {
        public static int ach_direct_debit_view = 0x7f0d0028;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private layout() {
        }
    }

    public static final class string {
        public static int checkout_ach_bank_account_holder_name = 0x7f120074;
        public static int checkout_ach_bank_account_holder_name_invalid = 0x7f120075;
        public static int checkout_ach_bank_account_location = 0x7f120076;
        public static int checkout_ach_bank_account_location_invalid = 0x7f120077;
        public static int checkout_ach_bank_account_number = 0x7f120078;
        public static int checkout_ach_bank_account_number_4digit = 0x7f120079;
        public static int checkout_ach_bank_account_number_invalid = 0x7f12007a;
        public static int checkout_ach_bank_account_title = 0x7f12007b;
        public static int checkout_ach_store_payment_method_switch_text = 0x7f12007c;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private string() {
        }
    }

    public static final class style {
        public static int AdyenCheckout_ACHDirectDebit = 0x7f130002;
        public static int AdyenCheckout_ACHDirectDebit_AbaRoutingNumberInput = 0x7f130003;
        public static int AdyenCheckout_ACHDirectDebit_AccountHolderNameInput = 0x7f130004;
        public static int AdyenCheckout_ACHDirectDebit_AccountNumberInput = 0x7f130005;
        public static int AdyenCheckout_ACHDirectDebit_AchHeaderTextView = 0x7f130006;
        public static int AdyenCheckout_ACHDirectDebit_StorePaymentSwitch = 0x7f130007;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private style() {
        }
    }

    public static final class id {
        public static int addressFormInput = 0x7f0a0070;
        public static int editText_aba_routing_number = 0x7f0a01b1;
        public static int editText_account_holder_name = 0x7f0a01b2;
        public static int editText_account_number = 0x7f0a01b3;
        public static int switch_storePaymentMethod = 0x7f0a04ae;
        public static int textInputLayout_aba_routing_number = 0x7f0a04c7;
        public static int textInputLayout_account_holder_name = 0x7f0a04c8;
        public static int textInputLayout_account_number = 0x7f0a04c9;
        public static int textview_achHeader = 0x7f0a0536;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private id() {
        }
    }
}
