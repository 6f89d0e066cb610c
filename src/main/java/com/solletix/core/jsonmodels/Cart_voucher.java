package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * A loyalty voucher line of a cart.
 */
public class Cart_voucher {

    @SerializedName("voucher_id")
    @Expose
    private String voucher_id;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("temp_id")
    @Expose
    private String temp_id;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
