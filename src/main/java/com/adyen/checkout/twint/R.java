package com.adyen.checkout.twint;

public final class R {
    private R() {
    }

    public static final class string {

        public static int twint_store_payment_method = 2131886826;

        private string() {
        }
    }

    public static final class id {

        public static int switch_storePaymentMethod = 2131362990;

        private id() {
        }
    }

    public static final class layout {

        public static int twint_view = 2131558707;

        private layout() {
        }
    }

    public static final class style {

        public static int AdyenCheckout_Twint = 2131951822;

        public static int AdyenCheckout_Twint_StorePaymentSwitch = 2131951823;

        private style() {
        }
    }
}
