/*
 * A Realm object holding one attribute code string, set by the constructor and read through
 * getCode.
 */
package com.solletix.core.models.settings;

import io.realm.RealmObject;

public class RealmAttribute extends RealmObject {

    private String code;

    public RealmAttribute() { }

    public RealmAttribute(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
