/*
 * Holds the integer ids for the pay_by_bank_us layout, its five child views, five strings and six
 * styles, grouped by resource kind into nested holders with private constructors.
 */
package com.adyen.checkout.paybybankus;

public final class PayByBankUsResources {

    private PayByBankUsResources() {
    }

    public static final class layout {
        public static int pay_by_bank_us_view = 2131558675;

        private layout() {
        }
    }

    /**
     * PayByBankUsViewBinding.bind looks up each of these five ids under its root and fails on the
     * first one absent. Since the fields are not final, it uses whatever value they hold at that
     * moment.
     */
    public static final class ViewIds {
        public static int imageView_logo = 2131362402;
        public static int recyclerView_brandList = 2131362829;
        public static int textView_disclaimerBody = 2131363077;
        public static int textView_disclaimerHeader = 2131363078;
        public static int textView_title = 2131363110;

        private ViewIds() {
        }
    }

    public static final class string {
        public static int checkout_pay_by_bank_us_disclaimer_body = 2131886327;
        public static int checkout_pay_by_bank_us_disclaimer_header = 2131886328;
        public static int checkout_pay_by_bank_us_more = 2131886329;
        public static int checkout_pay_by_bank_us_submit = 2131886330;
        public static int checkout_pay_by_bank_us_title = 2131886331;

        private string() {
        }
    }

    public static final class style {
        public static int AdyenCheckout_PayByBankUS = 2131951750;
        public static int AdyenCheckout_PayByBankUS_BrandLogo = 2131951751;
        public static int AdyenCheckout_PayByBankUS_DisclaimerBody = 2131951752;
        public static int AdyenCheckout_PayByBankUS_DisclaimerHeader = 2131951753;
        public static int AdyenCheckout_PayByBankUS_More = 2131951754;
        public static int AdyenCheckout_PayByBankUS_Title = 2131951755;

        private style() {
        }
    }
}
