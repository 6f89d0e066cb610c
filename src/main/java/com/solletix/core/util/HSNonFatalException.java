package com.solletix.core.util;

/**
 * An error that is reported to the crash reporter as non-fatal; the app carries on.
 */
public class HSNonFatalException extends Exception {

    public HSNonFatalException(String message) {
        super(message);
    }

    public HSNonFatalException(String message, Throwable cause) {
        super(message, cause);
    }
}
