package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/**
 * Look of a banner-like screen (the banner, vendor details). Its title is one text: read as a
 * string through getTitle and as a style through getTitleText.
 */
public final class BannerProperties {
    public String backgroundColor, toggleThumbColorOn, toggleThumbColorOff, toggleTrackColor, backButtonColor;
    @NonNull
    public TextProperty title = new TextProperty(), summaryTitle = new TextProperty(),
            summaryDescription = new TextProperty(), consentTitle = new TextProperty(),
            legitInterestTitle = new TextProperty();
    @NonNull
    public ButtonGroupProperty privacyNotice = new ButtonGroupProperty();
    private ButtonGroupProperty buttonGroup = new ButtonGroupProperty();
    private BackIconProperty backIcon = new BackIconProperty();
    private TextProperty bodyText = new TextProperty(), buttonText = new TextProperty(),
            closeText = new TextProperty(), linkText = new TextProperty();
    private String backIconUrl, description, logoUrl;

    public String getTitle() { return title.text; }

    public void setTitle(String text) { title.text = text; }

    @NonNull
    public TextProperty getTitleText() { return title; }

    public void setTitleText(@NonNull TextProperty titleText) { title = titleText; }

    public ButtonGroupProperty getButtonGroup() { return buttonGroup; }

    public void setButtonGroup(ButtonGroupProperty buttonGroup) { this.buttonGroup = buttonGroup; }

    public BackIconProperty getBackIcon() { return backIcon; }

    public void setBackIcon(BackIconProperty backIcon) { this.backIcon = backIcon; }

    public String getBackIconUrl() { return backIconUrl; }

    public void setBackIconUrl(String backIconUrl) { this.backIconUrl = backIconUrl; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getLogoUrl() { return logoUrl; }

    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }

    public TextProperty getBodyText() { return bodyText; }

    public void setBodyText(TextProperty bodyText) { this.bodyText = bodyText; }

    public TextProperty getButtonText() { return buttonText; }

    public void setButtonText(TextProperty buttonText) { this.buttonText = buttonText; }

    public TextProperty getCloseText() { return closeText; }

    public void setCloseText(TextProperty closeText) { this.closeText = closeText; }

    public TextProperty getLinkText() { return linkText; }

    public void setLinkText(TextProperty linkText) { this.linkText = linkText; }
}
