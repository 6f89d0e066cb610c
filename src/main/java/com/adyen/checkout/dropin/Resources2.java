package com.adyen.checkout.dropin;

/**
 * Resource identifiers of the drop-in module, as aapt gives them.
 */
public final class Resources2 {
	private Resources2() {
	}

	public static final class Id {
		private Id() {
		}

		public static int bottom_sheet_toolbar = com.solletix.core.R.id.bottom_sheet_toolbar;
		public static int button_finish = com.solletix.core.R.id.button_finish;
		public static int componentView = com.solletix.core.R.id.componentView;
		public static int imageView_back = com.solletix.core.R.id.imageView_back;
		public static int imageView_close = com.solletix.core.R.id.imageView_close;
		public static int textView_title = com.solletix.core.R.id.textView_title;
	}

	public static final class layout {
		private layout() {
		}

		public static int bottom_sheet_toolbar = com.solletix.core.R.layout.bottom_sheet_toolbar;
		public static int fragment_generic_action_component = com.solletix.core.R.layout.fragment_generic_action_component;
	}
}
