package com.solletix.core.library.analytics;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The accessibility-related system settings, read from the settings provider on every call so a
 * changed setting shows at once.
 */
public class SystemSettingsImpl {
    private final ContentResolver contentResolver;

    public SystemSettingsImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** Settings.Secure.ACCESSIBILITY_DISPLAY_INVERSION_ENABLED, a hidden constant's name. */
    public boolean isColorInversionEnabled() {
        return Settings.Secure.getInt(contentResolver, "accessibility_display_inversion_enabled", 0) == 1;
    }

    /** Settings.Secure.ACCESSIBILITY_HIGH_TEXT_CONTRAST_ENABLED, a hidden constant's name. */
    public boolean isHighTextContrastEnabled() {
        return Settings.Secure.getInt(contentResolver, "high_text_contrast_enabled", 0) == 1;
    }

    /** Settings.Secure.FONT_WEIGHT_ADJUSTMENT (API 31): above 0 when bold text is on. */
    public int getFontWeightAdjustment() {
        return Settings.Secure.getInt(contentResolver, "font_weight_adjustment", 0);
    }

    /** Animations are off when the animator duration scale is 0. */
    public boolean areAnimationsRemoved() {
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
