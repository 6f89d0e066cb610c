package com.solletix.core.library.util;

import androidx.annotation.Nullable;

/**
 * Unboxes optional JSON values, using the given default for null.
 */
public final class Boxing {

    private Boxing() {
    }

    public static boolean b(@Nullable Boolean value, boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static int i(@Nullable Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }
}
