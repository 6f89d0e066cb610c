package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/** A group of buttons or links: its title and the style of its texts. */
public final class ButtonGroupProperty {
    @NonNull
    public TextProperty textProperty = new TextProperty();
    private String title;

    @NonNull
    public TextProperty getTextProperty() { return textProperty; }

    public void setTextProperty(@NonNull TextProperty textProperty) { this.textProperty = textProperty; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
