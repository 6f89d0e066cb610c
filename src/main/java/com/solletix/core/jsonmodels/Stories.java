package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A brand story: its id and its pages in display order.
 */
public class Stories {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pages")
    @Expose
    private List<Story_pages> pages;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Story_pages> getPages() {
        return pages;
    }

    public void setPages(List<Story_pages> pages) {
        this.pages = pages;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
