/*
 * Stand-in for the members and types of af-android-sdk releases newer than 6.13.0, the newest that
 * the registry serves, that the plug-in bridge's AppsFlyerRpcHandler calls: only those members.
 * Where 6.13.0 has nothing to do the work, the member throws UnsupportedOperationException, which
 * the handler answers as an error; the session-ready listener is kept but never called, as 6.13.0
 * has no session-ready signal.
 */
package com.appsflyer.share

import android.app.Activity
import com.appsflyer.AppsFlyerLib

fun interface SessionReadyListener {
    fun onSessionReady()
}

interface AppsFlyerInAppPurchaseValidationCallback {
    fun onInAppPurchaseValidationFinished(result: MutableMap<String, Any>?)

    fun onInAppPurchaseValidationError(error: MutableMap<String, Any>?)
}

enum class MediationNetwork(val value: String) {
    IRONSOURCE("ironsource"),
    APPLOVIN_MAX("applovinmax"),
    GOOGLE_ADMOB("googleadmob"),
    FYBER("fyber"),
    APPODEAL("appodeal"),
    ADMOST("admost"),
    TOPON("topon"),
    TRADPLUS("tradplus"),
    YANDEX("yandex"),
    CHARTBOOST("chartboost"),
    UNITY("unity"),
    CUSTOM_MEDIATION("customMediation"),
    DIRECT_MONETIZATION_NETWORK("directMonetizationNetwork"),
}

class AFAdRevenueData(
    val monetizationNetwork: String,
    val mediationNetwork: MediationNetwork,
    val currencyIso4217Code: String,
    val revenue: Double,
)

enum class AFPurchaseType(val value: String) {
    SUBSCRIPTION("subscription"),
    ONE_TIME_PURCHASE("one_time_purchase"),
}

class AFPurchaseDetails(val purchaseType: AFPurchaseType, val purchaseToken: String, val productId: String)

class AFPushData(
    val campaign: String,
    val pid: String,
    val isRetargeting: Boolean,
    val additionalParameters: Map<String, Any>?,
)

private var keptSessionReadyListener: SessionReadyListener? = null

fun AppsFlyerLib.registerSessionReadyListener(listener: SessionReadyListener) {
    keptSessionReadyListener = listener
}

fun AppsFlyerLib.unregisterSessionReadyListener() {
    keptSessionReadyListener = null
}

val AppsFlyerLib.isSessionReady: Boolean get() = notIn613("isSessionReady")

fun AppsFlyerLib.setUserFirstName(firstName: String): Unit = notIn613("setUserFirstName")

fun AppsFlyerLib.setUserLastName(lastName: String): Unit = notIn613("setUserLastName")

fun AppsFlyerLib.setUserFbLoginId(fbLoginId: Long): Unit = notIn613("setUserFbLoginId")

fun AppsFlyerLib.clearUserPii(): Unit = notIn613("clearUserPii")

fun AppsFlyerLib.setInstallId(installId: String): Unit = notIn613("setInstallId")

fun AppsFlyerLib.disableAppSetId(): Unit = notIn613("disableAppSetId")

fun AppsFlyerLib.setDeepLinkTimeout(timeout: Long): Unit = notIn613("setDeepLinkTimeout")

fun AppsFlyerLib.collectDataFromLauncherActivity(activity: Activity): Unit = notIn613("collectDataFromLauncherActivity")

fun AppsFlyerLib.validateAndLogInAppPurchase(
    purchaseDetails: AFPurchaseDetails,
    additionalParameters: Map<String, String>?,
    callback: AppsFlyerInAppPurchaseValidationCallback,
): Unit = notIn613("validateAndLogInAppPurchase")

fun AppsFlyerLib.sendPushNotificationData(pushData: AFPushData): Unit = notIn613("sendPushNotificationData")

private fun notIn613(member: String): Nothing =
    throw UnsupportedOperationException("$member is not in af-android-sdk 6.13.0")
