package com.solletix.core.fragments;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.solletix.core.models.cart.Promotion;

/**
 * The parent of a cart promotion popover: it supplies the promotion shown and the image of its
 * drawer item, hides that item while the popover covers it, and removes the popover when done.
 */
public interface CartPromotionPopoverFragmentHost {

    Promotion promotion(String promotionId);

    /** Sets the visibility (View.VISIBLE, View.INVISIBLE) of the drawer item at position. */
    void promotionVisibility(int position, int visibility);

    Drawable getPromotionImageDrawable(int position);

    void removePopoverFragment(Fragment popoverFragment);
}
