/*
 * Pairs each log level with its android.util.Log priority and builds an unmodifiable lookup from
 * priority to constant, e.g. Log.WARN maps to WARNING. DISABLED uses 10, which is above ERROR's 6.
 */
package com.aldabex.mobile.fortersdk;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum LogLevel {
    VERBOSE (Log.VERBOSE),
    DEBUG   (Log.DEBUG),
    INFO    (Log.INFO),
    WARNING (Log.WARN),
    ERROR   (Log.ERROR),
    DISABLED(10);

    public final int level;

    private LogLevel(int level) {
        this.level = level;
    }

    public static final Map byLevel;

    static {
        Map tmp = new HashMap();
        for (LogLevel e : values()) {
            tmp.put(e.level, e);
        }
        byLevel = Collections.unmodifiableMap(tmp);
    }
}
