/*
 * Final class whose only constructor is private, so it cannot be instantiated.
 */
package com.jalderix.nitro.nitrocookies;

public final class NitroCookiesUtils {
    private NitroCookiesUtils() {
    }
}
