/*
 * Integer resource identifiers for the econtext module, grouped by resource kind into nested
 * holder classes (view ids, layouts, strings, styles), so that code can pass a resource as a plain
 * int field reference. EcontextViewBinding uses the Id entries to find each child view and the
 * layout entry to inflate the form.
 */
package com.adyen.checkout.econtext;

/**
 * Resource identifiers of the econtext module.
 */
public final class Resources2 {
	/**
	 * The private constructor means no instance is ever created; every member is reached
	 * statically.
	 */
	private Resources2() {
	}

	/**
	 * View ids that bind passes to ViewBindings.findChildViewById, one id per bound field.
	 */
	public static final class Id {
		private Id() {
		}

		public static int autoCompleteTextView_country = 2131361952;
		public static int editText_emailAddress = 2131362236;
		public static int editText_firstName = 2131362238;
		public static int editText_lastName = 2131362247;
		public static int editText_mobileNumber = 2131362252;
		public static int layout_container = 2131362453;
		public static int textInputLayout_country = 2131363028;
		public static int textInputLayout_emailAddress = 2131363029;
		public static int textInputLayout_firstName = 2131363031;
		public static int textInputLayout_lastName = 2131363041;
		public static int textInputLayout_mobileNumber = 2131363046;
	}

	/**
	 * Layout resources; econtext_view is the one that EcontextViewBinding.inflate adds to its
	 * parent.
	 */
	public static final class layout {
		private layout() {
		}

		public static int econtext_view = 2131558494;
	}

	/**
	 * String resource ids, holding hint and invalid-input texts for each input field.
	 */
	public static final class string {
		private string() {
		}

		public static int checkout_econtext_first_name_hint = 2131886277;
		public static int checkout_econtext_first_name_invalid = 2131886278;
		public static int checkout_econtext_last_name_hint = 2131886279;
		public static int checkout_econtext_last_name_invalid = 2131886280;
		public static int checkout_econtext_phone_number_hint = 2131886281;
		public static int checkout_econtext_phone_number_invalid = 2131886282;
		public static int checkout_econtext_shopper_email_hint = 2131886283;
		public static int checkout_econtext_shopper_email_invalid = 2131886284;
	}

	/**
	 * Style resource ids: a style for the whole form and one for each input field.
	 */
	public static final class style {
		private style() {
		}

		public static int AdyenCheckout_EContext = 2131951717;
		public static int AdyenCheckout_EContext_FirstNameInput = 2131951718;
		public static int AdyenCheckout_EContext_LastNameInput = 2131951719;
		public static int AdyenCheckout_EContext_PhoneNumberInput = 2131951720;
		public static int AdyenCheckout_EContext_ShopperEmailInput = 2131951721;
	}
}
