package com.solletix.core.library.analytics;

/**
 * One order line as Facebook's fb_content parameter lists it; Gson names the JSON keys after these
 * fields.
 */
public class FacebookOrderItem {
    private final String id;
    private final String name;
    private final Long quantity;
    private final Double item_price;

    public FacebookOrderItem(String id, String name, Long quantity, Double itemPrice) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.item_price = itemPrice;
    }
}
