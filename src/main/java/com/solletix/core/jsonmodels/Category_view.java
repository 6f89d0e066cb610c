package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * How product lists of a category are shown.
 */
public class Category_view {

    @SerializedName("product_list_layout")
    @Expose
    private Product_list_layout product_list_layout;
    @SerializedName("image_aspect_ratio")
    @Expose
    private Double image_aspect_ratio;
    @SerializedName("column_width_to_screensize_ratio")
    @Expose
    private Double column_width_to_screensize_ratio;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Product_list_layout getProduct_list_layout() {
        return product_list_layout;
    }

    public void setProduct_list_layout(Product_list_layout product_list_layout) {
        this.product_list_layout = product_list_layout;
    }

    public Double getImage_aspect_ratio() {
        return image_aspect_ratio;
    }

    public void setImage_aspect_ratio(Double image_aspect_ratio) {
        this.image_aspect_ratio = image_aspect_ratio;
    }

    public Double getColumn_width_to_screensize_ratio() {
        return column_width_to_screensize_ratio;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
