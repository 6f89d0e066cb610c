package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opening periods of a store per weekday, keyed "0" (Monday) to "6" (Sunday) as the API sends them.
 */
public class Opening_hours {

    @SerializedName("0")
    @Expose
    private List<OpeningHourItem> _0;
    @SerializedName("1")
    @Expose
    private List<OpeningHourItem> _1;
    @SerializedName("2")
    @Expose
    private List<OpeningHourItem> _2;
    @SerializedName("3")
    @Expose
    private List<OpeningHourItem> _3;
    @SerializedName("4")
    @Expose
    private List<OpeningHourItem> _4;
    @SerializedName("5")
    @Expose
    private List<OpeningHourItem> _5;
    @SerializedName("6")
    @Expose
    private List<OpeningHourItem> _6;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<OpeningHourItem> get0() {
        return _0;
    }

    public void set0(List<OpeningHourItem> _0) {
        this._0 = _0;
    }

    public List<OpeningHourItem> get1() {
        return _1;
    }

    public void set1(List<OpeningHourItem> _1) {
        this._1 = _1;
    }

    public List<OpeningHourItem> get2() {
        return _2;
    }

    public void set2(List<OpeningHourItem> _2) {
        this._2 = _2;
    }

    public List<OpeningHourItem> get3() {
        return _3;
    }

    public void set3(List<OpeningHourItem> _3) {
        this._3 = _3;
    }

    public List<OpeningHourItem> get4() {
        return _4;
    }

    public void set4(List<OpeningHourItem> _4) {
        this._4 = _4;
    }

    public List<OpeningHourItem> get5() {
        return _5;
    }

    public void set5(List<OpeningHourItem> _5) {
        this._5 = _5;
    }

    public List<OpeningHourItem> get6() {
        return _6;
    }

    public void set6(List<OpeningHourItem> _6) {
        this._6 = _6;
    }

    /**
     * True when no weekday has an opening period.
     */
    public boolean isEmpty() {
        List<List<OpeningHourItem>> days = java.util.Arrays.asList(_0, _1, _2, _3, _4, _5, _6);
        for (List<OpeningHourItem> day : days) {
            if (day != null && !day.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
