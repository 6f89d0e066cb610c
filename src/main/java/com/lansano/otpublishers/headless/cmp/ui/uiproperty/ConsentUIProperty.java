package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/** Look and texts of the TV Preference Center and vendor list screens, read from the Preference Center data. */
public final class ConsentUIProperty {
    public final String backgroundColor, filterClearedAnnouncement;
    @NonNull
    public final TextProperty textProperty = new TextProperty();
    @NonNull
    public final ButtonProperty buttonProperty = new ButtonProperty();
    private final ButtonProperty menuProperty = new ButtonProperty();
    private final TextProperty filterItemProperty = new TextProperty();
    private final BackIconProperty backButtonProperty = new BackIconProperty();
    private final String clearButtonText, screenAnnouncement;

    public ConsentUIProperty(@NonNull JSONObject pcData) {
        backgroundColor = pcData.optString("PcBackgroundColor", "#1F1F1F");
        textProperty.textColor = pcData.optString("PcTextColor", "#FFFFFF");
        buttonProperty.backgroundColor = pcData.optString("PcButtonColor", "#3A3A3A");
        buttonProperty.textColor = pcData.optString("PcButtonTextColor", "#FFFFFF");
        buttonProperty.focusedBackgroundColor = pcData.optString("PcButtonFocusColor", "#FFFFFF");
        buttonProperty.focusedTextColor = pcData.optString("PcButtonFocusTextColor", "#000000");
        menuProperty.backgroundColor = backgroundColor;
        menuProperty.textColor = textProperty.textColor;
        menuProperty.focusedBackgroundColor = buttonProperty.focusedBackgroundColor;
        menuProperty.focusedTextColor = buttonProperty.focusedTextColor;
        menuProperty.selectedBackgroundColor = pcData.optString("PcMenuSelectedColor", "#6CC04A");
        menuProperty.selectedTextColor = pcData.optString("PcMenuSelectedTextColor", "#000000");
        filterItemProperty.textColor = pcData.optString("PcFilterItemColor", "#696969");
        backButtonProperty.contentDescription = pcData.optString("PCenterBackText", "Back");
        clearButtonText = pcData.optString("PCenterClearFiltersText", "Clear");
        filterClearedAnnouncement = pcData.optString("PCenterFiltersClearedText", "Filters cleared");
        screenAnnouncement = pcData.optString("PCenterFilterDescription", "");
    }

    /** Colours of the Preference Center menu rows: plain, focused and selected. */
    @NonNull
    public ButtonProperty getMenuProperty() { return menuProperty; }

    @NonNull
    public TextProperty filterItemProperty() { return filterItemProperty; }

    @NonNull
    public BackIconProperty backButtonProperty() { return backButtonProperty; }

    @NonNull
    public String clearButtonText() { return clearButtonText; }

    @NonNull
    public String screenAnnouncement() { return screenAnnouncement; }
}
