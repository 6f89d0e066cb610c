package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Accessibility switches of the storefront configuration.
 */
public class Accessibility_features {

    @SerializedName("landscape_mode_toggle_enabled")
    @Expose
    private Boolean landscape_mode_toggle_enabled;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getLandscape_mode_toggle_enabled() {
        return landscape_mode_toggle_enabled;
    }

    public void setLandscape_mode_toggle_enabled(Boolean landscape_mode_toggle_enabled) {
        this.landscape_mode_toggle_enabled = landscape_mode_toggle_enabled;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
