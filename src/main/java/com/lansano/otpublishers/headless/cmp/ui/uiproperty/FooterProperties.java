package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/** A screen's footer: its policy, privacy and cookie links, a link, and its text. */
public final class FooterProperties {
    private TextProperty policyLinkText = new TextProperty(), privacyLinkText = new TextProperty(),
            cookieLinkText = new TextProperty();
    private LinkProperties2 link = new LinkProperties2();
    public String text;

    @NonNull
    public TextProperty getPolicyLinkText() { return policyLinkText; }

    public void setPolicyLinkText(@NonNull TextProperty policyLinkText) { this.policyLinkText = policyLinkText; }

    @NonNull
    public TextProperty getPrivacyLinkText() { return privacyLinkText; }

    public void setPrivacyLinkText(@NonNull TextProperty privacyLinkText) { this.privacyLinkText = privacyLinkText; }

    @NonNull
    public TextProperty getCookieLinkText() { return cookieLinkText; }

    public void setCookieLinkText(@NonNull TextProperty cookieLinkText) { this.cookieLinkText = cookieLinkText; }

    @NonNull
    public LinkProperties2 getLink() { return link; }

    public void setLink(@NonNull LinkProperties2 link) { this.link = link; }

    public void setText(String text) { this.text = text; }
}
