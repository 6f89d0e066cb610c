package com.solletix.core.viewmodels.cart;

import com.solletix.core.R;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.cart.ProductCartItem;

/**
 * The dialog that asks for a new quantity of a cart line and sets it on the cart.
 */
public class CartQuantityDialogViewModel {

    /** The largest quantity the dialog offers. */
    public static final int MAX_QUANTITY = 10;

    private final CartCoordinator cartCoordinator;
    private final Resources resources;
    private final ProductCartItem item;

    public CartQuantityDialogViewModel(CartCoordinator cartCoordinator, Resources resources, ProductCartItem item) {
        this.cartCoordinator = cartCoordinator;
        this.resources = resources;
        this.item = item;
    }

    public String getTitle() {
        return resources.getString(R.string.cart_quantity_dialog_title);
    }

    /** The line's current quantity, 0 when it has no local state. */
    public int getCurrentQuantity() {
        ProductCartItemLocalState local = item.getLocalState();
        return local != null ? local.getQuantity() : 0;
    }

    public int getMaxQuantity() {
        return Math.max(MAX_QUANTITY, getCurrentQuantity());
    }

    public void selectQuantity(int quantity) {
        cartCoordinator.setItemQuantity(item, quantity);
    }

    public static class Factory {
        private final CartCoordinator cartCoordinator;
        private final Resources resources;

        public Factory(CartCoordinator cartCoordinator, Resources resources) {
            this.cartCoordinator = cartCoordinator;
            this.resources = resources;
        }

        public CartQuantityDialogViewModel create(ProductCartItem item) {
            return new CartQuantityDialogViewModel(cartCoordinator, resources, item);
        }
    }
}
