package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loyalty features of the storefront configuration and the selling points shown in onboarding.
 */
public class Loyalty {

    @SerializedName("feature_points_balance")
    @Expose
    private Boolean feature_points_balance;
    @SerializedName("feature_vouchers")
    @Expose
    private Boolean feature_vouchers;
    @SerializedName("feature_vouchers_in_cart")
    @Expose
    private Boolean feature_vouchers_in_cart;
    @SerializedName("usps")
    @Expose
    private List<Usp> usps;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getFeature_points_balance() {
        return feature_points_balance;
    }

    public void setFeature_points_balance(Boolean feature_points_balance) {
        this.feature_points_balance = feature_points_balance;
    }

    public Boolean getFeature_vouchers() {
        return feature_vouchers;
    }

    public void setFeature_vouchers(Boolean feature_vouchers) {
        this.feature_vouchers = feature_vouchers;
    }

    public Boolean getFeature_vouchers_in_cart() {
        return feature_vouchers_in_cart;
    }

    public void setFeature_vouchers_in_cart(Boolean feature_vouchers_in_cart) {
        this.feature_vouchers_in_cart = feature_vouchers_in_cart;
    }

    public List<Usp> getUsps() {
        return usps;
    }

    public void setUsps(List<Usp> usps) {
        this.usps = usps;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
