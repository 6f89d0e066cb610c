package com.solletix.core.viewmodels.cart;

import com.solletix.core.models.cart.Promotion;

/**
 * The popover that shows one promotion of the cart's drawer in full.
 */
public class CartPromotionPopoverViewModel {

    private final CartPromotionsDrawerItemViewModel itemViewModel;

    public CartPromotionPopoverViewModel(CartPromotionsDrawerItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    public CartPromotionsDrawerItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    public static class Factory {
        private final CartPromotionsDrawerItemViewModel.Factory itemFactory;

        public Factory(CartPromotionsDrawerItemViewModel.Factory itemFactory) {
            this.itemFactory = itemFactory;
        }

        public CartPromotionPopoverViewModel create(Promotion promotion) {
            return new CartPromotionPopoverViewModel(itemFactory.create(promotion));
        }
    }
}
