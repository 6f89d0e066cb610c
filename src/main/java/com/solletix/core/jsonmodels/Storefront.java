package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * A storefront as the storefront endpoint sends it: its identifier and configuration.
 */
public class Storefront {

    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("configuration")
    @Expose
    private Configuration__1 configuration;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Configuration__1 getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration__1 configuration) {
        this.configuration = configuration;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
