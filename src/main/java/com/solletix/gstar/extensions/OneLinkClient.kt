/*
 * Turns AppsFlyer deep-link callbacks into RxJava streams for the DeeplinkingServiceClient
 * interface. Construction builds the SDK instance, which registers the deep-link callback, then
 * initializes and starts it and sets GDPR consent. Each callback result is pushed into two
 * subjects: a BehaviorSubject that replays the latest value to late subscribers, and a
 * PublishSubject that only delivers values emitted after subscribing. getDeeplink returns the
 * publish stream for resume intents, after asking the SDK to resolve that intent, and the
 * behaviour stream otherwise.
 */
package com.solletix.gstar.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.solletix.core.library.deeplinks.DeeplinkingServiceClient
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * This client is for Apps Flyer implementation.
 */
class OneLinkClient(private val context: Context) : DeeplinkingServiceClient {

    private val deeplinkBehaviourSubject: BehaviorSubject<Optional<Uri>> = BehaviorSubject.create()
    private val deeplinkPublishSubject: PublishSubject<Optional<Uri>> = PublishSubject.create()
    /**
     * Lazy, so the first access in init runs getAppsFlyerInstance and registers
     * subscribeForDeepLink before init and start are called.
     */
    private val appsFlyerLib: AppsFlyerLib by lazy { getAppsFlyerInstance() }

    init {
        initAndStart(appsFlyerLib)
        // Both flags false: no consent for data usage and none for ads personalization.
        appsFlyerLib.setConsentData(
                AppsFlyerConsent.forGDPRUser(false, false)
        )
    }

    override fun getDeeplink(intent: Intent): Observable<Optional<Uri>> {
        // Only intents that carry extras with ON_RESUME_INTENT_CALLED set to true take the resume
        // path; a missing flag defaults to false.
        if (intent.extras != null && intent.getBooleanExtra("ON_RESUME_INTENT_CALLED", false)) {
            appsFlyerLib.performOnDeepLinking(intent, context)
            // onErrorReturn replaces an upstream error with a single empty Optional, after which
            // the stream completes.
            return deeplinkPublishSubject.onErrorReturn { Optional.empty() }
        }
        return deeplinkBehaviourSubject.onErrorReturn { Optional.empty() }
    }

    private fun getAppsFlyerInstance() = AppsFlyerLib.getInstance().apply {
        // Zero lets every launch count as a new session.
        setMinTimeBetweenSessions(0)
        setAppInviteOneLink(APPS_FLYER_APP_INVITE)
        subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status) {
                // Deep linking data fetched successfully
                DeepLinkResult.Status.FOUND -> {
                    val deepLinkObj = deepLinkResult.deepLink
                    println("DeepLink object: $deepLinkObj")
                    // A null or empty deep-link value emits an empty Optional instead of being
                    // parsed.
                    if (deepLinkObj.deepLinkValue.isNullOrEmpty()) {
                        deeplinkBehaviourSubject.onNext(Optional.empty())
                        deeplinkPublishSubject.onNext(Optional.empty())
                    } else {
                        deeplinkBehaviourSubject.onNext(Optional.ofNullable(Uri.parse(deepLinkObj.deepLinkValue)))
                        deeplinkPublishSubject.onNext(Optional.ofNullable(Uri.parse(deepLinkObj.deepLinkValue)))
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> {
                    println("DeepLink not found")
                    deeplinkBehaviourSubject.onNext(Optional.empty())
                    deeplinkPublishSubject.onNext(Optional.empty())
                }
                else -> {
                    println("There was an error getting DeepLink data: ${deepLinkResult.error}")
                    // onError terminates each subject, so later callbacks cannot emit on it;
                    // getDeeplink turns that error into an empty Optional for its subscribers.
                    deeplinkBehaviourSubject.onError(Throwable("There was an error getting DeepLink data: ${deepLinkResult.error}"))
                    deeplinkPublishSubject.onError(Throwable("There was an error getting DeepLink data: ${deepLinkResult.error}"))
                }
            }
        }
    }

    private fun initAndStart(appsFlyerLib: AppsFlyerLib) {
        // No conversion listener is passed, so results arrive only through the
        // subscribeForDeepLink callback.
        appsFlyerLib.init(APPS_FLYER_DEV_KEY, null, context)
        appsFlyerLib.start(context)
    }

    companion object {
        private const val APPS_FLYER_DEV_KEY = "APPS_FLYER_DEV_KEY_PLACEHOLDER"
        private const val APPS_FLYER_APP_INVITE = "ONELINK_ID_PLACEHOLDER"
    }
}
