/*
 * Realm-persisted string pair holding one piece of user information; both key and value start null
 * and are changed only through the plain setters.
 */
package com.solletix.core.models.cart;

import io.realm.RealmObject;

/**
 * A key/value entry of user information.
 */

public class UserInfoEntry extends RealmObject {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
