package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * User consent settings.
 */
public class User_consent {

    @SerializedName("ruleset_id")
    @Expose
    private String ruleset_id;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getRuleset_id() {
        return ruleset_id;
    }

    public void setRuleset_id(String ruleset_id) {
        this.ruleset_id = ruleset_id;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
