package com.lansano.otpublishers.headless.cmp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The consent data in the CMP store: banner, Preference Center and its groups, vendor lists, and
 * the consent last saved. Missing or unreadable data reads as empty.
 */
public final class ConsentDataStore {
    private final SharedPreferences preferences;

    public ConsentDataStore(@NonNull Context context) {
        preferences = new PreferenceProvider(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences();
    }

    @NonNull
    public JSONObject getBannerData() {
        return readObject("OT_CMP_BANNER_DATA");
    }

    @NonNull
    public JSONObject getPcData() {
        return readObject("OT_CMP_PC_DATA");
    }

    /** The consent service's answer as it was stored, "" before any. */
    @NonNull
    public String getUcpData() {
        return preferences.getString("OT_CMP_CONSENT_API_RESPONSE_DATA", "");
    }

    @NonNull
    public JSONArray getPcGroups() {
        try {
            return new JSONArray(preferences.getString("OT_CMP_PC_GROUPS", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Vendors by list type ("iab", "google"), each an object of vendors by id. */
    @NonNull
    public JSONObject getVendorData() {
        return readObject("OT_CMP_VENDOR_DATA");
    }

    /** Saved consent of each group by id: 1 given, 0 refused. */
    @NonNull
    public JSONObject getConsentStatusMap() {
        return readObject("OT_CMP_CONSENT_STATUS_MAP");
    }

    @NonNull
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    private JSONObject readObject(String key) {
        try {
            return new JSONObject(preferences.getString(key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
