package com.solletix.core.viewmodels.cart;

/**
 * One row of the cart list: the promotions drawer, a product line, the voucher section divider
 * or a voucher line. The cart diffs its rows by equality, so each row keeps its identity.
 */
public interface CartItemViewModel {
}
