package com.solletix.core.viewmodels.cart;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion;
import com.solletix.core.library.stores.StoreConfiguration;

import javax.inject.Inject;

/**
 * A promotion the cart is close to reaching, shown under the totals with the amount still to go.
 */
public class CartTotalsApproachingPromotionViewModel {

    @Inject
    StoreConfiguration storeConfiguration;

    @Inject
    Resources resources;

    private final ApproachingCartPromotion promotion;

    public CartTotalsApproachingPromotionViewModel(ApproachingCartPromotion promotion) {
        SolletixApplication.getComponent().inject(this);
        this.promotion = promotion;
    }

    public ApproachingCartPromotion getPromotion() {
        return promotion;
    }

    /** The message for the promotion, or null when the server gave no remaining amount. */
    public String getMessage() {
        if (promotion.getCondition() == null || promotion.getCondition().getRemainingAmount() == null) {
            return null;
        }
        String amount = storeConfiguration.getCurrencyFormat().format(promotion.getCondition().getRemainingAmount());
        return resources.getString(R.string.cart_totals_approaching_promotion, amount);
    }
}
