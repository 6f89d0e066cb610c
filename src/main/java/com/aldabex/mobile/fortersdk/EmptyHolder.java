/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.aldabex.mobile.fortersdk;

public final class EmptyHolder {}
