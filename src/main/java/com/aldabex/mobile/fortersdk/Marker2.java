/*
 * Declares an empty final class with no fields or methods.
 */
package com.aldabex.mobile.fortersdk;

public final class Marker2 {}
