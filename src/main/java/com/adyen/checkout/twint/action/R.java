package com.adyen.checkout.twint.action;

public final class R {
    private R() {
    }

    public static final class layout {

        public static int fragment_twint_action = 2131558520;

        public static int view_twint_action = 2131558714;

        private layout() {
        }
    }

    public static final class id {

        public static int fragmentContainer = 2131362313;

        public static int paymentInProgressView = 2131362761;

        private id() {
        }
    }
}
