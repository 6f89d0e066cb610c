package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer account as the account endpoint sends and accepts it.
 */
public class Account {

    @SerializedName("handle")
    @Expose
    private String handle;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("cart_id")
    @Expose
    private String cart_id;
    @SerializedName("wishlist_id")
    @Expose
    private String wishlist_id;
    @SerializedName("card_barcode")
    @Expose
    private Card_barcode card_barcode;
    @SerializedName("user_segments")
    @Expose
    private List<String> user_segments;
    @SerializedName("marketing_optin")
    @Expose
    private Boolean marketing_optin;
    @SerializedName("custom")
    @Expose
    private Object custom;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("_errors")
    @Expose
    private List<Server_validation_error> _errors;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getWishlist_id() {
        return wishlist_id;
    }

    public void setWishlist_id(String wishlist_id) {
        this.wishlist_id = wishlist_id;
    }

    public Card_barcode getCard_barcode() {
        return card_barcode;
    }

    public void setCard_barcode(Card_barcode card_barcode) {
        this.card_barcode = card_barcode;
    }

    public List<String> getUser_segments() {
        return user_segments;
    }

    public void setUser_segments(List<String> user_segments) {
        this.user_segments = user_segments;
    }

    public Boolean getMarketing_optin() {
        return marketing_optin;
    }

    public void setMarketing_optin(Boolean marketing_optin) {
        this.marketing_optin = marketing_optin;
    }

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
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
