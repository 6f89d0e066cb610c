package com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.StringUtils;

/**
 * Text fallback selection based on a mode value.
 */
public final class TextFallbackSelector {

    /**
     * Fixed at construction, so one selector always picks the same last-resort argument.
     */
    public final int mode;

    public TextFallbackSelector(int mode) {
        this.mode = mode;
    }

    /**
     * Returns {@code primary} if it is not empty, otherwise {@code secondary} if it is not empty.
     * If both are empty, {@code altValue} is returned when {@code mode == 11}, and
     * {@code fallback} in any other mode.
     *
     * @param primary    Primary string option
     * @param secondary  Secondary fallback string
     * @param fallback   Fallback string used when mode is not 11
     * @param altValue   Fallback string used when mode is 11
     * @return the selected string
     */
    @NonNull
    public final String resolve(
            @NonNull String primary,
            @NonNull String secondary,
            @NonNull String fallback,
            @NonNull String altValue
    ) {
        // Null and empty both count as missing. Mode 11 only swaps the final fallback, which is
        // returned even if empty.
        return !StringUtils.isNullOrEmpty(primary) ? primary
                : !StringUtils.isNullOrEmpty(secondary) ? secondary
                : this.mode == 11 ? altValue
                        : fallback;
    }
}
