/*
 * Counts data and system signals and renders the non-zero counts as JSON.
 */
package com.aldabex.mobile.fortersdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsageCounter {

    /**
     * Number of data signals
     */
    public int dataCount = 0;

    /**
     * Number of system signals
     */
    public int systemCount = 0;

    public UsageCounter(boolean isSystem) {
        if (isSystem) {
            systemCount = 1;
        } else {
            dataCount = 1;
        }
    }

    /**
     * Zero counts are omitted, so new UsageCounter(true) gives {"system":1}, and a counter with
     * both counts at 0 gives {}.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        if (systemCount > 0) {
            result.put("system", systemCount);
        }
        if (dataCount > 0) {
            result.put("data", dataCount);
        }
        return result;
    }
}
