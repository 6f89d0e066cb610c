package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A product as the product endpoints send it; a variable product lists its variation attributes and variants.
 */
public class Product {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("specifications")
    @Expose
    private String specifications;
    @SerializedName("size_guide_url")
    @Expose
    private String size_guide_url;
    @SerializedName("web_url")
    @Expose
    private String web_url;
    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("store_availability")
    @Expose
    private Boolean store_availability;
    @SerializedName("free_of_charge")
    @Expose
    private Boolean free_of_charge;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("media")
    @Expose
    private List<Product_media> media;
    @SerializedName("labels")
    @Expose
    private List<Product_label> labels;
    @SerializedName("promotions")
    @Expose
    private List<Product_promotion> promotions;
    @SerializedName("custom_attributes")
    @Expose
    private List<Custom_attribute> custom_attributes;
    @SerializedName("variation_attributes")
    @Expose
    private List<Variation_attribute> variation_attributes;
    @SerializedName("variation_attribute_values")
    @Expose
    private Map<String, String> variation_attribute_values;
    @SerializedName("variants")
    @Expose
    private List<Product> variants;
    @SerializedName("parent_id")
    @Expose
    private String parent_id;
    @SerializedName("prefill_bucket")
    @Expose
    private String prefill_bucket;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getSize_guide_url() {
        return size_guide_url;
    }

    public void setSize_guide_url(String size_guide_url) {
        this.size_guide_url = size_guide_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getStore_availability() {
        return store_availability;
    }

    public void setStore_availability(Boolean store_availability) {
        this.store_availability = store_availability;
    }

    public Boolean getFree_of_charge() {
        return free_of_charge;
    }

    public void setFree_of_charge(Boolean free_of_charge) {
        this.free_of_charge = free_of_charge;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public List<Product_media> getMedia() {
        return media;
    }

    public void setMedia(List<Product_media> media) {
        this.media = media;
    }

    public List<Product_label> getLabels() {
        return labels;
    }

    public void setLabels(List<Product_label> labels) {
        this.labels = labels;
    }

    public List<Product_promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Product_promotion> promotions) {
        this.promotions = promotions;
    }

    public List<Custom_attribute> getCustom_attributes() {
        return custom_attributes;
    }

    public void setCustom_attributes(List<Custom_attribute> custom_attributes) {
        this.custom_attributes = custom_attributes;
    }

    public List<Variation_attribute> getVariation_attributes() {
        return variation_attributes;
    }

    public void setVariation_attributes(List<Variation_attribute> variation_attributes) {
        this.variation_attributes = variation_attributes;
    }

    public Map<String, String> getVariation_attribute_values() {
        return variation_attribute_values;
    }

    public void setVariation_attribute_values(Map<String, String> variation_attribute_values) {
        this.variation_attribute_values = variation_attribute_values;
    }

    public List<Product> getVariants() {
        return variants;
    }

    public void setVariants(List<Product> variants) {
        this.variants = variants;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPrefill_bucket() {
        return prefill_bucket;
    }

    public void setPrefill_bucket(String prefill_bucket) {
        this.prefill_bucket = prefill_bucket;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
