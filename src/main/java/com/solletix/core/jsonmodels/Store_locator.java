package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Store locator settings; distances in kilometres.
 */
public class Store_locator {

    @SerializedName("nearby_stores_max_distance")
    @Expose
    private Integer nearby_stores_max_distance;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getNearby_stores_max_distance() {
        return nearby_stores_max_distance;
    }

    public void setNearby_stores_max_distance(Integer nearby_stores_max_distance) {
        this.nearby_stores_max_distance = nearby_stores_max_distance;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
