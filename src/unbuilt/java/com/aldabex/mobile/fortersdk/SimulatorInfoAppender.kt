package com.aldabex.mobile.fortersdk

import org.json.JSONObject

class SimulatorInfoAppender(
  private val provider: SettingsHolder,
  private val json: JSONObject
) {
  public suspend fun append() {
    // Emulator detection runs only when the filter allows the "isSimulator" key.
    if (provider.eventFilter.value.isEventAllowed("isSimulator")) {
      json.put("isSimulator", EmulatorDetector.detectEmulator())
    }
  }
}
