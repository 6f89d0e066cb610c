package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The error body of a failed account creation.
 */
public class Create_account_error {

    @SerializedName("_errors")
    @Expose
    private List<Server_validation_error> _errors;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
