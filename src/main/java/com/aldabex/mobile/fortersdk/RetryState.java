/*
 * Mutable retry counter whose step starts at 1, against an attempt limit given by the caller.
 */
package com.aldabex.mobile.fortersdk;

public final class RetryState {

    public int step;
    public int maxAttempts;

    public RetryState(int maxAttempts) {
        this.maxAttempts = maxAttempts;
        this.step = 1;
    }
}
