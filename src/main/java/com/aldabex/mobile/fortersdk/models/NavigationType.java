package com.aldabex.mobile.fortersdk.models;

/**
 * The kind of screen a navigation event reports; its lowercased name ends the event's type name.
 */
public enum NavigationType {
    APP,
    PRODUCT,
    ACCOUNT,
    SEARCH,
    CART,
    CHECKOUT
}
