package com.adyen.checkout.sepa;

public final class R {

    @SuppressWarnings("PMD.AccessorClassGeneration")
    private R() {
    }

    public static final class layout {
        public static int sepa_view = com.solletix.core.R.layout.sepa_view;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private layout() {
        }
    }

    public static final class id {
        public static int editText_holderName = com.solletix.core.R.id.editText_holderName;
        public static int editText_ibanNumber = com.solletix.core.R.id.editText_ibanNumber;
        public static int textInputLayout_holderName = com.solletix.core.R.id.textInputLayout_holderName;
        public static int textInputLayout_ibanNumber = com.solletix.core.R.id.textInputLayout_ibanNumber;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private id() {
        }
    }
}
