package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * What a cart still needs for a promotion, e.g. a remaining amount.
 */
public class Condition {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("remaining_amount")
    @Expose
    private Double remaining_amount;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(Double remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
