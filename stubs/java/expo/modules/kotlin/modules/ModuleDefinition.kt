// Stands in for Expo's module API (expo-modules-core): see ../Promise.kt.
package expo.modules.kotlin.modules

import expo.modules.kotlin.Promise

/** What a module's definition holds, for the host to call. */
class ModuleDefinitionData(
  val name: String,
  val eventNames: List<String>,
  val functions: Map<String, (List<Any?>) -> Any?>,
  val asyncFunctions: Map<String, (List<Any?>, Promise) -> Unit>,
  val onStartObserving: () -> Unit,
  val onStopObserving: () -> Unit
) {
  fun call(function: String, vararg args: Any?): Any? = functions.getValue(function)(args.toList())

  fun callAsync(function: String, promise: Promise, vararg args: Any?) =
    asyncFunctions.getValue(function)(args.toList(), promise)
}

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
  private var name = ""
  private val eventNames = mutableListOf<String>()
  private val functions = mutableMapOf<String, (List<Any?>) -> Any?>()
  private val asyncFunctions = mutableMapOf<String, (List<Any?>, Promise) -> Unit>()
  private var onStartObserving: () -> Unit = {}
  private var onStopObserving: () -> Unit = {}

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    eventNames += names
  }

  fun <R> Function(name: String, body: () -> R) {
    functions[name] = { body() }
  }

  fun <P0, P1, R> Function(name: String, body: (P0, P1) -> R) {
    functions[name] = { args -> body(args[0] as P0, args[1] as P1) }
  }

  fun <P0> AsyncFunction(name: String, body: (P0, Promise) -> Unit) {
    asyncFunctions[name] = { args, promise -> body(args[0] as P0, promise) }
  }

  fun <P0, P1> AsyncFunction(name: String, body: (P0, P1, Promise) -> Unit) {
    asyncFunctions[name] = { args, promise -> body(args[0] as P0, args[1] as P1, promise) }
  }

  fun OnStartObserving(body: () -> Unit) {
    onStartObserving = body
  }

  fun OnStopObserving(body: () -> Unit) {
    onStopObserving = body
  }

  fun build() = ModuleDefinitionData(name, eventNames, functions, asyncFunctions, onStartObserving, onStopObserving)
}

@Suppress("FunctionName")
inline fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()
