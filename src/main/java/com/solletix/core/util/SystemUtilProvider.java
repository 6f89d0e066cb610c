package com.solletix.core.util;

/**
 * Access to system values that code such as token expiry reads, so they can be swapped out.
 * ANDROID reads the real system clock.
 */
public interface SystemUtilProvider {

    SystemUtilProvider ANDROID = System::currentTimeMillis;

    /** The current wall-clock time in milliseconds since the epoch. */
    long currentTimeMillis();
}
