package com.adyen.checkout.ui.core;

public final class R {

    @SuppressWarnings("PMD.AccessorClassGeneration")
    private R() {
    }

    public static final class layout {
        public static int logo_view_holder = com.solletix.core.R.layout.logo_view_holder;
        public static int text_item_view = com.solletix.core.R.layout.text_item_view;
        public static int text_view_holder = com.solletix.core.R.layout.text_view_holder;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private layout() {
        }
    }

    public static final class id {
        public static int imageView_brandLogo = com.solletix.core.R.id.imageView_brandLogo;
        public static int textView_title = com.solletix.core.R.id.textView_title;

        @SuppressWarnings("PMD.AccessorClassGeneration")
        private id() {
        }
    }
}
