/*
 * Holds the styling values for one UI element: colours, border width and radius, hint text and a
 * nested TextProperty. All values are raw strings, filled by
 * UIPropertyConfigReader.parseUiProperty or by the setters. Getters return the fields as stored,
 * nulls included, except getHintText, which turns null into an empty string.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

public final class UIPropertyConfig {
    @NonNull
    public TextProperty textProperty;

    public UIPropertyConfig() {
        // Created eagerly so getTextProperty on a new instance is never null and parseUiProperty
        // can write into it directly.
        textProperty = new TextProperty();
    }

    /**
     * Each field stays null until its key is parsed or a setter runs; values are not validated as
     * colours or numbers here.
     */
    public String placeholderTextColor, backgroundColor, iconColor,
            clearButtonColor, borderColor, borderWidth, borderRadius, textColor, dropdownIconColor;

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getBorderColor() {
        return borderColor;
    }

    public final String getBorderRadius() {
        return borderRadius;
    }

    public final String getBorderWidth() {
        return borderWidth;
    }

    public final String getClearButtonColor() {
        return clearButtonColor;
    }

    public final String getDropdownIconColor() {
        return dropdownIconColor;
    }

    public final String getIconColor() {
        return iconColor;
    }

    public String hintText;

    @NonNull
    public final String getHintText() {
        // Null becomes "" to honour the @NonNull contract, so callers can set a hint without a
        // null check.
        return hintText != null ? hintText : "";
    }

    public final String getPlaceholderTextColor() {
        return placeholderTextColor;
    }

    @NonNull
    public final TextProperty getTextProperty() {
        return textProperty;
    }

    public final String getTextColor() {
        return textColor;
    }

    public void setPlaceholderTextColor(String placeholderTextColor) { this.placeholderTextColor = placeholderTextColor; }

    public void setClearButtonColor(String clearButtonColor) { this.clearButtonColor = clearButtonColor; }

    public void setIconColor(String iconColor) { this.iconColor = iconColor; }

    public void setTextColor(String textColor) { this.textColor = textColor; }

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }

    public void setHintText(String hintText) { this.hintText = hintText; }
}
