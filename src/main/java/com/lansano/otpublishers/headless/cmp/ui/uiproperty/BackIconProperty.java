package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/** A back icon: its image source and what it says to accessibility services. */
public final class BackIconProperty {
    private String source;
    public String contentDescription;

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String contentDescriptionText() { return contentDescription; }
}
