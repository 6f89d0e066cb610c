package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.Nullable;

public final class BooleanUtils {

    /**
     * Boolean.parseBoolean already yields false for null; only a case-insensitive "true" gives
     * true.
     */
    public static boolean parseBoolean(@Nullable String value) {
        return Boolean.parseBoolean(value);
    }

    /**
     * This method applies a null/empty check for the string before comparing with "true"
     */
    public static boolean isTrue(@Nullable String value) {
        if (StringUtils.isEmpty(value)) {
            return false;
        }

        return "true".equalsIgnoreCase(value);
    }
}
