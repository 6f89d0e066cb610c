package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Prices of a product: effective (now) and original (before discount).
 */
public class Price {

    @SerializedName("effective_price")
    @Expose
    private Double effective_price;
    @SerializedName("original_price")
    @Expose
    private Double original_price;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Double getEffective_price() {
        return effective_price;
    }

    public void setEffective_price(Double effective_price) {
        this.effective_price = effective_price;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
