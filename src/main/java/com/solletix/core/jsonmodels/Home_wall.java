package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Home wall layout: margins, gutter and tile corner radius in dp.
 */
public class Home_wall {

    @SerializedName("horizontal_margin")
    @Expose
    private Double horizontal_margin;
    @SerializedName("vertical_margin")
    @Expose
    private Double vertical_margin;
    @SerializedName("gutter_size")
    @Expose
    private Double gutter_size;
    @SerializedName("tile_corner_radius")
    @Expose
    private Double tile_corner_radius;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Double getHorizontal_margin() {
        return horizontal_margin;
    }

    public void setHorizontal_margin(Double horizontal_margin) {
        this.horizontal_margin = horizontal_margin;
    }

    public Double getVertical_margin() {
        return vertical_margin;
    }

    public void setVertical_margin(Double vertical_margin) {
        this.vertical_margin = vertical_margin;
    }

    public Double getGutter_size() {
        return gutter_size;
    }

    public void setGutter_size(Double gutter_size) {
        this.gutter_size = gutter_size;
    }

    public Double getTile_corner_radius() {
        return tile_corner_radius;
    }

    public void setTile_corner_radius(Double tile_corner_radius) {
        this.tile_corner_radius = tile_corner_radius;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
