package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Loyalty discount of a cart.
 */
public class Loyalty_totals {

    @SerializedName("discount")
    @Expose
    private Double discount;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
