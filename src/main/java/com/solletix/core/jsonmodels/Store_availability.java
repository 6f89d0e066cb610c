package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Stock of one product in one store.
 */
public class Store_availability {

    @SerializedName("store")
    @Expose
    private Store store;
    @SerializedName("availability")
    @Expose
    private Availability availability;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Availability getAvailability() {
        return availability;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
