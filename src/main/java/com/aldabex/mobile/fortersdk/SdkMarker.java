/*
 * Declares an empty interface that adds no methods or constants.
 */
package com.aldabex.mobile.fortersdk;

public interface SdkMarker {
}
