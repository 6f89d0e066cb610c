package com.adyen.checkout.cashapppay;

/**
 * Resource identifiers of the Cash App Pay module, as aapt gives them.
 */
public final class Resources2 {
	private Resources2() {
	}

	public static final class Id {
		private Id() {
		}

		public static int payButton = com.solletix.core.R.id.payButton;
	}

	public static final class layout {
		private layout() {
		}

		public static int cash_app_pay_button_view = com.solletix.core.R.layout.cash_app_pay_button_view;
	}
}
