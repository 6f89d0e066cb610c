/*
 * Carries the text of a focused input to JavaScript as a topFocusedInputTextChanged event whose
 * data holds a single text field.
 */
package app.input.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class FocusedInputTextEvent(surfaceId: Int, viewTag: Int, private val text: String) :
  Event<FocusedInputTextEvent>(surfaceId, viewTag) {
  override fun getEventName(): String = "topFocusedInputTextChanged"

  /**
   * Every event of this type for a view shares key 0, so the dispatcher may coalesce pending ones.
   */
  override fun getCoalescingKey(): Short = 0

  override fun getEventData(): WritableMap {
    return Arguments.createMap().apply {
      putString("text", text)
    }
  }

  companion object
}
