/*
 * Abstract Throwable base whose three constructors all end in the single-message constructor, so
 * the extra arguments are discarded.
 */
package com.aldabex.mobile.fortersdk;

public abstract class BaseSdkException extends Throwable {
    public BaseSdkException(String msg) {
        super(msg);
    }

    public BaseSdkException(String msg, int mask) {
        this(msg, null);
    }

    public BaseSdkException(String msg, Object marker) {
        this(msg);
    }
}
