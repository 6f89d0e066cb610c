package com.aldabex.mobile.fortersdk;

/**
 * The mode that AldabexSettings.mode holds; nothing names a mode yet.
 */
public enum SettingsMode {
}
