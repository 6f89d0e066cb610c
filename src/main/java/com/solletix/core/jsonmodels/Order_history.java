package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Order history settings of the storefront configuration.
 */
public class Order_history {

    @SerializedName("list_show_thumbnails")
    @Expose
    private Boolean list_show_thumbnails;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getList_show_thumbnails() {
        return list_show_thumbnails;
    }

    public void setList_show_thumbnails(Boolean list_show_thumbnails) {
        this.list_show_thumbnails = list_show_thumbnails;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
