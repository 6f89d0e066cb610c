package com.solletix.core.library.analytics

import android.app.Activity
import android.content.Context
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.consent.ConsentServiceResponse
import com.solletix.core.models.consent.UserConsentResponse
import com.solletix.core.util.CrashReporter
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's tracking consent, collected with the Usercentrics consent banner for the
 * storefront's ruleset. Every known state of the choices is published on consentUpdates, where
 * Analytics passes it to the trackers; the last one is kept in the preferences, so trackers get
 * it at the next start before the SDK is ready.
 */
@Singleton
class ConsentManager @Inject constructor(
  private val context: Context,
  private val preferences: Preferences,
  private val crashReporter: CrashReporter,
  private val storeConfiguration: StoreConfiguration
) {

  private val consents = BehaviorSubject.create<UserConsentResponse>()
  private var initialized = false

  init {
    storedConsent()?.let { consents.onNext(it) }
  }

  fun consentUpdates(): Observable<UserConsentResponse> = consents.hide()

  /**
   * Starts the consent SDK for the ruleset; without a ruleset, or when the storefront does not
   * use consents, nothing is set up.
   */
  fun initialize(ruleSetId: String?) {
    if (ruleSetId.isNullOrEmpty() || !storeConfiguration.isUserConsentFeatureEnabled) return
    Usercentrics.initialize(context, UsercentricsOptions(ruleSetId = ruleSetId))
    initialized = true
  }

  /**
   * Shows the consent banner when the SDK says consent must be (re)collected; otherwise publishes
   * the choices it already holds.
   */
  fun checkUserCentricStatus(activity: Activity) {
    if (!initialized) return
    Usercentrics.isReady({ status ->
      if (status.shouldCollectConsent) {
        UsercentricsBanner(activity, BannerSettings()).showFirstLayer { response ->
          response?.let { publish(it.consents) }
        }
      } else {
        publish(status.consents)
      }
    }, { error -> crashReporter.reportNonFatal(error) })
  }

  private fun publish(serviceConsents: List<UsercentricsServiceConsent>) {
    val response = UserConsentResponse(serviceConsents.map { ConsentServiceResponse(it.templateId, it.status) })
    preferences.putString(KEY_CONSENTS, response.consentChoices.joinToString(";") { "${it.templateID}=${it.isConsentGiven}" })
    consents.onNext(response)
  }

  private fun storedConsent(): UserConsentResponse? {
    val stored = preferences.getString(KEY_CONSENTS) ?: return null
    val choices = stored.split(";").filter { it.contains("=") }.map {
      ConsentServiceResponse(it.substringBeforeLast("="), it.substringAfterLast("=").toBoolean())
    }
    return UserConsentResponse(choices)
  }

  private companion object {
    const val KEY_CONSENTS = "user_consent_choices"
  }
}
