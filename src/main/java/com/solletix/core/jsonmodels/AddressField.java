package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;

/**
 * An address field that a country's forms can leave out. toString gives the JSON value, e.g. "postal_code".
 */
public enum AddressField {

    @SerializedName("first_name")
    FIRST_NAME("first_name"),
    @SerializedName("last_name")
    LAST_NAME("last_name"),
    @SerializedName("company")
    COMPANY("company"),
    @SerializedName("telephone")
    TELEPHONE("telephone"),
    @SerializedName("street")
    STREET("street"),
    @SerializedName("house_number")
    HOUSE_NUMBER("house_number"),
    @SerializedName("addition")
    ADDITION("addition"),
    @SerializedName("postal_code")
    POSTAL_CODE("postal_code"),
    @SerializedName("city")
    CITY("city"),
    @SerializedName("state")
    STATE("state"),
    @SerializedName("country_id")
    COUNTRY_ID("country_id");

    private final String value;

    AddressField(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
