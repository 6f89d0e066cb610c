/*
 * Supplies a JSONObject payload and may throw JSONException while building it.
 */
package com.aldabex.mobile.fortersdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSource {
  JSONObject getPayload() throws JSONException;
}
