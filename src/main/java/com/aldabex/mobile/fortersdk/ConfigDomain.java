package com.aldabex.mobile.fortersdk;

/**
 * Closed set of two domains; values() returns CONFIG, then ALDABEX_API.
 */
public enum ConfigDomain {
    CONFIG, ALDABEX_API
}
