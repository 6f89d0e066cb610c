/*
 * Reads styling settings stored as a JSON string in SharedPreferences and turns sections of it
 * into property objects. The constructor loads that string once into uxParamsJson. getUIConfig
 * returns its UIConfig object, and getGlobalTheme and getVendorDetailsTheme build
 * GlobalThemeProperty and BannerProperties from the globalTheme and vendorDetailsTheme sections.
 * The static parse methods each map one JSON object to a property holder, copying only keys that
 * are present. parseTextProperty and parseButtonProperty build on parseFontProperty, and
 * parsePrivacyNoticeProperty wraps parseTextProperty. JSON errors are not caught; they propagate
 * as unchecked exceptions through rethrow, so a malformed setting fails the call instead of
 * falling back to defaults.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.Internal.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UIPropertyConfigReader {

    /**
     * Set to an empty object first, so getUIConfig still works, returning null, when nothing is
     * stored.
     */
    public JSONObject uxParamsJson;

    public UIPropertyConfigReader(@NonNull Context context) {
        try {
            String rawAppInfo;
            uxParamsJson = new JSONObject();
            String otPublishersHeadlessSDK = "com.lansano.otpublishers.headless.preference";
            String otPublishersHeadlessPreferenceKey = "OT_SDK_APP_CONFIGURATION";
            StringBuilder append = new StringBuilder().append(otPublishersHeadlessSDK);
            // The preference file name is the package prefix and the key joined with no separator.
            String publisherAppConfiguration = append.append(otPublishersHeadlessPreferenceKey).toString();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preference = context.getSharedPreferences(publisherAppConfiguration, 0);
            String jsonKey = "OTT_UX_PARAMS_JSON";
            // A missing entry yields the default "", which the null-or-empty check below treats as
            // no stored settings, keeping the empty uxParamsJson.
            rawAppInfo = preference.getString(jsonKey, "");
            boolean nullOrBlank = StringUtils.isNullOrEmpty(rawAppInfo);
            if(!nullOrBlank) {
                // A stored string that is not valid JSON throws JSONException here; the catch
                // passes it on unchecked, so construction fails.
                uxParamsJson = new JSONObject(rawAppInfo);
            }
        } catch (Throwable throwable) {
            // rethrow itself throws; writing throw in front only tells the compiler that this path
            // ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a TextProperty: font keys via parseFontProperty, plus textAlignment and textColor
     * when present. For example, {"textColor":"#333333","fontSize":"14"} sets textColor and
     * fontProperty.fontSize and leaves the other fields at TextProperty's defaults.
     */
    @NonNull
    public static TextProperty parseTextProperty(@NonNull JSONObject textPropertyJson)
            throws JSONException {

        TextProperty textPropertyData = new TextProperty();

        // Font keys are read from this same flat object, not from a nested font object.
        textPropertyData.fontProperty = parseFontProperty(textPropertyJson);
        if(textPropertyJson.has("textAlignment")) {
            textPropertyData.textAlignment = textPropertyJson.getString("textAlignment");
        }
        String textColor = "textColor";
        if(textPropertyJson.has(textColor)) {
            textPropertyData.textColor = textPropertyJson.getString(textColor);
        }
        return textPropertyData;
    }

    /**
     * Reads font keys from the same object through parseFontProperty, then copies backgroundColor,
     * textColor, borderColor, borderWidth and borderRadius when present. Width and radius stay
     * strings, and any conversion is left to the caller.
     */
    @NonNull
    public static ButtonProperty parseButtonProperty(@NonNull JSONObject buttonPropertyJson)
            throws JSONException {

        ButtonProperty buttonPropertyData = new ButtonProperty();

        buttonPropertyData.fontProperty = parseFontProperty(buttonPropertyJson);
        String backgroundColor = "backgroundColor";
        if(buttonPropertyJson.has(backgroundColor)) {
            buttonPropertyData.backgroundColor = buttonPropertyJson.getString(backgroundColor);
        }
        String textColor = "textColor";
        if(buttonPropertyJson.has(textColor)) {
            buttonPropertyData.textColor = buttonPropertyJson.getString(textColor);
        }
        String borderColor = "borderColor";
        if(buttonPropertyJson.has(borderColor)) {
            buttonPropertyData.borderColor = buttonPropertyJson.getString(borderColor);
        }
        String borderWidth = "borderWidth";
        if(buttonPropertyJson.has(borderWidth)) {
            buttonPropertyData.borderWidth = buttonPropertyJson.getString(borderWidth);
        }
        String borderRadius = "borderRadius";
        if(buttonPropertyJson.has(borderRadius)) {
            buttonPropertyData.borderRadius = buttonPropertyJson.getString(borderRadius);
        }
        return buttonPropertyData;
    }

    /**
     * Copies fontName, fontSize and typeFaceKey as strings and fontTextStyle as an int into a new
     * FontProperty. Keys that are absent keep FontProperty's defaults.
     */
    @NonNull
    public static FontProperty parseFontProperty(@NonNull JSONObject fontPropertyJson)
            throws JSONException {

        FontProperty fontPropertyData = new FontProperty();

        String fontName = "fontName";
        if(fontPropertyJson.has(fontName)) {
            fontPropertyData.fontName = fontPropertyJson.getString(fontName);
        }
        String fontSize = "fontSize";
        if(fontPropertyJson.has(fontSize)) {
            fontPropertyData.fontSize = fontPropertyJson.getString(fontSize);
        }
        String fontTextStyle = "fontTextStyle";
        if(fontPropertyJson.has(fontTextStyle)) {
            // getInt accepts a number or a numeric string such as "1" and throws JSONException
            // otherwise; the declared exception reaches the caller.
            fontPropertyData.fontStyle = fontPropertyJson.getInt(fontTextStyle);
        }

        String typeFaceKey = "typeFaceKey";
        if(fontPropertyJson.has(typeFaceKey)) {
            fontPropertyData.typeFaceKey = fontPropertyJson.getString(typeFaceKey);
        }
        return fontPropertyData;
    }

    /**
     * Only textProperty of the new ButtonGroupProperty is filled, from text and font keys of the
     * given object; its other fields keep their defaults.
     */
    @NonNull
    public static ButtonGroupProperty parsePrivacyNoticeProperty(@NonNull JSONObject buttonPropertyJson)
            throws JSONException {

        ButtonGroupProperty addtionalPropertyData = new ButtonGroupProperty();
        addtionalPropertyData.textProperty = parseTextProperty(buttonPropertyJson);

        return addtionalPropertyData;
    }

    // Optional UI params
    @NonNull
    public static UIPropertyConfig parseUiProperty(@NonNull JSONObject uiPropertyJson)
            throws JSONException {

        // Each present colour or border key is copied into the top-level field of the same name,
        // and absent keys leave those fields null.
        UIPropertyConfig uiPropertyData = new UIPropertyConfig();
        String placeholderTextColor = "placeholderTextColor";
        String backgroundColor = "backgroundColor";
        String textColor = "textColor";
        String iconColor = "iconColor";
        String clearButtonColor = "clearButtonColor";
        String borderColor = "borderColor";
        String borderWidth = "borderWidth";
        String borderRadius = "borderRadius";
        String typeFaceKey = "typeFaceKey";

        if(uiPropertyJson.has(backgroundColor)) {
            uiPropertyData.backgroundColor = uiPropertyJson.getString(backgroundColor);
        }

        if(uiPropertyJson.has(textColor)) {
            uiPropertyData.textColor = uiPropertyJson.getString(textColor);
        }

        if(uiPropertyJson.has(placeholderTextColor)) {
            uiPropertyData.placeholderTextColor = uiPropertyJson.getString(placeholderTextColor);
        }

        if (uiPropertyJson.has(iconColor)) {
            uiPropertyData.iconColor = uiPropertyJson.getString(iconColor);
        }

        if (uiPropertyJson.has(clearButtonColor)) {
            uiPropertyData.clearButtonColor = uiPropertyJson.getString(clearButtonColor);
        }

        if (uiPropertyJson.has(borderColor)) {
            uiPropertyData.borderColor = uiPropertyJson.getString(borderColor);
        }

        if (uiPropertyJson.has(borderWidth)) {
            uiPropertyData.borderWidth = uiPropertyJson.getString(borderWidth);
        }

        if (uiPropertyJson.has(borderRadius)) {
            uiPropertyData.borderRadius = uiPropertyJson.getString(borderRadius);
        }

        if (uiPropertyJson.has(typeFaceKey)) {
            // typeFaceKey is stored on the nested font property, not on a top-level field. This
            // assumes a new UIPropertyConfig has a non-null textProperty.fontProperty; otherwise
            // this line throws NullPointerException.
            uiPropertyData.textProperty.fontProperty.typeFaceKey = uiPropertyJson.getString(typeFaceKey);
        }

        return uiPropertyData;
    }

    /**
     * Returns null when uxParamsJson has no UIConfig key, so every caller checks for null. A
     * UIConfig value that is not an object makes getJSONObject throw JSONException.
     */
    public final JSONObject getUIConfig() throws JSONException {
        String uiConfig = "UIConfig";
        if (uxParamsJson.has(uiConfig)) {
            return uxParamsJson.getJSONObject(uiConfig);
        } else {
            return null;
        }

    }

    /**
     * Returns null when there is no UIConfig or no globalTheme. Otherwise it returns a
     * GlobalThemeProperty, copying the underline flag and linkColor when present.
     */
    @Nullable
    public final GlobalThemeProperty getGlobalTheme() {
        try {
            GlobalThemeProperty globalThemeProperty = null;

            JSONObject uiConfig = getUIConfig();
            if (uiConfig != null && uiConfig.has("globalTheme")) {

                JSONObject globalThemeJson = uiConfig.getJSONObject("globalTheme");


                if (null != globalThemeJson) {

                    globalThemeProperty = new GlobalThemeProperty();
                    // The key is matched case-sensitively exactly as spelled here.
                    String shouldShowlinkUnderline = "shouldShowlinkUnderline";
                    if (globalThemeJson.has(shouldShowlinkUnderline)) {
                        // getBoolean accepts a boolean or the string "true" or "false"; any other
                        // value throws JSONException, which leaves the method unchecked.
                        globalThemeProperty.shouldShowLinkUnderline = globalThemeJson.getBoolean(shouldShowlinkUnderline);
                    }

                    String linkColor = "linkColor";
                    if (globalThemeJson.has(linkColor)) {
                        globalThemeProperty.linkColor = globalThemeJson.getString(linkColor);
                    }
                }
            }
            return globalThemeProperty;
        } catch (Throwable throwable) {
            // Checked JSONExceptions from getUIConfig or the getters escape unchecked, so callers
            // can see them even though the method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds BannerProperties from UIConfig.vendorDetailsTheme, or returns null when either object
     * is absent. Flat colour keys are copied as strings. The nested objects title,
     * detailsSummary.title, detailsSummary.description, consentTitle, legitInterestTitle and
     * links.privacyNotice go through parseTextProperty or parsePrivacyNoticeProperty. For example,
     * {"UIConfig":{"vendorDetailsTheme":{"backgroundColor":"#000000"}}} gives a BannerProperties
     * with only backgroundColor set.
     */
    @Nullable
    public final BannerProperties getVendorDetailsTheme() {
        try {
            BannerProperties vendorDetailsProperty = null;

            JSONObject uiConfig = getUIConfig();
            String vendorDetailsTheme = "vendorDetailsTheme";
            if (uiConfig != null && uiConfig.has(vendorDetailsTheme)) {

                JSONObject vendorDetailsThemeJson = uiConfig.getJSONObject(vendorDetailsTheme);
                if (null != vendorDetailsThemeJson) {
                    vendorDetailsProperty = new BannerProperties();
                    String backgroundColor = "backgroundColor";
                    if (vendorDetailsThemeJson.has(backgroundColor)) {
                        vendorDetailsProperty.backgroundColor = vendorDetailsThemeJson.getString(backgroundColor);
                    }

                    String toggleThumbColorOn = "toggleThumbColorOn";
                    if (vendorDetailsThemeJson.has(toggleThumbColorOn)) {
                        vendorDetailsProperty.toggleThumbColorOn = vendorDetailsThemeJson.getString(toggleThumbColorOn);
                    }

                    String toggleThumbColorOff = "toggleThumbColorOff";
                    if (vendorDetailsThemeJson.has(toggleThumbColorOff)) {
                        vendorDetailsProperty.toggleThumbColorOff = vendorDetailsThemeJson.getString(toggleThumbColorOff);
                    }

                    String toggleTrackColor = "toggleTrackColor";
                    if (vendorDetailsThemeJson.has(toggleTrackColor)) {
                        vendorDetailsProperty.toggleTrackColor = vendorDetailsThemeJson.getString(toggleTrackColor);
                    }

                    String backButtonColor = "backButtonColor";
                    if (vendorDetailsThemeJson.has(backButtonColor)) {
                        vendorDetailsProperty.backButtonColor = vendorDetailsThemeJson.getString(backButtonColor);
                    }

                    // The same "title" key is reused below to look inside the detailsSummary
                    // object.
                    String title = "title";
                    if (vendorDetailsThemeJson.has(title)) {
                        // title must hold a JSON object; a plain string value makes getJSONObject
                        // throw JSONException.
                        vendorDetailsProperty.title = parseTextProperty(vendorDetailsThemeJson.getJSONObject(title));
                    }

                    String detailsSummary = "detailsSummary";
                    if(vendorDetailsThemeJson.has(detailsSummary)) {
                        // summaryTitle and summaryDescription are filled only from inside
                        // detailsSummary, each only when its own key is present.
                        JSONObject summaryPropertyDataJson = vendorDetailsThemeJson.getJSONObject(detailsSummary);

                        if(summaryPropertyDataJson.has(title)) {
                            vendorDetailsProperty.summaryTitle = parseTextProperty(summaryPropertyDataJson.getJSONObject(title));
                        }

                        String description = "description";
                        if(summaryPropertyDataJson.has(description)) {
                            vendorDetailsProperty.summaryDescription = parseTextProperty(summaryPropertyDataJson.getJSONObject(description));
                        }
                    }

                    String consentTitle = "consentTitle";
                    if (vendorDetailsThemeJson.has(consentTitle)) {
                        vendorDetailsProperty.consentTitle = parseTextProperty(vendorDetailsThemeJson.getJSONObject(consentTitle));
                    }

                    String legitInterestTitle = "legitInterestTitle";
                    if (vendorDetailsThemeJson.has(legitInterestTitle)) {
                        vendorDetailsProperty.legitInterestTitle = parseTextProperty(vendorDetailsThemeJson.getJSONObject(legitInterestTitle));
                    }

                    String links = "links";
                    if(vendorDetailsThemeJson.has(links)) {
                        // Only privacyNotice is read from links; other keys in links are ignored.
                        JSONObject vendorLinksThemeJson = vendorDetailsThemeJson.getJSONObject(links);

                        String privacyNotice = "privacyNotice";
                        if(vendorLinksThemeJson.has(privacyNotice)) {
                            vendorDetailsProperty.privacyNotice = parsePrivacyNoticeProperty(vendorLinksThemeJson.getJSONObject(privacyNotice));
                        }
                    }
                }
            }
            return vendorDetailsProperty;
        } catch (Throwable throwable) {
            // A malformed nested value anywhere in vendorDetailsTheme fails the whole call rather
            // than skipping that part.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, and the cast is erased, so it never
        // fails at runtime and the original exception, checked or not, reaches the caller
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
