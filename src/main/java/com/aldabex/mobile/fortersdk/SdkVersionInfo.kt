/*
 * Reports the SDK version as a name plus a build number.
 */
package com.aldabex.mobile.fortersdk

import java.util.Locale

internal object SdkVersionInfo {

    fun getSdkVersion(): String {
        // Yields "3.0.8(1)". Locale.ENGLISH keeps the digits ASCII under any device locale.
        return String.format(Locale.ENGLISH, "%s(%d)", "3.0.8", 1)
    }
}
