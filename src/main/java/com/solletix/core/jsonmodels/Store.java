package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A store of the store locator as the API sends it.
 */
public class Store {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("opening_hours")
    @Expose
    private Opening_hours opening_hours;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("coordinates")
    @Expose
    private Coordinates coordinates;
    @SerializedName("official")
    @Expose
    private Boolean official;
    @SerializedName("contact_details")
    @Expose
    private Contact_details contact_details;
    @SerializedName("tags")
    @Expose
    private List<Store_tag> tags;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Opening_hours getOpening_hours() {
        return opening_hours;
    }

    public void setOpening_hours(Opening_hours opening_hours) {
        this.opening_hours = opening_hours;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Boolean getOfficial() {
        return official;
    }

    public void setOfficial(Boolean official) {
        this.official = official;
    }

    public Contact_details getContact_details() {
        return contact_details;
    }

    public void setContact_details(Contact_details contact_details) {
        this.contact_details = contact_details;
    }

    public List<Store_tag> getTags() {
        return tags;
    }

    public void setTags(List<Store_tag> tags) {
        this.tags = tags;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
