package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Emarsys settings.
 */
public class Emarsys {

    @SerializedName("app_code")
    @Expose
    private String app_code;
    @SerializedName("contact_field_id")
    @Expose
    private Integer contact_field_id;
    @SerializedName("merchant_id")
    @Expose
    private String merchant_id;
    @SerializedName("template_id_uc")
    @Expose
    private String template_id_uc;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public Integer getContact_field_id() {
        return contact_field_id;
    }

    public void setContact_field_id(Integer contact_field_id) {
        this.contact_field_id = contact_field_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getTemplate_id_uc() {
        return template_id_uc;
    }

    public void setTemplate_id_uc(String template_id_uc) {
        this.template_id_uc = template_id_uc;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
