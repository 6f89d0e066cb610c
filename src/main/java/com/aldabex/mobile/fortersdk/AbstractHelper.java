/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.aldabex.mobile.fortersdk;

public abstract class AbstractHelper {}
