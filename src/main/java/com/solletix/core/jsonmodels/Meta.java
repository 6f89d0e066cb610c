package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Extra data of a linked resource.
 */
public class Meta {

    @SerializedName("lookbook_id")
    @Expose
    private Integer lookbook_id;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getLookbook_id() {
        return lookbook_id;
    }

    public void setLookbook_id(Integer lookbook_id) {
        this.lookbook_id = lookbook_id;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
