package com.solletix.core.library.analytics

/**
 * A tracker that wants to know the device's push token, told on every token refresh.
 */
interface PushNotificationTokenTracker {
  fun trackSetNewToken(newToken: String?)
}
