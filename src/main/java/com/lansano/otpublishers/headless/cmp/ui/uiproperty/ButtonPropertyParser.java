/*
 * Builds a ButtonProperty whose text comes from one named key of a UI property JSON object; the
 * static parser does not use the stored Context.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonPropertyParser {

    @NonNull
    public final Context context;

    public ButtonPropertyParser(@NonNull Context context) {
        this.context = context;
    }

    // Optional UI params
    @NonNull
    public static ButtonProperty parseOptionalProperty(@NonNull String propertyKey, @NonNull JSONObject uiPropertyJson) {

        ButtonProperty buttonProperty = new ButtonProperty();

        try {
            // Only the text field is set, taken from the value under propertyKey itself; for
            // example, propertyKey "save" with {"save":"Save"} gives text "Save".
            if (uiPropertyJson.has(propertyKey)) {
                buttonProperty.text = uiPropertyJson.getString(propertyKey);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, so the caller still receives a ButtonProperty, with
            // text left at its default.
            OTLogger.log(e, new StringBuilder("Error in parsing button property :"), Log.ERROR, "OneTrust");
        }

        return buttonProperty;
    }
}
