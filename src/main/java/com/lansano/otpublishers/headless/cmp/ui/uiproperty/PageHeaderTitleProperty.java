package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/** The title of a page header. */
public final class PageHeaderTitleProperty {
    @NonNull
    private final TextProperty textProperty = new TextProperty();

    @NonNull
    public TextProperty getTextProperty() { return textProperty; }
}
