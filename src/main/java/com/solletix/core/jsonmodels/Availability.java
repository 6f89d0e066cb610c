package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Stock figures of a product in a store; qty_min and qty_increment may be absent.
 */
public class Availability {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("qty")
    @Expose
    private Double qty;
    @SerializedName("qty_min")
    @Expose
    private Double qty_min;
    @SerializedName("qty_increment")
    @Expose
    private Double qty_increment;
    @SerializedName("availability_class")
    @Expose
    private String availability_class;
    @SerializedName("message")
    @Expose
    private String message;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Double getQty_min() {
        return qty_min;
    }

    public void setQty_min(Double qty_min) {
        this.qty_min = qty_min;
    }

    public Double getQty_increment() {
        return qty_increment;
    }

    public void setQty_increment(Double qty_increment) {
        this.qty_increment = qty_increment;
    }

    public String getAvailability_class() {
        return availability_class;
    }

    public void setAvailability_class(String availability_class) {
        this.availability_class = availability_class;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
