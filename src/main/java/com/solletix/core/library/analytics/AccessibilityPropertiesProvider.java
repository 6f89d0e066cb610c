package com.solletix.core.library.analytics;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import com.solletix.core.library.util.SystemFontScale;

import java.util.ArrayList;
import java.util.List;

/**
 * The accessibility features the user has switched on, by the names analytics reports them with.
 */
public class AccessibilityPropertiesProvider {
    public static final String LARGE_FONT = "large_font";
    public static final String BOLD_TEXT = "bold_text";
    public static final String HIGH_TEXT_CONTRAST = "high_text_contrast";
    public static final String COLOR_INVERSION = "color_inversion";
    public static final String REMOVE_ANIMATIONS = "remove_animations";
    public static final String SCREEN_READER = "screen_reader";

    private final Context context;
    private final SystemFontScale systemFontScale;
    private final SystemSettingsImpl systemSettings;
    private final int sdkInt;

    public AccessibilityPropertiesProvider(Context context, SystemFontScale systemFontScale, SystemSettingsImpl systemSettings, int sdkInt) {
        this.context = context;
        this.systemFontScale = systemFontScale;
        this.systemSettings = systemSettings;
        this.sdkInt = sdkInt;
    }

    /** The active features, in a fixed order; empty when none is on. */
    public List<String> getCurrentProperties() {
        List<String> properties = new ArrayList<>();
        if (systemFontScale != null && systemFontScale.isFontScaledUp()) {
            properties.add(LARGE_FONT);
        }
        // Bold text is a system setting from Android 12 on.
        if (sdkInt >= Build.VERSION_CODES.S && systemSettings.getFontWeightAdjustment() > 0) {
            properties.add(BOLD_TEXT);
        }
        if (systemSettings.isHighTextContrastEnabled()) {
            properties.add(HIGH_TEXT_CONTRAST);
        }
        if (systemSettings.isColorInversionEnabled()) {
            properties.add(COLOR_INVERSION);
        }
        if (systemSettings.areAnimationsRemoved()) {
            properties.add(REMOVE_ANIMATIONS);
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            properties.add(SCREEN_READER);
        }
        return properties;
    }
}
