package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The storefronts the app can switch between, and the id of the one to fall back to.
 */
public class Storefronts {

    @SerializedName("storefronts")
    @Expose
    private List<Storefront_> storefronts;
    @SerializedName("fallback")
    @Expose
    private Object fallback;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<Storefront_> getStorefronts() {
        return storefronts;
    }

    public void setStorefronts(List<Storefront_> storefronts) {
        this.storefronts = storefronts;
    }

    public Object getFallback() {
        return fallback;
    }

    public void setFallback(Object fallback) {
        this.fallback = fallback;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
