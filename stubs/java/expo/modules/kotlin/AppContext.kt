// Stands in for Expo's module API (expo-modules-core): see Promise.kt.
package expo.modules.kotlin

import android.content.Context

/**
 * What the host gives its modules: the React context, and where the events they send go (to
 * JavaScript in Expo's host).
 */
class AppContext(
  val reactContext: Context?,
  val onEvent: (name: String, body: Map<String, Any?>?) -> Unit = { _, _ -> }
)
