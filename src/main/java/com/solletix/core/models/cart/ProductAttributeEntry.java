/*
 * Stores one product attribute as a database object: a code and a display string, both nullable,
 * with plain getters and setters and no other logic.
 */
package com.solletix.core.models.cart;

import io.realm.RealmObject;

/**
 * Cache for product info attribute.
 */
public class ProductAttributeEntry extends RealmObject {
    private String code;
    private String displayValueString;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayValueString() {
        return displayValueString;
    }

    public void setDisplayValueString(String displayValueString) {
        this.displayValueString = displayValueString;
    }
}
