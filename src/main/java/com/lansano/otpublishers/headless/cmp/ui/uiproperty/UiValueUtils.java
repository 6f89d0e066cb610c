package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.StringUtils;

public final class UiValueUtils {

    /**
     * Returns the API value when shouldUseApi is 11, otherwise the SDK value; an empty choice yields "".
     */
    @NonNull
    public static String pickValue(@NonNull String sdkValue, int shouldUseApi,
                                   @NonNull String apiValue) {
        // Any value other than 11, including 0 or a negative number, selects the SDK value.
        if (shouldUseApi == 11) {
            return StringUtils.isEmpty(apiValue) ? "" : apiValue;
        }
        return StringUtils.isEmpty(sdkValue) ? "" : sdkValue;
    }
}
