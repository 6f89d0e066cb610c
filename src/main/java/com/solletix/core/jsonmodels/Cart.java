package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A cart as the cart endpoint sends it.
 */
public class Cart {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("tax_included")
    @Expose
    private Boolean tax_included;
    @SerializedName("totals")
    @Expose
    private Totals totals;
    @SerializedName("loyalty_totals")
    @Expose
    private Loyalty_totals loyalty_totals;
    @SerializedName("items")
    @Expose
    private List<Cart_item> items;
    @SerializedName("vouchers")
    @Expose
    private List<Cart_voucher> vouchers;
    @SerializedName("_errors")
    @Expose
    private List<Cart_error> _errors;
    @SerializedName("approaching_promotions")
    @Expose
    private List<Approaching_promotion> approaching_promotions;
    @SerializedName("available_promotional_items")
    @Expose
    private List<Available_promotional_item> available_promotional_items;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getTax_included() {
        return tax_included;
    }

    public void setTax_included(Boolean tax_included) {
        this.tax_included = tax_included;
    }

    public Totals getTotals() {
        return totals;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    public Loyalty_totals getLoyalty_totals() {
        return loyalty_totals;
    }

    public void setLoyalty_totals(Loyalty_totals loyalty_totals) {
        this.loyalty_totals = loyalty_totals;
    }

    public List<Cart_item> getItems() {
        return items;
    }

    public void setItems(List<Cart_item> items) {
        this.items = items;
    }

    public List<Cart_voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<Cart_voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public List<Cart_error> get_errors() {
        return _errors;
    }

    public void set_errors(List<Cart_error> _errors) {
        this._errors = _errors;
    }

    public List<Approaching_promotion> getApproaching_promotions() {
        return approaching_promotions;
    }

    public void setApproaching_promotions(List<Approaching_promotion> approaching_promotions) {
        this.approaching_promotions = approaching_promotions;
    }

    public List<Available_promotional_item> getAvailable_promotional_items() {
        return available_promotional_items;
    }

    public void setAvailable_promotional_items(List<Available_promotional_item> available_promotional_items) {
        this.available_promotional_items = available_promotional_items;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
