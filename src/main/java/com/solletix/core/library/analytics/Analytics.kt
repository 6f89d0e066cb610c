package com.solletix.core.library.analytics

import android.app.Application
import android.content.Context
import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.extensions.EmarsysExtensionManager
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload
import com.solletix.core.library.analytics.middleware.AnalyticsService
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.settings.Storefront
import com.solletix.core.util.CrashReporter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Joins the app's trackers into one MulticastTracker: the middleware tracker always, and for each
 * storefront the trackers its configuration lists (Firebase, Facebook, or one a brand extension
 * makes for the entry). Events sent before the first storefront is known are buffered and reach
 * the trackers once they are registered. Consent choices go to every tracker.
 */
@Singleton
class Analytics @Inject constructor(
  private val application: Application,
  private val storeConfiguration: StoreConfiguration,
  storefrontApiController: StorefrontApiController,
  private val extensionManager: ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>,
  private val accountManager: AccountManager,
  private val visitorManager: VisitorManager,
  private val middlewareAnalytics: MiddlewareAnalytics,
  private val performanceTracker: PerformanceTracker,
  private val preferences: Preferences,
  private val analyticsService: AnalyticsService,
  consentManager: ConsentManager,
  private val crashReporter: CrashReporter,
  private val emarsysExtensionManager: EmarsysExtensionManager
) : AnalyticsExtensionPoint {

  private val multicastTracker = MulticastTracker(true)

  init {
    multicastTracker.addTracker(middlewareAnalytics)
    extensionManager.loadExtensions(this)
    storefrontApiController.selectedStorefront().distinctUntilChanged(Storefront::getIdentifier)
      .subscribe({ setUpTrackers(it) }, crashReporter::reportNonFatal)
    visitorManager.visitorIds().subscribe({ multicastTracker.setVisitorId(it) }, crashReporter::reportNonFatal)
    consentManager.consentUpdates().subscribe({ multicastTracker.updateConsentStatus(it) }, crashReporter::reportNonFatal)
  }

  override fun getApplicationContext(): Context = application.applicationContext

  override fun getApplication(): Application = application

  fun tracker(): AnalyticsTracker = multicastTracker

  fun pushTokenTracker(): PushNotificationTokenTracker = multicastTracker

  fun accessibilityFeaturesTracker(): AccessibilityFeaturesTracker = multicastTracker

  fun getTrackers(): List<AnalyticsTracker> = multicastTracker.trackers

  /** The analytics metadata of the session as it is now, e.g. for a checkout's finalize request. */
  fun metadata(): AnalyticsEventsPayload.AnalyticsMetadata = analyticsService.getMetadata()

  /**
   * Replaces the configured trackers with those of the storefront, when another one is selected
   * (a storefront emitted again keeps the trackers it has). The Firebase tracker is kept
   * across storefronts (it is one per app), and so is the middleware one, which no entry names.
   */
  private fun setUpTrackers(storefront: Storefront) {
    multicastTracker.clearTrackers(multicastTracker.trackers.filter { it !== middlewareAnalytics }, false)
    for (entry in storefront.configuration.analyticsTrackers) {
      try {
        createTracker(entry)?.let { multicastTracker.checkAndAddTracker(it) }
      } catch (error: Exception) {
        crashReporter.reportNonFatal(error)
      }
    }
    multicastTracker.setStorefront(storefront)
    visitorManager.latestVisitorId?.let { multicastTracker.setVisitorId(it) }
    multicastTracker.flushEvents()
  }

  private fun createTracker(entry: Tracker): AnalyticsTracker? = when (entry.type) {
    TYPE_FIREBASE -> FirebaseAnalyticsTracker(
      application, performanceTracker, entry.trackingTemplateIdUC, entry.trackingTemplateIdUCAdvertising
    )
    TYPE_FACEBOOK -> FaceBookAnalyticsTracker(
      application, entry.appId, entry.clientToken, entry.trackingTemplateIdUC, entry.trackingTemplateIdUCAdvertising
    )
    TYPE_GOOGLE_ANALYTICS -> GoogleAnalyticsTracker(TrackerWrapper(application, entry))
    else -> extensionManager.extensions.firstNotNullOfOrNull { it.getExtensionTracker(entry) }
  }

  companion object {
    const val TYPE_FIREBASE = "firebase"
    const val TYPE_FACEBOOK = "facebook"
    const val TYPE_GOOGLE_ANALYTICS = "google_analytics"
  }
}
