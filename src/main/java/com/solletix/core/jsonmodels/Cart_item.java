package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A product line of a cart; temp_id echoes the id the app gave a line not yet known to the server.
 */
public class Cart_item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("temp_id")
    @Expose
    private String temp_id;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("prices")
    @Expose
    private Cart_item_prices prices;
    @SerializedName("promotions")
    @Expose
    private List<Cart_item_promotion> promotions;
    @SerializedName("promotional_item_id")
    @Expose
    private String promotional_item_id;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Cart_item_prices getPrices() {
        return prices;
    }

    public void setPrices(Cart_item_prices prices) {
        this.prices = prices;
    }

    public List<Cart_item_promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Cart_item_promotion> promotions) {
        this.promotions = promotions;
    }

    public String getPromotional_item_id() {
        return promotional_item_id;
    }

    public void setPromotional_item_id(String promotional_item_id) {
        this.promotional_item_id = promotional_item_id;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
