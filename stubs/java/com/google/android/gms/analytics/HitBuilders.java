/*
 * Stand-in for the HitBuilders of com.google.android.gms:play-services-analytics (not served): the
 * parameters of one event or screen-view hit, under the Measurement Protocol's names.
 */
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {

        /** The campaign parameters of a URL and the hit parameters they go to. */
        private static final String[][] CAMPAIGN = {
            {"utm_id", "&ci"}, {"utm_campaign", "&cn"}, {"utm_source", "&cs"}, {"utm_medium", "&cm"},
            {"utm_term", "&ck"}, {"utm_content", "&cc"}, {"gclid", "&gclid"}, {"dclid", "&dclid"}
        };

        private final Map<String, String> params = new HashMap<>();

        public final T set(String name, String value) {
            if (value != null) {
                params.put(name, value);
            }
            return self();
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /** The campaign parameters of a URL (or of a bare query such as {@code utm_source=x&utm_medium=y}). */
        public T setCampaignParamsFromUrl(String utmParams) {
            Uri uri = Uri.parse(utmParams.contains("?") ? utmParams : "?" + utmParams);
            for (String[] param : CAMPAIGN) {
                set(param[1], uri.getQueryParameter(param[0]));
            }
            return self();
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
