package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/** A text and its style. Its colour is also read as colorValue, its font as font. */
public final class TextProperty {
    public String text, textColor, textAlignment;
    @NonNull
    public FontProperty fontProperty = new FontProperty();
    private String colorEnabled;

    public String getColorValue() { return textColor; }

    public void setColorValue(String color) { textColor = color; }

    public String getColorEnabled() { return colorEnabled; }

    public void setColorEnabled(String colorEnabled) { this.colorEnabled = colorEnabled; }

    public String getFontFamily() { return fontProperty.fontFamily; }

    public void setFontFamily(String fontFamily) { fontProperty.fontFamily = fontFamily; }

    public String getFontSize() { return fontProperty.fontSize; }

    public void setFontSize(String fontSize) { fontProperty.fontSize = fontSize; }

    @NonNull
    public FontProperty getFont() { return fontProperty; }

    public void setFont(@NonNull FontProperty font) { fontProperty = font; }
}
