package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * URL patterns that end a payment as success, failure or dismissal.
 */
public class Url_patterns {

    @SerializedName("success")
    @Expose
    private List<URL_pattern> success;
    @SerializedName("failure")
    @Expose
    private List<URL_pattern> failure;
    @SerializedName("dismissal")
    @Expose
    private List<URL_pattern> dismissal;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<URL_pattern> getSuccess() {
        return success;
    }

    public void setSuccess(List<URL_pattern> success) {
        this.success = success;
    }

    public List<URL_pattern> getFailure() {
        return failure;
    }

    public void setFailure(List<URL_pattern> failure) {
        this.failure = failure;
    }

    public List<URL_pattern> getDismissal() {
        return dismissal;
    }

    public void setDismissal(List<URL_pattern> dismissal) {
        this.dismissal = dismissal;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
