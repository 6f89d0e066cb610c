package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/** The colours of a screen's texts, with its footer text, that a footer takes where it sets none. */
public final class ColorSettings {
    private final String titleColor, bodyColor, buttonColor, linkColor, footerText;

    public ColorSettings(String titleColor, String bodyColor, String buttonColor, String linkColor, String footerText) {
        this.titleColor = titleColor;
        this.bodyColor = bodyColor;
        this.buttonColor = buttonColor;
        this.linkColor = linkColor;
        this.footerText = footerText;
    }

    public String getTitleColor() { return titleColor; }

    public String getBodyColor() { return bodyColor; }

    public String getButtonColor() { return buttonColor; }

    public String getLinkColor() { return linkColor; }

    public String getFooterText() { return footerText; }
}
