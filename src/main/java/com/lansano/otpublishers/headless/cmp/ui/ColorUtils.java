/*
 * Static helpers that turn an enable flag into a visibility code and a color string into an int
 * color, with a fallback.
 */
package com.lansano.otpublishers.headless.cmp.ui;

import android.graphics.Color;

import org.jetbrains.annotations.Nullable;

public final class ColorUtils {

    /**
     * Inputs 0 and 1 both return 0; every other value, such as 2 or -1, returns 8.
     */
    public static final int visibilityFor(int enableBit) {
        if (enableBit == 0) {
            return 0;
        }
        if (enableBit == 1) {
            return 0;
        }
        return 8;
    }

    public static int parseColor(String colorString) {
        return parseColorOrDefault(0, colorString);
    }

    /**
     * Null or empty strings skip parsing. A string that Color.parseColor rejects, such as "xyz",
     * is caught and also yields defaultColor.
     */
    public static final int parseColorOrDefault(int defaultColor, @Nullable String colorString) {
        Integer parsed = null;
        try {
            if (colorString != null && colorString.length() > 0) {
                parsed = Color.parseColor(colorString);
            }
        } catch (Exception e) {
            // an unparsable color falls back to the default
        }

        return parsed != null ? parsed : defaultColor;
    }

}
