package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * When onboarding prompts appear.
 */
public class Onboarding_timings {

    /** Per step, the app start (count of finished onboardings) from which it shows; a step without one never shows. */
    @SerializedName("account")
    @Expose
    private Integer account;
    @SerializedName("loyalty")
    @Expose
    private Integer loyalty;
    @SerializedName("push_notifications")
    @Expose
    private Integer push_notifications;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getAccount() {
        return account;
    }

    public Integer getLoyalty() {
        return loyalty;
    }

    public Integer getPush_notifications() {
        return push_notifications;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
