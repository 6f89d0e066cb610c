package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which address fields a country's forms leave out, and in which order the rest appear.
 */
public class Address_field_config {

    @SerializedName("blacklist")
    @Expose
    private List<AddressField> blacklist;
    @SerializedName("order")
    @Expose
    private List<Order> order;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<AddressField> getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(List<AddressField> blacklist) {
        this.blacklist = blacklist;
    }

    public List<Order> getOrder() {
        return order;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
