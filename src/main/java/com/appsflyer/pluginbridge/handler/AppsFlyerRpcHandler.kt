/*
 * Turns JSON-RPC style requests from a cross-platform plugin into calls on the AppsFlyer Android
 * SDK and hands back typed RpcResponse values. A raw string goes through the parser into a request
 * object, and one large when expression maps that object onto SDK calls. Parse and execution
 * failures become Error responses coded 404, 422 or 500. Some calls can block the caller until the
 * SDK's one-shot callback fires or a timeout passes. Conversion, deep-link and session-ready
 * listeners are created once, kept in fields and reused, and they push formatted events to the
 * plugin through pluginNotifier.
 */
package com.appsflyer.pluginbridge.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.pluginbridge.model.AddPushNotificationDeepLinkPathRequest
import com.appsflyer.pluginbridge.model.AnonymizeUserRequest
import com.appsflyer.pluginbridge.model.AppendParametersToDeepLinkingURLRequest
import com.appsflyer.pluginbridge.model.ClearUserPiiRequest
import com.appsflyer.pluginbridge.model.CollectDataFromLauncherActivityRequest
import com.appsflyer.pluginbridge.model.DisableAppSetIdRequest
import com.appsflyer.pluginbridge.model.EnableFacebookDeferredApplinksRequest
import com.appsflyer.pluginbridge.model.EnableTCFDataCollectionRequest
import com.appsflyer.pluginbridge.model.GenerateInviteLinkRequest
import com.appsflyer.pluginbridge.model.GetAppsFlyerUIDRequest
import com.appsflyer.pluginbridge.model.GetAttributionIdRequest
import com.appsflyer.pluginbridge.model.GetHostNameRequest
import com.appsflyer.pluginbridge.model.GetHostPrefixRequest
import com.appsflyer.pluginbridge.model.GetOutOfStoreRequest
import com.appsflyer.pluginbridge.model.GetSdkVersionRequest
import com.appsflyer.pluginbridge.model.InitRequest
import com.appsflyer.pluginbridge.model.IsPreInstalledAppRequest
import com.appsflyer.pluginbridge.model.IsSessionReadyRequest
import com.appsflyer.pluginbridge.model.IsStoppedRequest
import com.appsflyer.pluginbridge.model.LogAdRevenueRequest
import com.appsflyer.pluginbridge.model.LogAndOpenStoreRequest
import com.appsflyer.pluginbridge.model.LogCrossPromoteImpressionRequest
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.LogInviteRequest
import com.appsflyer.pluginbridge.model.LogLocationRequest
import com.appsflyer.pluginbridge.model.LogSessionRequest
import com.appsflyer.pluginbridge.model.MethodNotFoundException
import com.appsflyer.pluginbridge.model.OnPauseRequest
import com.appsflyer.pluginbridge.model.PerformDeepLinkingRequest
import com.appsflyer.pluginbridge.model.RegisterConversionListenerRequest
import com.appsflyer.pluginbridge.model.RegisterSessionReadyListenerRequest
import com.appsflyer.pluginbridge.model.RpcRequest
import com.appsflyer.pluginbridge.model.RpcResponse
import com.appsflyer.pluginbridge.model.SendPushNotificationDataRequest
import com.appsflyer.pluginbridge.model.SetAdditionalDataRequest
import com.appsflyer.pluginbridge.model.SetAndroidIdDataRequest
import com.appsflyer.pluginbridge.model.SetAppIdRequest
import com.appsflyer.pluginbridge.model.SetAppInviteOneLinkRequest
import com.appsflyer.pluginbridge.model.SetCollectAndroidIDRequest
import com.appsflyer.pluginbridge.model.SetConsentDataRequest
import com.appsflyer.pluginbridge.model.SetCurrencyCodeRequest
import com.appsflyer.pluginbridge.model.SetCustomerUserIdRequest
import com.appsflyer.pluginbridge.model.SetDebugLogRequest
import com.appsflyer.pluginbridge.model.SetDeepLinkTimeoutRequest
import com.appsflyer.pluginbridge.model.SetDisableAdvertisingIdentifiersRequest
import com.appsflyer.pluginbridge.model.SetDisableNetworkDataRequest
import com.appsflyer.pluginbridge.model.SetHostRequest
import com.appsflyer.pluginbridge.model.SetImeiDataRequest
import com.appsflyer.pluginbridge.model.SetInstallIdRequest
import com.appsflyer.pluginbridge.model.SetIsUpdateRequest
import com.appsflyer.pluginbridge.model.SetLogLevelRequest
import com.appsflyer.pluginbridge.model.SetMinTimeBetweenSessionsRequest
import com.appsflyer.pluginbridge.model.SetOaidDataRequest
import com.appsflyer.pluginbridge.model.SetOneLinkCustomDomainRequest
import com.appsflyer.pluginbridge.model.SetOutOfStoreRequest
import com.appsflyer.pluginbridge.model.SetPartnerDataRequest
import com.appsflyer.pluginbridge.model.SetPluginInfoRequest
import com.appsflyer.pluginbridge.model.SetPreinstallAttributionRequest
import com.appsflyer.pluginbridge.model.SetResolveDeepLinkURLsRequest
import com.appsflyer.pluginbridge.model.SetSharingFilterForPartnersRequest
import com.appsflyer.pluginbridge.model.SetUserEmailRequest
import com.appsflyer.pluginbridge.model.SetUserFbLoginIdRequest
import com.appsflyer.pluginbridge.model.SetUserFirstNameRequest
import com.appsflyer.pluginbridge.model.SetUserLastNameRequest
import com.appsflyer.pluginbridge.model.SetUserPhoneRequest
import com.appsflyer.pluginbridge.model.StartRequest
import com.appsflyer.pluginbridge.model.StopRequest
import com.appsflyer.pluginbridge.model.SubscribeForDeepLinkRequest
import com.appsflyer.pluginbridge.model.UnregisterConversionListenerRequest
import com.appsflyer.pluginbridge.model.UnregisterSessionReadyListenerRequest
import com.appsflyer.pluginbridge.model.UnsubscribeForDeepLinkRequest
import com.appsflyer.pluginbridge.model.UpdateServerUninstallTokenRequest
import com.appsflyer.pluginbridge.model.ValidateAndLogInAppPurchaseRequest
import com.appsflyer.pluginbridge.notifier.RpcEventFormatter
import com.appsflyer.pluginbridge.parser.JsonRpcRequestParser
import com.appsflyer.share.AFAdRevenueData
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AFPurchaseType
import com.appsflyer.share.AFPushData
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import com.appsflyer.share.CrossPromotionHelper
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.MediationNetwork
import com.appsflyer.share.SessionReadyListener
import com.appsflyer.share.ShareInviteHelper
import com.appsflyer.share.clearUserPii
import com.appsflyer.share.collectDataFromLauncherActivity
import com.appsflyer.share.disableAppSetId
import com.appsflyer.share.isSessionReady
import com.appsflyer.share.registerSessionReadyListener
import com.appsflyer.share.sendPushNotificationData
import com.appsflyer.share.setDeepLinkTimeout
import com.appsflyer.share.setInstallId
import com.appsflyer.share.setUserFbLoginId
import com.appsflyer.share.setUserFirstName
import com.appsflyer.share.setUserLastName
import com.appsflyer.share.unregisterSessionReadyListener
import com.appsflyer.share.validateAndLogInAppPurchase
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.platform_extension.Plugin
import com.appsflyer.internal.platform_extension.PluginInfo
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Executes RPC methods on the AppsFlyer SDK and returns typed responses.
 *
 * This class is the core routing layer of the plugin bridge. It:
 * 1. Receives a parsed [RpcRequest] and dispatches to the correct SDK method.
 * 2. Returns an [RpcResponse] (Success, VoidSuccess, or Error).
 * 3. Registers callbacks and fires notifications back through [pluginNotifier].
 *
 * @param contextProvider Supplies the current [Context].
 * @param pluginNotifier Callback that delivers serialized notification strings
 *   (onConversionDataSuccess, onDeepLinking, onSessionReady) to the plugin.
 * @param appsFlyerLib The AppsFlyer SDK instance.
 * @param requestParser Request parser used by [execute] for raw JSON input.
 */
@Instrumented
class AppsFlyerRpcHandler(
    private val contextProvider: () -> Context,
    private val pluginNotifier: (String) -> Unit,
    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance(),
    private val requestParser: JsonRpcRequestParser = JsonRpcRequestParser(),
) {
    /**
     * Shared constants. The four timeouts bound how long awaitCallback blocks the calling thread:
     * 5_000 ms each for start, logEvent and purchase validation, and 10_000 ms for invite links.
     */
    private companion object {
        /**
         * Key for the one-entry map sent on conversion and attribution failures, so the plugin
         * gets {"error": message} rather than a bare string.
         */
        private const val ERROR_KEY = "error"
        /** Standard event key for deep-link notifications sent to the plugin. */
        private const val DEEP_LINK_EVENT_NAME = "onDeepLinking"
        /** Standard event key for session-ready notifications sent to the plugin. */
        private const val SESSION_READY_EVENT_NAME = "onSessionReady"
        /**
         * Also used by handleStart when awaitResponse is true. After 5_000 ms with no callback the
         * caller gets a 500 timeout error, even if the SDK later succeeds.
         */
        private const val START_TIMEOUT_MILLIS = 5_000L
        private const val LOG_EVENT_TIMEOUT_MILLIS = 5_000L
        /**
         * Longer than the other waits because generating an invite link goes through a network
         * round trip in the SDK before its listener fires.
         */
        private const val GENERATE_INVITE_LINK_TIMEOUT_MILLIS = 10_000L
        private const val PURCHASE_VALIDATION_TIMEOUT_MILLIS = 5_000L
    }

    /**
     * Resolved on first use only, so contextProvider is called once for this value and the
     * application context is reused after that. Calls that need the current, possibly Activity,
     * context (init and collectDataFromLauncherActivity) call contextProvider() directly instead.
     */
    private val appContext by lazy { contextProvider().applicationContext }
    /**
     * Each listener field holds the one instance this handler registers with the SDK. A repeated
     * register request reuses it, and an unregister or unsubscribe request resets it to null so
     * the next register request builds a new one.
     */
    private var conversionListener: AppsFlyerConversionListener? = null
    private var deepLinkListener: DeepLinkListener? = null
    private var sessionReadyListener: SessionReadyListener? = null

    /**
     * Entry point for a raw JSON request string.
     *
     * Parses the input via [JsonRpcRequestParser], then routes to the typed
     * [execute] overload that has all the real logic.
     *
     * If parsing fails, the appropriate error response is returned immediately.
     */
    fun execute(jsonString: String): RpcResponse {
        // Errors are mapped by exception type, and the catch clauses are tried in order. The typed
        // execute overload catches its own failures, so in practice these branches handle what
        // parsing throws.
        return try {
            val request = requestParser.parse(jsonString)
            execute(request)
        } catch (e: MethodNotFoundException) {
            logDebug("RPC parse error: ${e.message}")
            RpcResponse.Error(404, e.message ?: "Unknown method")
        } catch (e: IllegalArgumentException) {
            logDebug("RPC parse error: ${e.message}")
            RpcResponse.Error(422, e.message ?: "Invalid parameters")
        } catch (e: Throwable) {
            logDebug("RPC parse error: ${e.message}")
            RpcResponse.Error(500, e.message ?: "Unknown error")
        }
    }

    /**
     * Execute an RPC request and return the corresponding response.
     *
     * Every branch returns an [RpcResponse].
     */
    fun execute(request: RpcRequest): RpcResponse {
        // Only the method name is logged, not the parameters, so values such as emails or tokens
        // are kept out of the debug log.
        logDebug("RPC execute: ${request.methodName}")
        val response = try {
            // The when is used as a value and has no else branch, so it compiles only while it
            // covers every RpcRequest subtype. Adding a request type therefore forces a new branch
            // here. Branches without "is" compare against singleton request objects.
            when (request) {

                // ── Core lifecycle ──────────────────────────────────────────

                is InitRequest -> handleInit(request)
                is StartRequest -> handleStart(request)
                is LogEventRequest -> handleLogEvent(request)
                is SetDebugLogRequest -> handleSetDebugLog(request)

                // ── Callback registration ──────────────────────────────────

                // These register internal listeners that forward serialized
                // events to the plugin via the pluginNotifier callback.

                RegisterConversionListenerRequest -> {
                    // The listener is created the first time only. Registering twice hands the SDK
                    // the same object, and the !! below cannot fail because the field was just
                    // filled.
                    if (conversionListener == null) {
                        conversionListener = createConversionListener()
                    }
                    // handleInit passes this same field to init, so registering before init is
                    // what makes init receive the listener. Registering after init goes through
                    // this SDK call alone.
                    appsFlyerLib.registerConversionListener(appContext, conversionListener!!)
                    RpcResponse.VoidSuccess
                }

                UnregisterConversionListenerRequest -> {
                    // The SDK listener is removed before the field is cleared, so the next
                    // register request builds and registers a new listener object.
                    appsFlyerLib.unregisterConversionListener()
                    conversionListener = null
                    RpcResponse.VoidSuccess
                }

                RegisterSessionReadyListenerRequest -> {
                    if (sessionReadyListener == null) {
                        sessionReadyListener = createSessionReadyListener()
                    }
                    // Same create-once pattern as the conversion listener. The listener emits
                    // onSessionReady with no data.
                    appsFlyerLib.registerSessionReadyListener(sessionReadyListener!!)
                    RpcResponse.VoidSuccess
                }

                UnregisterSessionReadyListenerRequest -> {
                    appsFlyerLib.unregisterSessionReadyListener()
                    sessionReadyListener = null
                    RpcResponse.VoidSuccess
                }

                // Answered directly from the SDK's current state. No listener is involved.
                IsSessionReadyRequest -> RpcResponse.Success(appsFlyerLib.isSessionReady)

                // ── Configuration ──────────────────────────────────────────

                is SetPluginInfoRequest -> {
                    // The name is matched case-insensitively against each Plugin entry. If nothing
                    // matches, the error text lists every pluginName so the caller can correct the
                    // value.
                    val plugin = resolvePlugin(request.plugin)
                    if (plugin == null) {
                        val validValues = Plugin.entries.map { it.pluginName }
                        RpcResponse.Error(422, "Unknown plugin: ${request.plugin}. Valid values: $validValues")
                    } else {
                        appsFlyerLib.setPluginInfo(PluginInfo(plugin, request.pluginVersion))
                        RpcResponse.VoidSuccess
                    }
                }

                is SetCustomerUserIdRequest -> {
                    appsFlyerLib.setCustomerUserId(request.customerId)
                    RpcResponse.VoidSuccess
                }

                is SetCurrencyCodeRequest -> {
                    appsFlyerLib.setCurrencyCode(request.currencyCode)
                    RpcResponse.VoidSuccess
                }

                is SetAdditionalDataRequest -> {
                    // The request's map is cast to the Map<String, Any> type the SDK setter takes.
                    // A failed cast throws and ends up as a 500 from the outer catch.
                    val customData: Map<String, Any> = request.customData as Map<String, Any>
                    appsFlyerLib.setAdditionalData(customData)
                    RpcResponse.VoidSuccess
                }

                is SetAppInviteOneLinkRequest -> {
                    appsFlyerLib.setAppInviteOneLink(request.oneLinkId)
                    RpcResponse.VoidSuccess
                }

                is SetMinTimeBetweenSessionsRequest -> {
                    appsFlyerLib.setMinTimeBetweenSessions(request.seconds)
                    RpcResponse.VoidSuccess
                }

                is SetHostRequest -> {
                    appsFlyerLib.setHost(request.hostPrefixName, request.hostName)
                    RpcResponse.VoidSuccess
                }

                is SetOutOfStoreRequest -> {
                    appsFlyerLib.setOutOfStore(request.sourceName)
                    RpcResponse.VoidSuccess
                }

                is SetUserEmailRequest -> {
                    appsFlyerLib.setUserEmails(request.email)
                    RpcResponse.VoidSuccess
                }

                is SetUserPhoneRequest -> {
                    // Country code and number are joined with no separator, so "+44" and
                    // "7700900000" become "+447700900000". Any spacing or plus sign must already
                    // be in the request.
                    appsFlyerLib.setPhoneNumber(request.countryCode + request.phoneNumber)
                    RpcResponse.VoidSuccess
                }

                is SetUserFirstNameRequest -> {
                    appsFlyerLib.setUserFirstName(request.firstName)
                    RpcResponse.VoidSuccess
                }

                is SetUserLastNameRequest -> {
                    appsFlyerLib.setUserLastName(request.lastName)
                    RpcResponse.VoidSuccess
                }

                is SetUserFbLoginIdRequest -> {
                    appsFlyerLib.setUserFbLoginId(request.fbLoginId)
                    RpcResponse.VoidSuccess
                }

                ClearUserPiiRequest -> {
                    appsFlyerLib.clearUserPii()
                    RpcResponse.VoidSuccess
                }

                is SetPartnerDataRequest -> {
                    // The partner data map gets the same Map<String, Any> cast as
                    // setAdditionalData before it reaches the SDK.
                    appsFlyerLib.setPartnerData(request.partnerId, request.data as Map<String, Any>)
                    RpcResponse.VoidSuccess
                }

                is SetSharingFilterForPartnersRequest -> {
                    // The SDK method takes varargs, so the list is turned into an array and
                    // spread. An empty list passes zero arguments.
                    appsFlyerLib.setSharingFilterForPartners(*request.partners.toTypedArray())
                    RpcResponse.VoidSuccess
                }

                is SetPreinstallAttributionRequest -> {
                    appsFlyerLib.setPreinstallAttribution(request.mediaSource, request.campaign, request.siteId)
                    RpcResponse.VoidSuccess
                }

                is SetConsentDataRequest -> {
                    // The "== true" checks treat null as false. A null isUserSubjectToGDPR picks
                    // the non-GDPR consent, and within the GDPR branch a null consent flag counts
                    // as no consent.
                    val consent = if (request.isUserSubjectToGDPR == true) {
                        AppsFlyerConsent.forGDPRUser(request.hasConsentForDataUsage == true, request.hasConsentForAdsPersonalization == true)
                    } else {
                        AppsFlyerConsent.forNonGDPRUser()
                    }
                    appsFlyerLib.setConsentData(consent)
                    RpcResponse.VoidSuccess
                }

                is SetLogLevelRequest -> {
                    // resolveLogLevel uppercases the input and matches it against enum names
                    // exactly. An unknown level returns 422 with the list of valid names, and the
                    // SDK is left unchanged.
                    val logLevel = resolveLogLevel(request.logLevel)
                    if (logLevel == null) {
                        val validValues = AFLogger.LogLevel.entries.map { it.name }
                        RpcResponse.Error(422, "Unknown logLevel: ${request.logLevel}. Valid values: $validValues")
                    } else {
                        appsFlyerLib.setLogLevel(logLevel)
                        RpcResponse.VoidSuccess
                    }
                }

                is SetIsUpdateRequest -> {
                    appsFlyerLib.setIsUpdate(request.isUpdate)
                    RpcResponse.VoidSuccess
                }

                is SetAppIdRequest -> {
                    appsFlyerLib.setAppId(request.appId)
                    RpcResponse.VoidSuccess
                }

                is SetInstallIdRequest -> {
                    appsFlyerLib.setInstallId(request.installId)
                    RpcResponse.VoidSuccess
                }

                is SetImeiDataRequest -> {
                    appsFlyerLib.setImeiData(request.imei)
                    RpcResponse.VoidSuccess
                }

                is SetOaidDataRequest -> {
                    appsFlyerLib.setOaidData(request.oaid)
                    RpcResponse.VoidSuccess
                }

                is SetAndroidIdDataRequest -> {
                    appsFlyerLib.setAndroidIdData(request.androidId)
                    RpcResponse.VoidSuccess
                }

                is AnonymizeUserRequest -> {
                    appsFlyerLib.anonymizeUser(request.shouldAnonymize)
                    RpcResponse.VoidSuccess
                }

                // ── Queries ────────────────────────────────────────────────

                GetAppsFlyerUIDRequest -> RpcResponse.Success(appsFlyerLib.getAppsFlyerUID(appContext))
                // The query branches wrap whatever the SDK returns in Success, nulls included, so
                // a null host name or attribution id reaches the caller as a null result rather
                // than an error.
                GetSdkVersionRequest -> RpcResponse.Success(appsFlyerLib.sdkVersion)
                GetHostNameRequest -> RpcResponse.Success(appsFlyerLib.hostName)
                GetHostPrefixRequest -> RpcResponse.Success(appsFlyerLib.hostPrefix)
                GetOutOfStoreRequest -> RpcResponse.Success(appsFlyerLib.getOutOfStore(appContext))
                GetAttributionIdRequest -> RpcResponse.Success(appsFlyerLib.getAttributionId(appContext))
                IsStoppedRequest -> RpcResponse.Success(appsFlyerLib.isStopped)
                IsPreInstalledAppRequest -> RpcResponse.Success(appsFlyerLib.isPreInstalledApp(appContext))

                // ── Privacy ────────────────────────────────────────────────

                is SetCollectAndroidIDRequest -> {
                    // The privacy toggles pass the request's flag straight to the SDK. The only
                    // exception is disableAppSetId, which takes no argument and cannot be undone
                    // through this handler.
                    appsFlyerLib.setCollectAndroidID(request.isCollect)
                    RpcResponse.VoidSuccess
                }

                is SetDisableAdvertisingIdentifiersRequest -> {
                    appsFlyerLib.setDisableAdvertisingIdentifiers(request.isDisable)
                    RpcResponse.VoidSuccess
                }

                is SetDisableNetworkDataRequest -> {
                    appsFlyerLib.setDisableNetworkData(request.isDisable)
                    RpcResponse.VoidSuccess
                }

                is EnableTCFDataCollectionRequest -> {
                    appsFlyerLib.enableTCFDataCollection(request.shouldCollect)
                    RpcResponse.VoidSuccess
                }

                DisableAppSetIdRequest -> {
                    appsFlyerLib.disableAppSetId()
                    RpcResponse.VoidSuccess
                }

                // ── Deep linking ───────────────────────────────────────────

                SubscribeForDeepLinkRequest -> {
                    // A new listener is created only when none is held, and it is subscribed with
                    // the SDK again on every request. Its own identity check in
                    // createDeepLinkListener decides whether events are forwarded.
                    if (deepLinkListener == null) {
                        deepLinkListener = createDeepLinkListener()
                    }
                    appsFlyerLib.subscribeForDeepLink(deepLinkListener!!)
                    RpcResponse.VoidSuccess
                }

                UnsubscribeForDeepLinkRequest -> {
                    // Only the field is cleared; the SDK is not called. The listener already
                    // subscribed then fails its identity check and stops emitting onDeepLinking. A
                    // later subscribe creates and subscribes a new listener.
                    deepLinkListener = null
                    RpcResponse.VoidSuccess
                }

                is PerformDeepLinkingRequest -> {
                    // The URL is wrapped in an ACTION_VIEW intent, the shape of an app opened from
                    // a link, so the SDK can run its deep-link handling on a URL supplied by the
                    // plugin.
                    appsFlyerLib.performOnDeepLinking(Intent(Intent.ACTION_VIEW, Uri.parse(request.url)), appContext)
                    RpcResponse.VoidSuccess
                }

                is SetDeepLinkTimeoutRequest -> {
                    appsFlyerLib.setDeepLinkTimeout(request.timeout)
                    RpcResponse.VoidSuccess
                }

                is SetResolveDeepLinkURLsRequest -> {
                    // resolveDeepLinkURLs, oneLinkCustomDomain and pushNotificationDeepLinkPath
                    // all take varargs, so each list is spread the same way.
                    appsFlyerLib.setResolveDeepLinkURLs(*request.urls.toTypedArray())
                    RpcResponse.VoidSuccess
                }

                is SetOneLinkCustomDomainRequest -> {
                    appsFlyerLib.setOneLinkCustomDomain(*request.domains.toTypedArray())
                    RpcResponse.VoidSuccess
                }

                is AppendParametersToDeepLinkingURLRequest -> {
                    appsFlyerLib.appendParametersToDeepLinkingURL(request.contains, request.parameters)
                    RpcResponse.VoidSuccess
                }

                is AddPushNotificationDeepLinkPathRequest -> {
                    appsFlyerLib.addPushNotificationDeepLinkPath(*request.deepLinkPath.toTypedArray())
                    RpcResponse.VoidSuccess
                }

                is EnableFacebookDeferredApplinksRequest -> {
                    appsFlyerLib.enableFacebookDeferredApplinks(request.isEnabled)
                    RpcResponse.VoidSuccess
                }

                // ── Cross-promotion ────────────────────────────────────────

                is LogCrossPromoteImpressionRequest -> {
                    // Cross-promotion calls go through the static helper rather than appsFlyerLib,
                    // so a substituted appsFlyerLib instance does not affect them.
                    CrossPromotionHelper.logCrossPromoteImpression(
                        appContext,
                        request.appId,
                        request.campaign,
                        request.userParams,
                    )
                    RpcResponse.VoidSuccess
                }

                is LogAndOpenStoreRequest -> {
                    CrossPromotionHelper.logAndOpenStore(
                        appContext,
                        request.promotedAppId,
                        request.campaign,
                        request.userParams,
                    )
                    RpcResponse.VoidSuccess
                }

                // ── Invite links ──────────────────────────────────────────

                is LogInviteRequest -> {
                    // The invite is logged through the static share helper with the application
                    // context and an optional parameter map.
                    ShareInviteHelper.logInvite(appContext, request.channel, request.eventParameters)
                    RpcResponse.VoidSuccess
                }

                is GenerateInviteLinkRequest -> {
                    // If the helper returns null, the !! throws a NullPointerException, which the
                    // outer Throwable catch turns into a 500 response.
                    val generator = ShareInviteHelper.generateInviteUrl(appContext)!!
                    applyInviteLinkOptions(generator, request)

                    // When the caller does not wait, the link is built synchronously by the
                    // generator and returned as-is. Otherwise the asynchronous overload runs and
                    // the result comes back through createGenerateInviteLinkCallback.
                    if (!request.awaitResponse) {
                        RpcResponse.Success(generator.generateLink())
                    } else {
                        // Blocks this thread for up to 10_000 ms. The callback's Success or Error
                        // becomes the response, and reaching the timeout returns a 500 instead.
                        awaitCallback(
                            timeoutMillis = GENERATE_INVITE_LINK_TIMEOUT_MILLIS,
                            interruptedErrorMessage = "Interrupted while waiting for generateInviteLink callback",
                            timeoutErrorMessage = "Timed out waiting for generateInviteLink callback",
                            createCallback = ::createGenerateInviteLinkCallback,
                        ) { callback ->
                            generator.generateLink(appContext, callback)
                        }
                    }
                }

                // ── Revenue ───────────────────────────────────────────────

                is LogAdRevenueRequest -> {
                    // The name matches either the enum name or its value, ignoring case. An
                    // unknown network returns 422 listing every value, and nothing is sent.
                    val mediationNetwork = resolveMediationNetwork(request.mediationNetwork)
                    if (mediationNetwork == null) {
                        val validValues = MediationNetwork.entries.map { it.value }
                        RpcResponse.Error(
                            422,
                            "Unknown mediationNetwork: ${request.mediationNetwork}. Valid values: $validValues",
                        )
                    } else {
                        // The typed revenue object is built first, and its fields are then copied
                        // into the SDK's parameter-name map below.
                        val adRevenueData = AFAdRevenueData(
                            request.monetizationNetwork,
                            mediationNetwork,
                            request.currencyIso4217Code,
                            request.revenue,
                        )
                        // The as? cast turns a value that is not a Map into null, which is passed
                        // on instead of failing the request.
                        // af-android-sdk 6.13.0 takes ad revenue as one map, under its own parameter names.
                        appsFlyerLib.sendAdRevenue(appContext, (request.additionalParameters as? Map<String, Any>).orEmpty() + mapOf(
                            AFInAppEventParameterName.AD_REVENUE_NETWORK_NAME to adRevenueData.monetizationNetwork,
                            AFInAppEventParameterName.AD_REVENUE_MEDIATED_NETWORK_NAME to adRevenueData.mediationNetwork.value,
                            AFInAppEventParameterName.CURRENCY to adRevenueData.currencyIso4217Code,
                            AFInAppEventParameterName.REVENUE to adRevenueData.revenue,
                        ))
                        // In Map plus, entries from the right-hand map win on duplicate keys. The
                        // four revenue fields therefore overwrite any additional parameter that
                        // uses the same keys.
                        RpcResponse.VoidSuccess
                    }
                }

                is LogLocationRequest -> {
                    // Coordinates are passed as received. No range check is done here.
                    appsFlyerLib.logLocation(appContext, request.latitude, request.longitude)
                    RpcResponse.VoidSuccess
                }

                LogSessionRequest -> {
                    // Logs a session on demand through the application context.
                    appsFlyerLib.logSession(appContext)
                    RpcResponse.VoidSuccess
                }

                // ── Android-specific ──────────────────────────────────────

                CollectDataFromLauncherActivityRequest -> {
                    // Uses the provider's current context, not appContext, because an application
                    // context is never an Activity. Calling this while the provider returns a
                    // non-Activity context yields 422.
                    val activity = contextProvider() as? Activity
                    if (activity == null) {
                        RpcResponse.Error(422, "collectDataFromLauncherActivity requires an Activity context")
                    } else {
                        appsFlyerLib.collectDataFromLauncherActivity(activity)
                        RpcResponse.VoidSuccess
                    }
                }

                is ValidateAndLogInAppPurchaseRequest -> {
                    // The type is matched against enum names and values. An unknown type returns
                    // 422 with the valid values, before any purchase object is built or any call
                    // is made.
                    val purchaseType = resolvePurchaseType(request.purchaseType)
                    if (purchaseType == null) {
                        val validValues = AFPurchaseType.entries.map { it.value }
                        RpcResponse.Error(
                            422,
                            "Unknown purchaseType: ${request.purchaseType}. Valid values: $validValues",
                        )
                    } else {
                        val purchaseDetails = AFPurchaseDetails(
                            purchaseType,
                            request.purchaseToken,
                            request.productId,
                        )
                        // Blocks for up to 5_000 ms. A validation result map becomes Success, and
                        // an error map becomes a 500 whose message is the map's toString.
                        awaitCallback(
                            timeoutMillis = PURCHASE_VALIDATION_TIMEOUT_MILLIS,
                            interruptedErrorMessage = "Interrupted while waiting for purchase validation callback",
                            timeoutErrorMessage = "Timed out waiting for purchase validation callback",
                            createCallback = ::createPurchaseValidationCallback,
                        ) { callback ->
                            appsFlyerLib.validateAndLogInAppPurchase(
                                purchaseDetails,
                                request.additionalParameters,
                                callback,
                            )
                        }
                    }
                }

                is SendPushNotificationDataRequest -> {
                    // Wraps the plugin fields in the SDK's push payload type. Parameter order is
                    // campaign, pid, retargeting flag, extra parameters.
                    val pushData = AFPushData(
                        request.campaign,
                        request.pid,
                        request.isRetargeting,
                        request.additionalParameters,
                    )
                    appsFlyerLib.sendPushNotificationData(pushData)
                    RpcResponse.VoidSuccess
                }

                is UpdateServerUninstallTokenRequest -> {
                    // Hands the push token to the SDK along with the application context.
                    appsFlyerLib.updateServerUninstallToken(appContext, request.token)
                    RpcResponse.VoidSuccess
                }

                is StopRequest -> {
                    // The flag decides the direction: true stops the SDK and false resumes it. The
                    // isStopped query reports the current result.
                    appsFlyerLib.stop(request.shouldStop, appContext)
                    RpcResponse.VoidSuccess
                }

                OnPauseRequest -> {
                    // Forwards the pause lifecycle event using the application context.
                    appsFlyerLib.onPause(appContext)
                    RpcResponse.VoidSuccess
                }
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from any branch, such as an SDK call rejecting a value,
            // is reported as 422 rather than 500.
            logDebug("RPC execution error: ${e.message}")
            RpcResponse.Error(422, e.message ?: "Invalid parameters")
        } catch (e: Throwable) {
            // Every other failure, including a failed !! or cast, becomes 500. So this method
            // always returns a response and never rethrows.
            logDebug("RPC execution error: ${e.message}")
            RpcResponse.Error(500, e.message ?: "Unknown error")
        }
        // Logs only the response's class name (Success, VoidSuccess or Error), not its contents.
        logDebug("RPC response: ${response::class.java.simpleName}")
        return response
    }

    // ── Internal helpers ──────────────────────────────────────────────

    /** Initialize the SDK with the dev key and the currently registered conversion listener. */
    private fun handleInit(request: InitRequest): RpcResponse {
        // Init reads conversionListener at this moment. It is null unless a
        // RegisterConversionListenerRequest ran first, and in that case no conversion listener is
        // passed to init. The provider's current context is used, not the cached application
        // context.
        appsFlyerLib.init(request.devKey, conversionListener, contextProvider())
        return RpcResponse.VoidSuccess
    }

    /** Start the SDK, optionally waiting for the start callback. */
    private fun handleStart(request: StartRequest): RpcResponse {
        // Without awaitResponse the request returns right away, before the SDK reports the
        // outcome. With it, the SDK's onSuccess or onError decides the response.
        if (!request.awaitResponse) {
            appsFlyerLib.start(appContext)
            return RpcResponse.VoidSuccess
        }
        // createRequestListener maps onError's status code straight into the Error response, so a
        // failed start yields the SDK's own code rather than 500.
        return awaitCallback(
            timeoutMillis = START_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for start callback",
            timeoutErrorMessage = "Timed out waiting for start callback",
            createCallback = ::createRequestListener,
        ) { listener ->
            appsFlyerLib.start(appContext, null, listener)
        }
    }

    /** Log an in-app event, optionally waiting for the request callback. */
    private fun handleLogEvent(request: LogEventRequest): RpcResponse {
        // Same two modes as handleStart. The fire-and-forget path calls the overload without a
        // listener, so its failures are never reported back.
        if (!request.awaitResponse) {
            appsFlyerLib.logEvent(appContext, request.eventName, request.eventValues)
            return RpcResponse.VoidSuccess
        }
        // Waits up to 5_000 ms for the event request listener, which is shared with start via
        // createRequestListener.
        return awaitCallback(
            timeoutMillis = LOG_EVENT_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for logEvent callback",
            timeoutErrorMessage = "Timed out waiting for logEvent callback",
            createCallback = ::createRequestListener,
        ) { listener ->
            appsFlyerLib.logEvent(appContext, request.eventName, request.eventValues, listener)
        }
    }

    private fun handleSetDebugLog(request: SetDebugLogRequest): RpcResponse {
        // Forwards the flag directly to the SDK. Its effect on logDebug output depends on the SDK.
        appsFlyerLib.setDebugLog(request.shouldEnable)
        return RpcResponse.VoidSuccess
    }

    /**
     * Send a notification to the plugin with the given event name and data.
     */
    private fun notifyPlugin(eventName: String, data: Any?) {
        // Any Throwable from formatting or from the plugin callback is caught and logged here.
        // These methods run inside SDK callbacks, and a failure must not reach the SDK.
        try {
            logDebug("RPC event emitted: $eventName")
            val messageJson = RpcEventFormatter.formatEvent(
                eventName = eventName,
                data = data,
            )
            pluginNotifier(messageJson)
        } catch (t: Throwable) {
            AFLogger.afErrorLog("Failed to notify plugin", t)
        }
    }

    /** Build the SDK conversion callback that forwards results to the plugin. */
    private fun createConversionListener(): AppsFlyerConversionListener {
        // Built once per registration and held in conversionListener. Each SDK callback becomes
        // one plugin event named after the callback, and the two failure callbacks wrap their
        // message under ERROR_KEY.
        return object : AppsFlyerConversionListener {
            // Uses "onConversionDataSuccess" and "onConversionDataFail" as event names.
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                notifyPlugin("onConversionDataSuccess", conversionData)
            }

            override fun onConversionDataFail(errorMessage: String) {
                notifyPlugin("onConversionDataFail", mapOf(ERROR_KEY to errorMessage))
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                notifyPlugin("onAppOpenAttribution", attributionData)
            }

            override fun onAttributionFailure(errorMessage: String) {
                notifyPlugin("onAttributionFailure", mapOf(ERROR_KEY to errorMessage))
            }
        }
    }

    /** Build the one-time generateInviteLink callback and bridge its result into a synchronous RPC response. */
    private fun createGenerateInviteLinkCallback(onComplete: (RpcResponse) -> Unit): LinkGenerator.ResponseListener {
        // The flag is shared by both methods, so whichever of success or error fires first
        // completes the wait. compareAndSet guarantees this across threads, and any later call
        // returns without touching the response.
        val callbackCompleted = AtomicBoolean(false)
        return object : LinkGenerator.ResponseListener {
            override fun onResponse(responseURL: String?) {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                // A null URL is reported as a 500 error rather than a Success holding null.
                onComplete(
                    responseURL?.let { RpcResponse.Success(it) }
                        ?: RpcResponse.Error(500, "AppsFlyer SDK returned an empty invite link response"),
                )
            }

            // A null error text is replaced by a fixed message, so the caller always gets a
            // non-null message.
            override fun onResponseError(error: String?) {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                onComplete(RpcResponse.Error(500, error ?: "AppsFlyer SDK returned an invite link error"))
            }
        }
    }

    /** Build the one-time validateAndLogInAppPurchase callback and bridge its result into a synchronous RPC response. */
    private fun createPurchaseValidationCallback(
        onComplete: (RpcResponse) -> Unit,
    ): AppsFlyerInAppPurchaseValidationCallback {
        // Same once-only guard as the invite-link callback, shared by the success and error paths.
        val callbackCompleted = AtomicBoolean(false)
        return object : AppsFlyerInAppPurchaseValidationCallback {
            override fun onInAppPurchaseValidationFinished(result: MutableMap<String, Any>?) {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                // A null result map is turned into a 500 error. A non-null map is returned
                // unchanged as the Success payload.
                onComplete(
                    result?.let { RpcResponse.Success(it) }
                        ?: RpcResponse.Error(500, "AppsFlyer SDK returned an empty purchase validation response"),
                )
            }

            override fun onInAppPurchaseValidationError(error: MutableMap<String, Any>?) {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                onComplete(
                    error?.let { RpcResponse.Error(500, it.toString()) }
                        ?: RpcResponse.Error(500, "AppsFlyer SDK returned an unknown purchase validation error"),
                )
            }
        }
    }

    /** Wait for a single one-shot callback and return a synchronous RPC response. */
    private fun <T> awaitCallback(
        timeoutMillis: Long,
        interruptedErrorMessage: String,
        timeoutErrorMessage: String,
        createCallback: (onComplete: (RpcResponse) -> Unit) -> T,
        executeWithCallback: (T) -> Unit,
    ): RpcResponse {
        // One count: the first completion through onComplete releases the waiting thread. The
        // create* callbacks' atomic guards stop a second call from overwriting the response.
        val latch = CountDownLatch(1)
        // Placeholder only. It is returned only after the latch is released, and by then the
        // callback has already replaced it.
        var response: RpcResponse = RpcResponse.VoidSuccess
        // The callback is built and handed to the SDK call in one step. If the SDK completes
        // synchronously inside this call, the latch is already at zero and await returns at once.
        executeWithCallback(
            createCallback { completedResponse ->
                response = completedResponse
                // The response is written before countDown. The latch guarantees that a thread
                // returning from await sees that write, even when the callback ran on another
                // thread.
                latch.countDown()
            },
        )
        return try {
            // await returns false when the time runs out. The result is then a 500 with the
            // timeout message, and a callback arriving later updates a response that nobody reads
            // anymore.
            if (latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                response
            } else {
                RpcResponse.Error(500, timeoutErrorMessage)
            }
        } catch (_: InterruptedException) {
            // Restores the interrupt flag cleared by await, so code further up on this thread can
            // still see that it was interrupted.
            Thread.currentThread().interrupt()
            RpcResponse.Error(500, interruptedErrorMessage)
        }
    }

    /**
     * Copies the optional request fields onto the generator. Null or empty strings are skipped so
     * the generator keeps its own defaults for them, while userParams is checked only for null, so
     * an empty map is still added.
     */
    private fun applyInviteLinkOptions(generator: LinkGenerator, request: GenerateInviteLinkRequest) {
        request.channel?.takeIf { it.isNotEmpty() }?.let(generator::setChannel)
        request.campaign?.takeIf { it.isNotEmpty() }?.let(generator::setCampaign)
        request.referrerName?.takeIf { it.isNotEmpty() }?.let(generator::setReferrerName)
        request.referrerImageUrl?.takeIf { it.isNotEmpty() }?.let(generator::setReferrerImageURL)
        request.customerId?.takeIf { it.isNotEmpty() }?.let(generator::setReferrerCustomerId)
        request.baseDeepLink?.takeIf { it.isNotEmpty() }?.let(generator::setBaseDeeplink)
        request.brandDomain?.takeIf { it.isNotEmpty() }?.let(generator::setBrandDomain)
        request.userParams?.let(generator::addParameters)
    }

    /**
     * Status is always present. Error and deepLink keys are added only when the SDK supplied them,
     * so the plugin should test for a missing key rather than a null value.
     */
    private fun buildDeepLinkResultMap(deepLinkResult: DeepLinkResult): Map<String, Any?> {
        return buildMap {
            put("status", deepLinkResult.status.name)
            deepLinkResult.error?.let { put("error", it.name) }
            deepLinkResult.deepLink?.let { deepLink ->
                put("deepLink", deepLink.clickEvent.toString())
            }
        }
    }

    /**
     * Comparison ignores case on both sides and accepts either the enum name or its value. The
     * first matching entry wins.
     */
    private fun resolveMediationNetwork(mediationNetworkName: String): MediationNetwork? {
        val normalizedName = mediationNetworkName.lowercase()
        return MediationNetwork.entries.firstOrNull { network ->
            network.name.lowercase() == normalizedName || network.value.lowercase() == normalizedName
        }
    }

    /**
     * Only the input is uppercased, and it must equal an entry name exactly. So "debug" matches an
     * entry named DEBUG, but a value spelled differently from the name does not match.
     */
    private fun resolveLogLevel(logLevelName: String): AFLogger.LogLevel? {
        val normalizedName = logLevelName.uppercase()
        return AFLogger.LogLevel.entries.firstOrNull { logLevel ->
            logLevel.name == normalizedName
        }
    }

    /**
     * Three forms are accepted for each entry, ignoring case: the enum name, the full pluginName,
     * and the pluginName without an "android_" prefix. An entry with pluginName "android_x"
     * therefore also matches "x".
     */
    private fun resolvePlugin(pluginName: String): Plugin? {
        val normalizedName = pluginName.lowercase()
        return Plugin.entries.firstOrNull { plugin ->
            plugin.name.lowercase() == normalizedName
                || plugin.pluginName.lowercase() == normalizedName
                || plugin.pluginName.removePrefix("android_").lowercase() == normalizedName
        }
    }

    /**
     * Besides name and value, ignoring case, underscores are removed from both sides before the
     * last comparison. For a value "a_b", both "a_b" and "ab" resolve to that entry.
     */
    private fun resolvePurchaseType(purchaseTypeName: String): AFPurchaseType? {
        val normalizedName = purchaseTypeName.lowercase()
        return AFPurchaseType.entries.firstOrNull { purchaseType ->
            purchaseType.name.lowercase() == normalizedName
                || purchaseType.value.lowercase() == normalizedName
                || purchaseType.value.replace("_", "").lowercase() == normalizedName.replace("_", "")
        }
    }

    /** Build the SDK request listener and bridge one-time callbacks into a synchronous RPC response. */
    private fun createRequestListener(onComplete: (RpcResponse) -> Unit): AppsFlyerRequestListener {
        // Used by both start and logEvent. The guard makes sure only the first of onSuccess or
        // onError completes the wait.
        val callbackCompleted = AtomicBoolean(false)
        return object : AppsFlyerRequestListener {
            override fun onSuccess() {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                onComplete(RpcResponse.VoidSuccess)
            }

            override fun onError(statusCode: Int, errorDescription: String) {
                if (!callbackCompleted.compareAndSet(false, true)) {
                    return
                }
                // The SDK's status code becomes the RPC error code unchanged, unlike the other
                // callbacks, which always use 500.
                onComplete(RpcResponse.Error(statusCode, errorDescription))
            }
        }
    }

    /** Build the deep-link callback that emits deep-link events to the plugin. */
    private fun createDeepLinkListener(): DeepLinkListener {
        // A new object is made per subscription, so the identity check below can tell the current
        // listener from one replaced or cleared by unsubscribe.
        return object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                // Only the listener currently held by this handler forwards events to the plugin.
                if (deepLinkListener !== this) {
                    return
                }
                notifyPlugin(DEEP_LINK_EVENT_NAME, buildDeepLinkResultMap(deepLinkResult))
            }
        }
    }

    /** Build the session-ready callback that emits a session-ready event to the plugin. */
    private fun createSessionReadyListener(): SessionReadyListener {
        // No payload is sent. notifyPlugin receives null data, and the event name alone tells the
        // plugin the session is ready.
        return SessionReadyListener {
            notifyPlugin(SESSION_READY_EVENT_NAME, null)
        }
    }

    /** Log a debug message about RPC handler activity. */
    private fun logDebug(message: String) {
        // All handler logging goes through the SDK logger, so it follows the SDK's log settings
        // rather than those of android.util.Log.
        AFLogger.afDebugLog(message)
    }

    /**
     * Internal accessor for the AppsFlyer SDK instance.
     */
    internal fun getAppsFlyerLib(): AppsFlyerLib = appsFlyerLib
}
