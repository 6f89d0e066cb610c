package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the filter sheet's look: the app's own (its UX params, "filterListTheme" of UIConfig)
 * merged over the server's (the Preference Center data), so the app's values win.
 */
public final class UIPropertyFactory {
    @NonNull
    private final Context context;

    public UIPropertyFactory(@NonNull Context context) {
        this.context = context;
    }

    /** The theme type (11: dark) only picks the defaults, which the filter sheet applies itself. */
    @NonNull
    public FilterUIProperty create(int themeType, @NonNull JSONObject pcData) throws JSONException {
        FilterUIProperty app = new FilterUIProperty();
        JSONObject uiConfig = new UIPropertyConfigReader(context).getUIConfig();
        JSONObject theme = uiConfig == null ? null : uiConfig.optJSONObject("filterListTheme");
        if (theme != null) {
            app.backgroundColor = theme.optString("backgroundColor");
            app.dividerColor = theme.optString("dividerColor");
            if (theme.has("title")) {
                app.titleTextProperty = UIPropertyConfigReader.parseTextProperty(theme.getJSONObject("title"));
            }
            if (theme.has("applyButton")) {
                app.applyButtonProperty = UIPropertyConfigReader.parseButtonProperty(theme.getJSONObject("applyButton"));
            }
        }
        FilterUIProperty server = new FilterUIProperty();
        server.titleTextProperty.textColor = pcData.optString("PcTextColor");
        server.applyButtonProperty.textColor = pcData.optString("PcButtonTextColor");
        server.applyButtonProperty.backgroundColor = pcData.optString("PcButtonColor");
        FilterUIProperty merged = UiPropertyMerger.mergePageProperties(app, server);
        merged.titleText = pcData.optString("PCenterFilterText");
        ButtonProperty apply = merged.applyButtonProperty;
        if (StringUtils.isNullOrEmpty(apply.buttonColor)) {
            apply.buttonColor = apply.backgroundColor;
        }
        return merged;
    }
}
