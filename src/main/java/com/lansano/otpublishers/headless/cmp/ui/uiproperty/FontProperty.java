package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Font of a text: a host typeface name, family, size (sp, as text) and style (-1: the view's own). */
public final class FontProperty {
    public String fontName, fontSize, typeFaceKey, fontFamily;
    public int fontStyle = -1;

    public String getFontFamily() { return fontFamily; }

    public void setFontFamily(String fontFamily) { this.fontFamily = fontFamily; }

    /** The Typeface style to use: the given one, or the view's current style for -1. */
    public static int resolveTextStyle(@NonNull TextView view, int fontStyle) {
        if (fontStyle != -1) {
            return fontStyle;
        }
        Typeface typeface = view.getTypeface();
        return typeface != null ? typeface.getStyle() : Typeface.NORMAL;
    }
}
