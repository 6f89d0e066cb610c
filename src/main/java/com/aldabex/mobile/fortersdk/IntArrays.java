/*
 * Returns a new array holding the first length values of a fixed four-element sequence, e.g.
 * copyPrefix(2) gives {1, 2}. A length above 4 or below 0 throws.
 */
package com.aldabex.mobile.fortersdk;

public abstract class IntArrays {
    public static final int[] sequence = { 1, 2, 3, 4 };

    public static int[] copyPrefix(int length) {
        int[] result;
        result = new int[length];

        int[] sought = sequence;
        System.arraycopy(sought, 0, result, 0, length);
        return result;
    }
}
