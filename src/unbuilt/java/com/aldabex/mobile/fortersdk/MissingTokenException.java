/*
 * An SDK error with a fixed message that points to init(), with null passed as the second
 * constructor argument.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.fortersdk.api.AldabexSDKError;

public final class MissingTokenException extends AldabexSDKError {
    public MissingTokenException() {
        super("Aldabex token is unavailable. Did you call init()?", null);
    }
}
