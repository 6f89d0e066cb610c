/*
 * Adds the emulator check result to the JSON under "isSimulator", only when the event's feature
 * flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

class SimulatorInfoAppender(
  private val provider: BaseEvent,
  private val json: JSONObject
) {
  public suspend fun append() {
    if (provider.featureFlags.value.isEventAllowed("isSimulator")) {
      json.put("isSimulator", EmulatorDetector.detectEmulator())
    }
  }
}
