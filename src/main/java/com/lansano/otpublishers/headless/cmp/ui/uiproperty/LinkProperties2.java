package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/** A link: its address and label. */
public final class LinkProperties2 {
    private String url, label;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }
}
