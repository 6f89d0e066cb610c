package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Barcode scanner settings of the storefront configuration.
 */
public class Barcode_scanner {

    @SerializedName("decode_upca_to_ean13")
    @Expose
    private Boolean decode_upca_to_ean13;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getDecode_upca_to_ean13() {
        return decode_upca_to_ean13;
    }

    public void setDecode_upca_to_ean13(Boolean decode_upca_to_ean13) {
        this.decode_upca_to_ean13 = decode_upca_to_ean13;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
