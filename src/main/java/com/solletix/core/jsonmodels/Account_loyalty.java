package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * The loyalty membership of an account: points balance and level.
 */
public class Account_loyalty {

    @SerializedName("points_balance")
    @Expose
    private Integer points_balance;
    @SerializedName("membership_level")
    @Expose
    private Membership_level membership_level;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getPoints_balance() {
        return points_balance;
    }

    public void setPoints_balance(Integer points_balance) {
        this.points_balance = points_balance;
    }

    public Membership_level getMembership_level() {
        return membership_level;
    }

    public void setMembership_level(Membership_level membership_level) {
        this.membership_level = membership_level;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
