/*
 * Reports whether the system animator duration scale is zero to JavaScript, both through
 * synchronous getters and through change events. Every getter reads Settings.Global again on each
 * call, and buildMotionSettings derives all three flags from that single check. OnStartObserving
 * registers a ContentObserver that runs on the main looper and stores it in settingsObserver.
 * OnStopObserving unregisters that observer and clears the field, so events are sent only between
 * those two calls.
 */
package app.accessibility

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AccessibilitySettingsModule : Module() {
  /**
   * This is null while nothing is observing, or when no React context was available at start.
   */
  private var settingsObserver: ContentObserver? = null

  // Animations switched off in the system settings are treated as a request for reduced motion.
  private fun isAnimatorScaleZero(): Boolean {
    // The default of 1.0f makes an unset scale count as normal animation. A missing context
    // returns false before anything is read.
    val scale = Settings.Global.getFloat(
      appContext.reactContext?.contentResolver ?: return false,
      Settings.Global.ANIMATOR_DURATION_SCALE,
      1.0f
    )
    return scale == 0.0f
  }

  private fun buildMotionSettings(): Map<String, Any> {
    val reduceMotion = isAnimatorScaleZero()
    // Both other flags are the inverse of reduce motion. For example, a scale of 0.0 gives true,
    // false, false.
    return mapOf(
      "reduceMotionEnabled" to reduceMotion,
      "animatedImagesEnabled" to !reduceMotion,
      "videoAutoplayEnabled" to !reduceMotion
    )
  }

  private fun sendMotionSettingsEvents() {
    val payload = buildMotionSettings()
    sendEvent("onAccessibilityMotionSettingsChanged", payload)
    // The autoplay flag goes out under two keys. It falls back to true only if the entry is
    // missing or is not a Boolean.
    sendEvent(
      "onVideoAutoplayChanged",
      mapOf(
        "enabled" to (payload["videoAutoplayEnabled"] as? Boolean ?: true),
        "videoAutoplayEnabled" to (payload["videoAutoplayEnabled"] as? Boolean ?: true)
      )
    )
  }

  override fun definition() = ModuleDefinition {
    Name("A11ySettings")

    Events("onAccessibilityMotionSettingsChanged", "onVideoAutoplayChanged")

    Function("getMotionSettings") {
      buildMotionSettings()
    }

    Function("getReduceMotionEnabled") {
      isAnimatorScaleZero()
    }

    Function("getAnimatedImagesEnabled") {
      buildMotionSettings()["animatedImagesEnabled"] as? Boolean ?: true
    }

    Function("getVideoAutoplayEnabled") {
      buildMotionSettings()["videoAutoplayEnabled"] as? Boolean ?: true
    }

    OnStartObserving {
      // Without a context, no observer is registered and settingsObserver stays as it was.
      val resolver = appContext.reactContext?.contentResolver ?: return@OnStartObserving
      val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
          sendMotionSettingsEvents()
        }
      }
      resolver.registerContentObserver(
        Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
        false,
        observer
      )
      // The same instance is kept so that OnStopObserving can unregister it.
      settingsObserver = observer
    }

    OnStopObserving {
      settingsObserver?.let { observer ->
        appContext.reactContext?.contentResolver?.unregisterContentObserver(observer)
      }
      settingsObserver = null
    }
  }
}
