package com.solletix.core.library.resources;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solletix.core.library.stores.StoreTheme;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Resources read from the app's Android resources. Strings are read in the locale set through
 * {@link #setLocale(Locale)} (the storefront's), the device locale until then; assets go through
 * the store theme, which can refuse an asset name.
 */
public class AndroidResources implements Resources {

    private final Context context;
    private final StoreTheme theme;

    private Context localizedContext;
    private Locale locale;

    @Inject
    public AndroidResources(Context context, StoreTheme theme) {
        this.context = context;
        this.theme = theme;
        this.localizedContext = context;
        this.locale = getDeviceLocale();
    }

    @NonNull
    @Override
    public String getString(int stringResId) {
        return localizedContext.getString(stringResId);
    }

    @NonNull
    @Override
    public String getString(int stringResId, Object... formatArgs) {
        return localizedContext.getString(stringResId, formatArgs);
    }

    @NonNull
    @Override
    public String getString(@NonNull String stringResName) {
        int id = context.getResources().getIdentifier(stringResName, "string", context.getPackageName());
        return id == 0 ? "" : getString(id);
    }

    @Override
    public float getDimension(int dimenResId) {
        return context.getResources().getDimension(dimenResId);
    }

    @Nullable
    @Override
    public Drawable getDrawable(int... assetNameStringResIds) {
        for (int assetNameStringResId : assetNameStringResIds) {
            if (!theme.shouldUseDrawable(assetNameStringResId)) {
                continue;
            }
            int drawableId = getDrawableId(assetNameStringResId);
            if (drawableId != 0) {
                return ContextCompat.getDrawable(context, drawableId);
            }
        }
        return null;
    }

    @Override
    public int getDrawableId(int assetNameStringResId) {
        String name = context.getString(assetNameStringResId);
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Nullable
    @Override
    public Bitmap decodeBitmap(int assetNameStringResId) {
        int drawableId = getDrawableId(assetNameStringResId);
        return drawableId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    @NonNull
    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public void setLocale(@NonNull Locale locale) {
        this.locale = locale;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        localizedContext = context.createConfigurationContext(configuration);
    }

    @NonNull
    @Override
    public String getLanguage() {
        return locale.getLanguage();
    }

    @NonNull
    @Override
    public Locale getDeviceLocale() {
        return android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    @Nullable
    @Override
    public String getCountryFromTelephonyService() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        String country = telephonyManager.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = telephonyManager.getNetworkCountryIso();
        }
        return country == null || country.isEmpty() ? null : country.toUpperCase(Locale.US);
    }
}
