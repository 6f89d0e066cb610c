package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A label shown on a product, colours as [r, g, b, a] lists.
 */
public class Product_label {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("background_color")
    @Expose
    private List<Double> background_color;
    @SerializedName("text_color")
    @Expose
    private List<Double> text_color;
    @SerializedName("custom")
    @Expose
    private Object custom;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Double> getBackground_color() {
        return background_color;
    }

    public void setBackground_color(List<Double> background_color) {
        this.background_color = background_color;
    }

    public List<Double> getText_color() {
        return text_color;
    }

    public void setText_color(List<Double> text_color) {
        this.text_color = text_color;
    }

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
