/*
 * Checks that the app token is present and wraps it in a new AldabexSettings; a null or empty
 * token throws IllegalArgumentException.
 */
package com.aldabex.mobile.fortersdk;

final public class SdkSettingsHolder {

    public final AldabexSettings settings;

    public SdkSettingsHolder(String appToken) {
        final Environment2 environment = Environment2.PRODUCTION;

        if (appToken == null || appToken.isEmpty()) {
            throw new IllegalArgumentException("appToken can't be null or empty!");
        }

        settings = new AldabexSettings(appToken);
    }
}
