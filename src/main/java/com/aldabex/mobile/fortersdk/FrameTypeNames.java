/*
 * Maps frame type codes to names, 1 to CONNECT and 2 to DATA; any other code throws
 * NullPointerException.
 */
package com.aldabex.mobile.fortersdk;

public abstract class FrameTypeNames {
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "CONNECT";
            case 2:
                return "DATA";
            default:
                throw null;
        }
    }
}
