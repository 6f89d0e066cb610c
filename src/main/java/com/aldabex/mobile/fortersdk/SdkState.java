/*
 * SDK lifecycle states, including invalid configuration, error and destroyed.
 */
package com.aldabex.mobile.fortersdk;

public enum SdkState {
    STARTING,
    ACTIVE,
    INVALID_CONF,
    ERROR,
    DESTROYED
}
