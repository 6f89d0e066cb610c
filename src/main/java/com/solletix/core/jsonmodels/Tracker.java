/*
 * Holds one tracker entry as Gson reads and writes it. Every field carries @Expose and
 * @SerializedName, so Gson keeps it even when built to skip unexposed fields, and each JSON key
 * matches its field name exactly. Plain getters and setters expose the fields. toString, hashCode
 * and equals are written out field by field, so two trackers with the same five values compare
 * equal and hash alike.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Tracker {
    @Expose
    @SerializedName("tracking_id")
    private String tracking_id;
    
    @Expose
    @SerializedName("type")
    private String type;
    
    // Boxed Integer rather than int, so a JSON object missing this key leaves it null instead of
    // 0; toString prints it as <null> and hashCode counts it as 0.
    @Expose
    @SerializedName("storefront_dimension_index")
    private Integer storefront_dimension_index;
    
    @Expose
    @SerializedName("app_id")
    private String app_id;
    
    @Expose
    @SerializedName("config_id")
    private String config_id;
    
    public String getTracking_id() {
        return tracking_id;
    }
    
    public void setTracking_id(String tracking_id) {
        this.tracking_id = tracking_id;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public Integer getStorefront_dimension_index() {
        return storefront_dimension_index;
    }
    
    public void setStorefront_dimension_index(Integer storefront_dimension_index) {
        this.storefront_dimension_index = storefront_dimension_index;
    }
    
    public String getApp_id() {
        return app_id;
    }
    
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
    
    public String getConfig_id() {
        return config_id;
    }
    
    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }
    
    @Override
    public String toString() {
        // Output looks like
        // "com.solletix.core.jsonmodels.Tracker@1b6d3586[tracking_id=abc,type=<null>,...]", with
        // null fields printed as "<null>".
        StringBuilder b = new StringBuilder();
        // The prefix follows Object.toString, class name plus identity hash in hex, so two equal
        // trackers still print different prefixes.
        b.append(Tracker.class.getName());
        b.append('@');
        b.append(Integer.toHexString(System.identityHashCode(this)));
        b.append('[');
        
        b.append("tracking_id");
        b.append('=');
        String tracking_id;
        b.append(((tracking_id = this.tracking_id) == null) ? "<null>" : tracking_id);
        b.append(',');
        
        b.append("type");
        b.append('=');
        String type;
        b.append(((type = this.type) == null) ? "<null>" : type);
        b.append(',');
        
        b.append("storefront_dimension_index");
        b.append('=');
        Object storefront_dimension_index;
        b.append(((storefront_dimension_index = this.storefront_dimension_index) == null) ? "<null>" : storefront_dimension_index);
        b.append(',');
        
        b.append("app_id");
        b.append('=');
        String app_id;
        b.append(((app_id = this.app_id) == null) ? "<null>" : app_id);
        b.append(',');
        
        b.append("config_id");
        b.append('=');
        String config_id;
        b.append(((config_id = this.config_id) == null) ? "<null>" : config_id);
        b.append(',');
        
        // Each field above appends a trailing comma, so the last one is overwritten with the
        // closing bracket rather than leaving "...,config_id=x,]".
        if (b.charAt((b.length() - 1)) == ',') {
            b.setCharAt((b.length() - 1), ']');
        } else {
            b.append(']');
        }
        
        return b.toString();
    }
    
    @Override
    public int hashCode() {
        // Combines the fields in the order type, storefront_dimension_index, app_id, config_id,
        // tracking_id, with a null counting as 0; with every field null the result is 1 multiplied
        // by 31 five times, 28629151. The fields are the same five that equals compares, which
        // keeps equal trackers hashing alike.
        int result = 1;
        result = ((result * 31) + ((this.type == null) ? 0 : this.type.hashCode()));
        result = ((result * 31) + ((this.storefront_dimension_index == null) ? 0 : this.storefront_dimension_index.hashCode()));
        result = ((result * 31) + ((this.app_id == null) ? 0 : this.app_id.hashCode()));
        result = ((result * 31) + ((this.config_id == null) ? 0 : this.config_id.hashCode()));
        result = ((result * 31) + ((this.tracking_id == null) ? 0 : this.tracking_id.hashCode()));
        return result;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass with the same values can compare equal to
        // a Tracker.
        if ((other instanceof Tracker) == false) {
            return false;
        }
        Tracker rhs = ((Tracker) other);
        // Each field matches when both references are identical, which covers both being null, or
        // when the left one is non-null and equals the right; a null on one side only fails that
        // pair and so the whole comparison.
        return ((((((this.type == rhs.type) || ((this.type != null) && this.type.equals(rhs.type))) && ((this.storefront_dimension_index == rhs.storefront_dimension_index) || ((this.storefront_dimension_index != null) && this.storefront_dimension_index.equals(rhs.storefront_dimension_index)))) && ((this.app_id == rhs.app_id) || ((this.app_id != null) && this.app_id.equals(rhs.app_id)))) && ((this.config_id == rhs.config_id) || ((this.config_id != null) && this.config_id.equals(rhs.config_id)))) && ((this.tracking_id == rhs.tracking_id) || ((this.tracking_id != null) && this.tracking_id.equals(rhs.tracking_id))));
    }
    
}
