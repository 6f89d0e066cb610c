/*
 * Enumerates four environments with fixed integer codes and builds an unmodifiable lookup from
 * code to constant. For example, the code 2 maps to PRODUCTION.
 */
package com.aldabex.mobile.fortersdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum Environment2 {
    AUTHENTIC(0),
    UNAUTHENTIC(1),
    PRODUCTION(2),
    DEVELOPMENT(3);

    public final int value;

    Environment2(int value) {
        this.value = value;
    }

    public static final Map byValue;

    static {
        Map tmp = new HashMap();
        for (Environment2 e : values()) {
            tmp.put(e.value, e);
        }
        byValue = Collections.unmodifiableMap(tmp);
    }
}
