package com.aldabex.mobile.fortersdk.models;

/**
 * The kinds of user or app actions the SDK tracks (sent as state-change or track events).
 */
public enum TrackType {
    APP_ACTIVE,
    ADD_TO_CART,
    REMOVE_FROM_CART,
    ACCOUNT_LOGIN,
    ACCOUNT_LOGOUT,
    ACCOUNT_ID_ADDED,
    REFERRER
}
