/*
 * Adds the device environment variables to the shared JSON under "environ", leaving the JSON
 * unchanged when the lookup returns null.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

class EnvironmentAttacher(private val json:JSONObject) {
  public suspend fun attach() {
    val environ = DeviceInfo.getEnvironmentVariables()
    environ?.let {
      json.put("environ", it)
    }
  }
}
