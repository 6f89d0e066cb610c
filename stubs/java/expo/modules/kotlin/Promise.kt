// Stands in for Expo's module API (expo-modules-core), which is published only as source inside an
// npm package that builds within a React Native app's Gradle project: the members the app's two
// Expo modules call.
package expo.modules.kotlin

/** How an AsyncFunction answers its caller. */
interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
