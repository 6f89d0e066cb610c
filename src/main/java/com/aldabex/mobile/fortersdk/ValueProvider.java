/*
 * A single-method source of an untyped value, read on demand through get.
 */
package com.aldabex.mobile.fortersdk;

public interface ValueProvider {
    Object get();
}
