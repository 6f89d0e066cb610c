package com.solletix.core.library.resources;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * The app's strings, dimensions and themed assets. Assets are named by string resources
 * ("asset_..."), whose value is the name of the drawable to use, so a brand can swap an image by
 * changing a string.
 */
public interface Resources {

    @NonNull
    String getString(int stringResId);

    @NonNull
    String getString(int stringResId, Object... formatArgs);

    /**
     * Looks a string up by its resource name.
     *
     * @return the string, or an empty string when no string has that name
     */
    @NonNull
    String getString(@NonNull String stringResName);

    float getDimension(int dimenResId);

    /**
     * Returns the drawable of the first asset name that names an existing drawable the theme
     * allows, trying the names in order; null when none does.
     */
    @Nullable
    Drawable getDrawable(int... assetNameStringResIds);

    /**
     * @return the drawable resource id the asset name points at, or 0 when there is none
     */
    int getDrawableId(int assetNameStringResId);

    @Nullable
    Bitmap decodeBitmap(int assetNameStringResId);

    /** The locale the app's strings are shown in. */
    @NonNull
    Locale getLocale();

    void setLocale(@NonNull Locale locale);

    /** The language code of {@link #getLocale()}. */
    @NonNull
    String getLanguage();

    @NonNull
    Locale getDeviceLocale();

    /**
     * @return the upper-case ISO country of the SIM or network, or null when unknown
     */
    @Nullable
    String getCountryFromTelephonyService();
}
