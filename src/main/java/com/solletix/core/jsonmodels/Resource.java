package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * What a story page or tile links to: the type decides whether id or url is read.
 */
public class Resource {

    @SerializedName("type")
    @Expose
    private Type type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public enum Type {
        @SerializedName("category")
        CATEGORY,
        @SerializedName("product")
        PRODUCT,
        @SerializedName("lookbook")
        LOOKBOOK,
        @SerializedName("lookbook_look")
        LOOKBOOK_LOOK,
        @SerializedName("url")
        URL,
        @SerializedName("contentextension")
        CONTENTEXTENSION,
        @SerializedName("deeplink")
        DEEPLINK,
        @SerializedName("story")
        STORY
    }
}
