/*
 * Holds a generated integer identifier for an XML resource inside a nested class.
 */
package com.aldabex.mobile.fortersdk;

public final class ResourceIds {

    public static final class xml {
        private xml() {}

        public static int tts_engine = 2132082704;
    }

    private ResourceIds() {}
}
