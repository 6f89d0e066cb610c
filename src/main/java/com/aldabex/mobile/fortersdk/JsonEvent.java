/*
 * Extends JsonSource with two boolean hooks and a method that builds a JSONObject.
 */
package com.aldabex.mobile.fortersdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEvent extends JsonSource {
  boolean isEnabled() throws JSONException;

  boolean isImmediate();

  JSONObject toJson() throws JSONException;
}
