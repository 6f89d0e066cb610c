/*
 * Holds the integer ids for the pay-by-bank layout, its four child views, two strings and three
 * styles, grouped by resource kind into nested holder classes that each have a private
 * constructor. The fields are static but not final, so PayByBankViewBinding reads their current
 * values when it runs instead of having them inlined at compile time.
 */
package com.adyen.checkout.paybybank;

public final class PayByBankResources {

    private PayByBankResources() {
    }

    public static final class layout {
        public static int pay_by_bank_view = 2131558676;

        private layout() {
        }
    }

    public static final class ViewIds {
        public static int editText_searchQuery = 2131362257;
        public static int recycler_issuers = 2131362836;
        public static int textInputLayout_searchQuery = 2131363053;
        public static int textView_noMatchingIssuers = 2131363099;

        private ViewIds() {
        }
    }

    public static final class string {
        public static int checkout_pay_by_bank_no_banks_found = 2131886325;
        public static int checkout_pay_by_bank_search = 2131886326;

        private string() {
        }
    }

    public static final class style {
        public static int AdyenCheckout_PayByBank = 2131951747;
        public static int AdyenCheckout_PayByBank_NoMatchingIssuers = 2131951748;
        public static int AdyenCheckout_PayByBank_SearchQueryInput = 2131951749;

        private style() {
        }
    }
}
