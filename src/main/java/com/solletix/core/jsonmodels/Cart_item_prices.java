package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Prices of a cart line; custom holds shop-specific extra amounts.
 */
public class Cart_item_prices {

    @SerializedName("effective")
    @Expose
    private Double effective;
    @SerializedName("effective_tax_free")
    @Expose
    private Double effective_tax_free;
    @SerializedName("original")
    @Expose
    private Double original;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("custom")
    @Expose
    private Object custom;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Double getEffective() {
        return effective;
    }

    public void setEffective(Double effective) {
        this.effective = effective;
    }

    public Double getEffective_tax_free() {
        return effective_tax_free;
    }

    public void setEffective_tax_free(Double effective_tax_free) {
        this.effective_tax_free = effective_tax_free;
    }

    public Double getOriginal() {
        return original;
    }

    public void setOriginal(Double original) {
        this.original = original;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
