package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of third-party services.
 */
public class Third_party_configurations {

    @SerializedName("emarsys")
    @Expose
    private Emarsys emarsys;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Emarsys getEmarsys() {
        return emarsys;
    }

    public void setEmarsys(Emarsys emarsys) {
        this.emarsys = emarsys;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
