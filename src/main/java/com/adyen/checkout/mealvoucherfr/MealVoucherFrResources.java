/*
 * Groups the integer resource identifiers used by the meal voucher view into nested holder classes
 * by resource kind. The view binding reads the layout id to inflate the view and the view ids to
 * find its child widgets; no shown code reads the style or string ids.
 */
package com.adyen.checkout.mealvoucherfr;

public final class MealVoucherFrResources {
    /**
     * Private so the holder is never instantiated and its members are reached only statically.
     */
    private MealVoucherFrResources() {
    }

    /**
     * Its one id is passed to LayoutInflater by the binding's inflate.
     */
    public static final class layout {
        public static int meal_voucher_fr_view = 2131558565;

        private layout() {
        }
    }

    public static final class style {
        public static int AdyenCheckout_MealVoucherFR = 2131951740;

        public static int AdyenCheckout_MealVoucherFR_CardNumberInput = 2131951741;

        public static int AdyenCheckout_MealVoucherFR_ExpiryDateInput = 2131951742;

        public static int AdyenCheckout_MealVoucherFR_SecurityCodeInput = 2131951743;

        private style() {
        }
    }

    /**
     * Hint and validation message ids: three hints and five not-valid messages, three of which
     * concern the expiry date.
     */
    public static final class string {
        public static int checkout_meal_voucher_fr_card_number_hint = 2131886314;

        public static int checkout_meal_voucher_fr_expiry_date_hint = 2131886315;

        public static int checkout_meal_voucher_fr_expiry_date_not_valid = 2131886316;

        public static int checkout_meal_voucher_fr_expiry_date_not_valid_too_far_in_future = 2131886317;

        public static int checkout_meal_voucher_fr_expiry_date_not_valid_too_old = 2131886318;

        public static int checkout_meal_voucher_fr_number_not_valid = 2131886319;

        public static int checkout_meal_voucher_fr_pin_not_valid = 2131886320;

        public static int checkout_meal_voucher_fr_security_code_hint = 2131886321;

        private string() {
        }
    }

    /**
     * Six child view ids, an input field and its surrounding layout for each of card number,
     * expiry date and security code. bind looks them up in declaration order.
     */
    public static final class ViewIds {
        public static int editText_mealVoucherFRCardNumber = 2131362249;

        public static int editText_mealVoucherFRExpiryDate = 2131362250;

        public static int editText_mealVoucherFRSecurityCode = 2131362251;

        public static int textInputLayout_mealVoucherFRCardNumber = 2131363043;

        public static int textInputLayout_mealVoucherFRExpiryDate = 2131363044;

        public static int textInputLayout_mealVoucherFRSecurityCode = 2131363045;

        private ViewIds() {
        }
    }
}
