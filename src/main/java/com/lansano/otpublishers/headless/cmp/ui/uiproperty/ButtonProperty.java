package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/**
 * A button's text and colours, plainly and when focused or selected (TV). The focus colour is the
 * focused background colour.
 */
public final class ButtonProperty {
    public String text, textColor, backgroundColor, buttonColor, borderColor, borderWidth, borderRadius;
    public String focusedBackgroundColor, focusedTextColor, selectedBackgroundColor, selectedTextColor;
    @NonNull
    public FontProperty fontProperty = new FontProperty();
    private String hoverColor, iconUrl;
    private boolean visible = true;

    public String getTextColor() { return textColor; }

    public void setTextColor(String textColor) { this.textColor = textColor; }

    public String getBorderColor() { return borderColor; }

    public void setBorderColor(String borderColor) { this.borderColor = borderColor; }

    public String getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }

    public boolean getVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    @NonNull
    public FontProperty getFont() { return fontProperty; }

    public void setFont(@NonNull FontProperty font) { fontProperty = font; }

    public String getHoverColor() { return hoverColor; }

    public void setHoverColor(String hoverColor) { this.hoverColor = hoverColor; }

    public String getFocusColor() { return focusedBackgroundColor; }

    public void setFocusColor(String focusColor) { focusedBackgroundColor = focusColor; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
