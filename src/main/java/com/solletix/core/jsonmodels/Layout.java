package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout settings of the storefront configuration.
 */
public class Layout {

    @SerializedName("home_wall")
    @Expose
    private Home_wall home_wall;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Home_wall getHome_wall() {
        return home_wall;
    }

    public void setHome_wall(Home_wall home_wall) {
        this.home_wall = home_wall;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
