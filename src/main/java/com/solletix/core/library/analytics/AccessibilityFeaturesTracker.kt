package com.solletix.core.library.analytics

/**
 * A tracker that records which accessibility features the device has turned on.
 */
interface AccessibilityFeaturesTracker {
  fun eventAccessibilityProperties(enabledFeatures: List<String>)
}
