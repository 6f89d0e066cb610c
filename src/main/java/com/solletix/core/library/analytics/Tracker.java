package com.solletix.core.library.analytics;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the storefront configuration's "analytics" list: which back end to report to
 * ("type") and its ids. Keys this class does not know stay readable through
 * getAdditionalProperty, for brand extensions.
 */
public class Tracker {

    public static final String KEY_TYPE = "type";
    public static final String KEY_TRACKING_ID = "tracking_id";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_CONFIG_ID = "config_id";
    public static final String KEY_CLIENT_TOKEN = "client_token";
    public static final String KEY_STOREFRONT_DIMENSION_INDEX = "storefront_dimension_index";
    public static final String KEY_TEMPLATE_ID_UC = "template_id_uc";
    public static final String KEY_TEMPLATE_ID_UC_ADVERTISING = "template_id_uc_advertising";

    private final String type;
    private final Map<String, Object> properties;

    private Tracker(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties;
    }

    /**
     * @return the entry, or null when the map is null or has no text "type"
     */
    @Nullable
    public static Tracker create(@Nullable Map<String, Object> map) {
        if (map == null || !(map.get(KEY_TYPE) instanceof String)) return null;
        return new Tracker((String) map.get(KEY_TYPE), Collections.unmodifiableMap(new HashMap<>(map)));
    }

    public String getType() {
        return type;
    }

    @Nullable
    public String getTrackingId() {
        return string(KEY_TRACKING_ID);
    }

    @Nullable
    public String getAppId() {
        return string(KEY_APP_ID);
    }

    @Nullable
    public String getConfigId() {
        return string(KEY_CONFIG_ID);
    }

    @Nullable
    public String getClientToken() {
        return string(KEY_CLIENT_TOKEN);
    }

    /**
     * Gson reads JSON numbers in untyped maps as doubles, so any Number is taken.
     */
    @Nullable
    public Integer getStorefrontDimensionIndex() {
        Object value = properties.get(KEY_STOREFRONT_DIMENSION_INDEX);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    @Nullable
    public String getTrackingTemplateIdUC() {
        return string(KEY_TEMPLATE_ID_UC);
    }

    @Nullable
    public String getTrackingTemplateIdUCAdvertising() {
        return string(KEY_TEMPLATE_ID_UC_ADVERTISING);
    }

    @Nullable
    public Object getAdditionalProperty(String key) {
        return properties.get(key);
    }

    @Nullable
    private String string(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }
}
