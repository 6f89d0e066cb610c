package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/** The app's theme for all consent screens: its name, link colour and link underline. */
public final class GlobalThemeProperty {
    public String themeName, linkColor;
    public boolean shouldShowLinkUnderline;
}
