package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A native checkout session as the checkout endpoint sends and accepts it.
 */
public class Checkout {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("addresses")
    @Expose
    private Addresses addresses;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("shipping_method")
    @Expose
    private Checkout_method shipping_method;
    @SerializedName("payment_method")
    @Expose
    private Checkout_method payment_method;
    @SerializedName("coupons")
    @Expose
    private List<Coupon> coupons;
    @SerializedName("tax_included")
    @Expose
    private Boolean tax_included;
    @SerializedName("totals")
    @Expose
    private Totals totals;
    @SerializedName("custom")
    @Expose
    private Object custom;
    @SerializedName("_errors")
    @Expose
    private List<Server_validation_error> _errors;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public void setAddresses(Addresses addresses) {
        this.addresses = addresses;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Checkout_method getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(Checkout_method shipping_method) {
        this.shipping_method = shipping_method;
    }

    public Checkout_method getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(Checkout_method payment_method) {
        this.payment_method = payment_method;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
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

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    public List<Server_validation_error> get_errors() {
        return _errors;
    }

    public void set_errors(List<Server_validation_error> _errors) {
        this._errors = _errors;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
