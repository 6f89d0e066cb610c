package com.aldabex.mobile.fortersdk.models;

/**
 * Kinds of account ids the app can hand the SDK; the merchant's goes into the configuration.
 */
public enum AldabexAccountIDType {
    MERCHANT_ACCOUNT_ID,
    OAUTH_ID,
    LEGACY_UID,
    SESSION_ID,
}
