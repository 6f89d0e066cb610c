package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web checkout settings: URL patterns of payment results, footer icons and label, terms URL.
 */
public class Checkout_config {

    @SerializedName("url_patterns")
    @Expose
    private Url_patterns url_patterns;
    @SerializedName("security_icons")
    @Expose
    private List<String> security_icons;
    @SerializedName("terms_url")
    @Expose
    private String terms_url;
    @SerializedName("footer_label")
    @Expose
    private String footer_label;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Url_patterns getUrl_patterns() {
        return url_patterns;
    }

    public void setUrl_patterns(Url_patterns url_patterns) {
        this.url_patterns = url_patterns;
    }

    public List<String> getSecurity_icons() {
        return security_icons;
    }

    public void setSecurity_icons(List<String> security_icons) {
        this.security_icons = security_icons;
    }

    public String getTerms_url() {
        return terms_url;
    }

    public void setTerms_url(String terms_url) {
        this.terms_url = terms_url;
    }

    public String getFooter_label() {
        return footer_label;
    }

    public void setFooter_label(String footer_label) {
        this.footer_label = footer_label;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
