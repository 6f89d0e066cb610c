package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single sign-on providers for account creation and login.
 */
public class Sso {

    @SerializedName("account_creation")
    @Expose
    private List<Sso_provider> account_creation;
    @SerializedName("account_login")
    @Expose
    private List<Sso_provider> account_login;
    @SerializedName("feature_external_account_creation")
    @Expose
    private Boolean feature_external_account_creation;
    @SerializedName("feature_external_login")
    @Expose
    private Boolean feature_external_login;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<Sso_provider> getAccount_creation() {
        return account_creation;
    }

    public void setAccount_creation(List<Sso_provider> account_creation) {
        this.account_creation = account_creation;
    }

    public List<Sso_provider> getAccount_login() {
        return account_login;
    }

    public void setAccount_login(List<Sso_provider> account_login) {
        this.account_login = account_login;
    }

    public Boolean getFeature_external_account_creation() {
        return feature_external_account_creation;
    }

    public void setFeature_external_account_creation(Boolean feature_external_account_creation) {
        this.feature_external_account_creation = feature_external_account_creation;
    }

    public Boolean getFeature_external_login() {
        return feature_external_login;
    }

    public void setFeature_external_login(Boolean feature_external_login) {
        this.feature_external_login = feature_external_login;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
