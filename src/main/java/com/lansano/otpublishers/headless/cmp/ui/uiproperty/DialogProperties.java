package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/** A dialog's look: close button, back icon, logo, title, description and theme. */
public final class DialogProperties {
    private ButtonProperty closeButton = new ButtonProperty();
    private final BackIconProperty backIcon = new BackIconProperty();
    private String backIconSource, logoUrl, description, title, theme;

    @NonNull
    public ButtonProperty getCloseButton() { return closeButton; }

    public void setCloseButton(@NonNull ButtonProperty closeButton) { this.closeButton = closeButton; }

    @NonNull
    public BackIconProperty getBackIcon() { return backIcon; }

    public String getBackIconSource() { return backIconSource; }

    public void setBackIconSource(String backIconSource) { this.backIconSource = backIconSource; }

    public String getLogoUrl() { return logoUrl; }

    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getTheme() { return theme; }

    public void setTheme(String theme) { this.theme = theme; }
}
