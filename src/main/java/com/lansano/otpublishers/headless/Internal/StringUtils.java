package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** String checks and the screen facts (tablet, right-to-left, theme) the consent screens ask for. */
public final class StringUtils {

    public static boolean isNullOrEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }

    /** Blank and "null" count as empty too, as values read from JSON may hold either. */
    public static boolean isEmpty(@Nullable String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value);
    }

    public static boolean isTablet(@NonNull Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isRTL(@NonNull Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** True when the context's theme is not an AppCompat theme, whose attributes the layouts use. */
    public static boolean isAppCompatThemeRequired(@NonNull Context context) {
        TypedArray attributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        boolean appCompat = attributes.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
        attributes.recycle();
        return !appCompat;
    }
}
