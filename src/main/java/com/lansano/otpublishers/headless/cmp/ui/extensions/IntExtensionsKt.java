/*
 * Static helper that tests whether an int equals zero.
 */
package com.lansano.otpublishers.headless.cmp.ui.extensions;

public final class IntExtensionsKt {

    public static final boolean isZero(int value) {
        return value == 0;
    }
}
