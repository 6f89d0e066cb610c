package com.adyen.checkout.card;

/**
 * Resource ids for the card module, grouped by kind like an Android R class. The fields are
 * static but not final, so callers read the current value; they take the ids that aapt gives the
 * layouts and views of the card bindings.
 */
public final class ResourceIds {

    /**
     * Only a holder for ids; it is never instantiated.
     */
    private ResourceIds() {
    }

    public static final class layout {

        private layout() {
        }

        public static int brand_item = com.solletix.core.R.layout.brand_item;

        public static int brand_view = com.solletix.core.R.layout.brand_view;

        public static int fragment_card_scanning = com.solletix.core.R.layout.fragment_card_scanning;

    }

    public static final class IdResources {

        private IdResources() {
        }

        public static int imageView_brandItem = com.solletix.core.R.id.imageView_brandItem;

        public static int imageView_singleBrand = com.solletix.core.R.id.imageView_singleBrand;

        public static int recyclerView_brandsList = com.solletix.core.R.id.recyclerView_brandsList;

        public static int scan_button = com.solletix.core.R.id.scan_button;

    }
}
