package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wish list and its items.
 */
public class Wish_list {

    @SerializedName("item_count")
    @Expose
    private Integer item_count;
    @SerializedName("items")
    @Expose
    private List<Wish_list_item> items;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getItem_count() {
        return item_count;
    }

    public void setItem_count(Integer item_count) {
        this.item_count = item_count;
    }

    public List<Wish_list_item> getItems() {
        return items;
    }

    public void setItems(List<Wish_list_item> items) {
        this.items = items;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
