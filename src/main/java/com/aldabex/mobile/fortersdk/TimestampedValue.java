/*
 * Pairs a string value with a boxed timestamp; either one may be null.
 */
package com.aldabex.mobile.fortersdk;

public final class TimestampedValue {

    public final Long timestamp;
    public final String value;

    public TimestampedValue(Long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
