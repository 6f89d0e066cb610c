package com.solletix.core.viewmodels.cart;

import com.solletix.core.R;
import com.solletix.core.library.resources.Resources;

/**
 * The heading row shown once above the vouchers of the cart.
 */
public class SectionDividerCartItemViewModel implements CartItemViewModel {

    private final Resources resources;

    public SectionDividerCartItemViewModel(Resources resources) {
        this.resources = resources;
    }

    public String getTitle() {
        return resources.getString(R.string.cart_vouchers_section_title);
    }
}
