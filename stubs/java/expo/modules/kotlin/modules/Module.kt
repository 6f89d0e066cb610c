// Stands in for Expo's module API (expo-modules-core): see ../Promise.kt.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

/** A native module: its definition names it and lists its functions and events. */
abstract class Module {
  /** Set by the host before it calls the module's functions. */
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Map<String, Any?>? = null) {
    appContext.onEvent(name, body)
  }
}
