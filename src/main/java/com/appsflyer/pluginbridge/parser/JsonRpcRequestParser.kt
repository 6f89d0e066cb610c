/*
 * Turns a JSON-RPC style request string into a typed RpcRequest. parse reads the envelope, picks
 * the request by its "method" string and hands the "params" object to one private helper per
 * method. Methods that take no arguments map straight to a ready request value. The rest build
 * their request from params through org.json opt lookups, so missing or mistyped fields fall back
 * to defaults instead of failing. Malformed JSON surfaces as IllegalArgumentException and an
 * unknown or absent method as MethodNotFoundException; the class keeps no fields, so calls do not
 * depend on each other.
 */
package com.appsflyer.pluginbridge.parser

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
import com.appsflyer.sdk_base.util.JsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a JSON-RPC request envelope and, based on the "method" field, delegates to a specific parser.
 */
class JsonRpcRequestParser {
    /**
     * Entry point: parses the whole string, then dispatches on the method name to one when branch.
     * Argument checking is lenient: apart from JSON syntax, only the method name can make this
     * throw here, because every field read below goes through opt lookups with defaults.
     */
    fun parse(jsonString: String): RpcRequest {
        // Only the top-level parse is guarded; a string that is valid JSON but not an object (for
        // example "[1,2]") also fails in the JSONObject constructor and takes the same path.
        val root = try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            // Rewrapping as IllegalArgumentException keeps org.json's checked-style exception out
            // of callers' signatures and lets them tell malformed input apart from
            // MethodNotFoundException; the original exception is kept as the cause.
            throw IllegalArgumentException("Invalid JSON format: ${e.message}", e)
        }

        // An absent "method" becomes the empty string, which matches no branch and lands in the
        // else branch. A non-string value is turned into its text form by optString, so {"method":
        // 5} looks up "5" and fails the same way.
        val method = root.optString("method", "")
        // A missing "params", or one that is not a JSON object (an array, a string, null), is
        // replaced by an empty object. Every helper then sees missing keys and returns its
        // defaults, so {"method":"setAppId"} yields SetAppIdRequest with appId "".
        val params = root.optJSONObject("params") ?: JSONObject()

        // Matching is exact and case-sensitive. Branches that name a request type without calling
        // a helper return that value as-is and ignore params entirely. The "isDebug" method name
        // maps to SetDebugLogRequest, whose helper also reads a param named "isDebug". Adding a
        // method means adding a branch here plus, if it has arguments, a helper below.
        return when (method) {
            "clearUserPii" -> ClearUserPiiRequest
            "getAttributionId" -> GetAttributionIdRequest
            "registerConversionListener" -> RegisterConversionListenerRequest
            "unregisterConversionListener" -> UnregisterConversionListenerRequest
            "registerSessionReadyListener" -> RegisterSessionReadyListenerRequest
            "unregisterSessionReadyListener" -> UnregisterSessionReadyListenerRequest
            "subscribeForDeepLink" -> SubscribeForDeepLinkRequest
            "unsubscribeForDeepLink" -> UnsubscribeForDeepLinkRequest
            "getAppsFlyerUID" -> GetAppsFlyerUIDRequest
            "getSdkVersion" -> GetSdkVersionRequest
            "logSession" -> LogSessionRequest
            "isSessionReady" -> IsSessionReadyRequest
            "onPause" -> OnPauseRequest
            "isStopped" -> IsStoppedRequest
            "setDisableAdvertisingIdentifiers" -> parseSetDisableAdvertisingIdentifiersRequest(params)
            "setSharingFilterForPartners" -> parseSetSharingFilterForPartnersRequest(params)
            "validateAndLogInAppPurchase" -> parseValidateAndLogInAppPurchaseRequest(params)
            "disableAppSetId" -> DisableAppSetIdRequest
            "setPluginInfo" -> parseSetPluginInfoRequest(params)

            "anonymizeUser" -> parseAnonymizeUserRequest(params)
            "isDebug" -> parseSetDebugLogRequest(params)
            "setDisableNetworkData" -> parseSetDisableNetworkDataRequest(params)
            "setCustomerUserId" -> parseSetCustomerUserIdRequest(params)
            "start" -> parseStartRequest(params)
            "stop" -> parseStopRequest(params)
            "init" -> parseInitRequest(params)
            "logEvent" -> parseLogEventRequest(params)
            "logAdRevenue" -> parseLogAdRevenueRequest(params)
            "setCurrencyCode" -> parseSetCurrencyCodeRequest(params)
            "logAndOpenStore" -> parseLogAndOpenStoreRequest(params)
            "setConsentData" -> parseSetConsentDataRequest(params)
            "enableTCFDataCollection" -> parseEnableTCFDataCollectionRequest(params)
            "updateServerUninstallToken" -> parseUpdateServerUninstallTokenRequest(params)
            "setIsUpdate" -> parseSetIsUpdateRequest(params)
            "setAppId" -> parseSetAppIdRequest(params)
            "performDeepLinking" -> parsePerformDeepLinkingRequest(params)
            "setHost" -> parseSetHostRequest(params)
            "getHostName" -> GetHostNameRequest
            "getHostPrefix" -> GetHostPrefixRequest
            "setLogLevel" -> parseSetLogLevelRequest(params)
            "setDeepLinkTimeout" -> parseSetDeepLinkTimeoutRequest(params)
            "setCollectAndroidID" -> parseSetCollectAndroidIDRequest(params)
            "collectDataFromLauncherActivity" -> CollectDataFromLauncherActivityRequest
            "setOutOfStore" -> parseSetOutOfStoreRequest(params)
            "setInstallId" -> parseSetInstallIdRequest(params)
            "logInvite" -> parseLogInviteRequest(params)
            "enableFacebookDeferredApplinks" -> parseEnableFacebookDeferredApplinksRequest(params)
            "setAppInviteOneLink" -> parseSetAppInviteOneLinkRequest(params)
            "generateInviteLink" -> parseGenerateInviteLinkRequest(params)
            "setUserEmail" -> parseSetUserEmailRequest(params)
            "setUserPhone" -> parseSetUserPhoneRequest(params)
            "setMinTimeBetweenSessions" -> parseSetMinTimeBetweenSessionsRequest(params)
            "logCrossPromoteImpression" -> parseLogCrossPromoteImpressionRequest(params)
            "setUserFbLoginId" -> parseSetUserFbLoginIdRequest(params)
            "setUserLastName" -> parseSetUserLastNameRequest(params)
            "setUserFirstName" -> parseSetUserFirstNameRequest(params)
            "addPushNotificationDeepLinkPath" -> parseAddPushNotificationDeepLinkPathRequest(params)
            "sendPushNotificationData" -> parseSendPushNotificationDataRequest(params)
            "setOneLinkCustomDomain" -> parseSetOneLinkCustomDomainRequest(params)
            "setResolveDeepLinkURLs" -> parseSetResolveDeepLinkURLsRequest(params)
            "appendParametersToDeepLinkingURL" -> parseAppendParametersToDeepLinkingURLRequest(params)
            "isPreInstalledApp" -> IsPreInstalledAppRequest
            "logLocation" -> parseLogLocationRequest(params)
            "setAdditionalData" -> parseSetAdditionalDataRequest(params)
            "setPartnerData" -> parseSetPartnerDataRequest(params)
            "setPreinstallAttribution" -> parseSetPreinstallAttributionRequest(params)
            "setOaidData" -> parseSetOaidDataRequest(params)
            "setImeiData" -> parseSetImeiDataRequest(params)
            "setAndroidIdData" -> parseSetAndroidIdDataRequest(params)
            "getOutOfStore" -> GetOutOfStoreRequest

            else -> throw MethodNotFoundException("Unknown or missing method: '$method'")
        }
    }

    // --- Private Parsing Helper Functions ---

    /** Null when the key is absent or JSON null, so an unset flag stays apart from false. */
    private fun JSONObject.optNullableBoolean(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)

    /**
     * Null when the key is absent or JSON null. A present value goes through optString, so a
     * number such as 42 comes back as the text "42" rather than null.
     */
    private fun JSONObject.optNullableString(key: String): String? = if (isNull(key)) null else optString(key)

    /** The array's items as strings; empty when the key is absent or not an array. */
    private fun optStringList(params: JSONObject, key: String): List<String> =
        params.optJSONArray(key)?.let { array -> List(array.length()) { array.optString(it) } } ?: emptyList()

    /**
     * Absent or unreadable "shouldAnonymize" counts as false, so a bare anonymizeUser call leaves
     * anonymization off.
     */
    private fun parseAnonymizeUserRequest(params: JSONObject): AnonymizeUserRequest {
        return AnonymizeUserRequest(shouldAnonymize = params.optBoolean("shouldAnonymize", false))
    }

    /**
     * The flag comes from the "isDebug" param, not from a key named like the request's own field;
     * a missing flag turns debug logging off rather than leaving it unchanged.
     */
    private fun parseSetDebugLogRequest(params: JSONObject): SetDebugLogRequest {
        return SetDebugLogRequest(shouldEnable = params.optBoolean("isDebug", false))
    }

    /**
     * optBoolean also accepts the strings "true" and "false", so {"isDisable":"true"} disables
     * just like the JSON literal; anything else falls back to false.
     */
    private fun parseSetDisableNetworkDataRequest(params: JSONObject): SetDisableNetworkDataRequest {
        return SetDisableNetworkDataRequest(isDisable = params.optBoolean("isDisable", false))
    }

    /**
     * No format check is made on the code; a missing value is passed on as the empty string.
     */
    private fun parseSetCurrencyCodeRequest(params: JSONObject): SetCurrencyCodeRequest {
        return SetCurrencyCodeRequest(currencyCode = params.optString("currencyCode", ""))
    }

    /**
     * Each array item is read as text, so [1, "a"] becomes ["1", "a"]; a missing or non-array
     * "partners" becomes an empty list, which cannot be told apart from an explicit [].
     */
    private fun parseSetSharingFilterForPartnersRequest(params: JSONObject): SetSharingFilterForPartnersRequest {
        return SetSharingFilterForPartnersRequest(partners = optStringList(params, "partners"))
    }

    /**
     * Same default-false rule as the other disable flags, so omitting "isDisable" re-enables
     * advertising identifiers.
     */
    private fun parseSetDisableAdvertisingIdentifiersRequest(params: JSONObject): SetDisableAdvertisingIdentifiersRequest {
        return SetDisableAdvertisingIdentifiersRequest(isDisable = params.optBoolean("isDisable", false))
    }

    /**
     * awaitResponse defaults to false here, unlike generateInviteLink below, where it defaults to
     * true.
     */
    private fun parseStartRequest(params: JSONObject): StartRequest {
        return StartRequest(awaitResponse = params.optBoolean("awaitResponse", false))
    }

    /**
     * This is one of only two helpers with a true default: {"method":"stop"} with no params yields
     * shouldStop = true, while an explicit false must be sent to resume.
     */
    private fun parseStopRequest(params: JSONObject): StopRequest {
        return StopRequest(shouldStop = params.optBoolean("shouldStop", true))
    }

    /**
     * An absent devKey is not rejected here; InitRequest receives the empty string and any
     * validation is left to whatever handles the request.
     */
    private fun parseInitRequest(params: JSONObject): InitRequest {
        return InitRequest(devKey = params.optString("devKey", ""))
    }

    /**
     * A numeric customerId is turned into its text form by optString, so 123 and "123" produce the
     * same request.
     */
    private fun parseSetCustomerUserIdRequest(params: JSONObject): SetCustomerUserIdRequest {
        return SetCustomerUserIdRequest(customerId = params.optString("customerId", ""))
    }

    /**
     * Builds a log-event request from three independent fields, each with its own fallback.
     */
    private fun parseLogEventRequest(params: JSONObject): LogEventRequest {
        val eventName = params.optString("eventName", "")
        // optJSONObject gives null both when "eventValues" is missing and when it is some other
        // type, such as an array.
        val eventValuesJson = params.optJSONObject("eventValues")
        // eventValues stays null rather than empty when absent, so the request can tell "no
        // values" from "empty values" only if the sender passes {}.
        val eventValues = eventValuesJson?.let { JsonUtils.toMap(it) }
        val awaitResponse = params.optBoolean("awaitResponse", false)
        return LogEventRequest(eventName, eventValues, awaitResponse)
    }

    /**
     * Each field falls back on its own; a request with only "revenue" still produces a
     * LogAdRevenueRequest with empty network and currency strings.
     */
    private fun parseLogAdRevenueRequest(params: JSONObject): LogAdRevenueRequest {
        val monetizationNetwork = params.optString("monetizationNetwork", "")
        val mediationNetwork = params.optString("mediationNetwork", "")
        val currencyIso4217Code = params.optString("currencyIso4217Code", "")
        // A numeric string such as "1.25" is accepted by optDouble; a missing or unreadable
        // revenue becomes 0.0, which cannot be told apart from a real zero.
        val revenue = params.optDouble("revenue", 0.0)
        val additionalParametersJson = params.optJSONObject("additionalParameters")
        // Null when the parameters object is missing, unlike setAdditionalData and setPartnerData,
        // which substitute an empty map.
        val additionalParameters = additionalParametersJson?.let { JsonUtils.toMap(it) }
        return LogAdRevenueRequest(monetizationNetwork, mediationNetwork, currencyIso4217Code, revenue, additionalParameters)
    }

    private fun parseLogAndOpenStoreRequest(params: JSONObject): LogAndOpenStoreRequest {
        val promotedAppId = params.optString("promotedAppId", "")
        val campaign = params.optString("campaign", "")
        val userParamsJson = params.optJSONObject("userParams")
        // This uses JsonUtils.toStringMap where logEvent uses JsonUtils.toMap; the map stays null
        // when "userParams" is missing or not an object.
        val userParams = userParamsJson?.let { JsonUtils.toStringMap(it) }
        return LogAndOpenStoreRequest(promotedAppId, campaign, userParams)
    }

    /**
     * All four flags use the nullable reader, so each consent field can be true, false or unset
     * independently. A present value that is not boolean-like, such as 1 or "yes", reads as false,
     * not null.
     */
    private fun parseSetConsentDataRequest(params: JSONObject): SetConsentDataRequest {
        return SetConsentDataRequest(
            isUserSubjectToGDPR = params.optNullableBoolean("isUserSubjectToGDPR"),
            hasConsentForDataUsage = params.optNullableBoolean("hasConsentForDataUsage"),
            hasConsentForAdsPersonalization = params.optNullableBoolean("hasConsentForAdsPersonalization"),
            hasConsentForAdStorage = params.optNullableBoolean("hasConsentForAdStorage")
        )
    }

    /**
     * Omitting "shouldCollect" yields false, so a bare call turns collection off instead of
     * leaving it unchanged.
     */
    private fun parseEnableTCFDataCollectionRequest(params: JSONObject): EnableTCFDataCollectionRequest {
        return EnableTCFDataCollectionRequest(shouldCollect = params.optBoolean("shouldCollect", false))
    }

    /**
     * A missing token is passed on as the empty string, not as null.
     */
    private fun parseUpdateServerUninstallTokenRequest(params: JSONObject): UpdateServerUninstallTokenRequest {
        return UpdateServerUninstallTokenRequest(token = params.optString("token", ""))
    }

    /**
     * Defaults to false when absent.
     */
    private fun parseSetIsUpdateRequest(params: JSONObject): SetIsUpdateRequest {
        return SetIsUpdateRequest(isUpdate = params.optBoolean("isUpdate", false))
    }

    /**
     * A missing appId reaches SetAppIdRequest as the empty string.
     */
    private fun parseSetAppIdRequest(params: JSONObject): SetAppIdRequest {
        return SetAppIdRequest(appId = params.optString("appId", ""))
    }

    /**
     * Both fields are optional: an absent url becomes "" and shouldTriggerSession defaults to
     * false.
     */
    private fun parsePerformDeepLinkingRequest(params: JSONObject): PerformDeepLinkingRequest {
        val url = params.optString("url", "")
        val shouldTriggerSession = params.optBoolean("shouldTriggerSession", false)
        return PerformDeepLinkingRequest(url = url, shouldTriggerSession = shouldTriggerSession)
    }

    private fun parseSetHostRequest(params: JSONObject): SetHostRequest {
        // The prefix may be null when absent or JSON null, while hostName below never is: it
        // becomes "" when missing. So {"hostName":"h"} gives a null prefix and "h".
        val hostPrefixName = params.optNullableString("hostPrefixName")
        val hostName = params.optString("hostName", "")
        return SetHostRequest(hostPrefixName = hostPrefixName, hostName = hostName)
    }

    /**
     * The level is passed through as raw text with no check against any list of levels.
     */
    private fun parseSetLogLevelRequest(params: JSONObject): SetLogLevelRequest {
        return SetLogLevelRequest(logLevel = params.optString("logLevel", ""))
    }

    /**
     * optLong truncates fractional numbers and parses numeric strings, so 2.9 gives 2 and "30"
     * gives 30; missing or non-numeric values give 0.
     */
    private fun parseSetDeepLinkTimeoutRequest(params: JSONObject): SetDeepLinkTimeoutRequest {
        return SetDeepLinkTimeoutRequest(timeout = params.optLong("timeout", 0L))
    }

    /**
     * Missing "isCollect" defaults to false.
     */
    private fun parseSetCollectAndroidIDRequest(params: JSONObject): SetCollectAndroidIDRequest {
        return SetCollectAndroidIDRequest(isCollect = params.optBoolean("isCollect", false))
    }

    /**
     * The source name is copied as text, or "" when absent.
     */
    private fun parseSetOutOfStoreRequest(params: JSONObject): SetOutOfStoreRequest {
        return SetOutOfStoreRequest(sourceName = params.optString("sourceName", ""))
    }

    /**
     * The install id is copied as text, or "" when absent.
     */
    private fun parseSetInstallIdRequest(params: JSONObject): SetInstallIdRequest {
        return SetInstallIdRequest(installId = params.optString("installId", ""))
    }

    /**
     * The channel defaults to ""; eventParameters stays null when the object is missing, following
     * the same rule as userParams above.
     */
    private fun parseLogInviteRequest(params: JSONObject): LogInviteRequest {
        val channel = params.optString("channel", "")
        val eventParametersJson = params.optJSONObject("eventParameters")
        val eventParameters = eventParametersJson?.let { JsonUtils.toStringMap(it) }
        return LogInviteRequest(channel, eventParameters)
    }

    /**
     * Missing "isEnabled" defaults to false.
     */
    private fun parseEnableFacebookDeferredApplinksRequest(params: JSONObject): EnableFacebookDeferredApplinksRequest {
        return EnableFacebookDeferredApplinksRequest(isEnabled = params.optBoolean("isEnabled", false))
    }

    /**
     * The id is copied as text, or "" when absent.
     */
    private fun parseSetAppInviteOneLinkRequest(params: JSONObject): SetAppInviteOneLinkRequest {
        return SetAppInviteOneLinkRequest(oneLinkId = params.optString("oneLinkId", ""))
    }

    /**
     * Every text field here uses the nullable reader, so unset fields stay null instead of
     * becoming "". awaitResponse defaults to true, so a caller gets the result unless it opts out
     * with false.
     */
    private fun parseGenerateInviteLinkRequest(params: JSONObject): GenerateInviteLinkRequest {
        return GenerateInviteLinkRequest(
            channel = params.optNullableString("channel"),
            campaign = params.optNullableString("campaign"),
            referrerName = params.optNullableString("referrerName"),
            referrerImageUrl = params.optNullableString("referrerImageUrl"),
            customerId = params.optNullableString("customerId"),
            baseDeepLink = params.optNullableString("baseDeepLink"),
            brandDomain = params.optNullableString("brandDomain"),
            userParams = params.optJSONObject("userParams")?.let { JsonUtils.toStringMap(it) },
            awaitResponse = params.optBoolean("awaitResponse", true)
        )
    }

    /**
     * The address is copied unchecked, or "" when absent.
     */
    private fun parseSetUserEmailRequest(params: JSONObject): SetUserEmailRequest {
        return SetUserEmailRequest(email = params.optString("email", ""))
    }

    /**
     * Country code and number are read separately, each defaulting to "", so a request missing one
     * still succeeds.
     */
    private fun parseSetUserPhoneRequest(params: JSONObject): SetUserPhoneRequest {
        return SetUserPhoneRequest(countryCode = params.optString("countryCode", ""), phoneNumber = params.optString("phoneNumber", ""))
    }

    /**
     * optInt truncates fractions and parses numeric strings; a missing or unreadable value gives 0
     * seconds.
     */
    private fun parseSetMinTimeBetweenSessionsRequest(params: JSONObject): SetMinTimeBetweenSessionsRequest {
        return SetMinTimeBetweenSessionsRequest(seconds = params.optInt("seconds", 0))
    }

    /**
     * Same shape as logAndOpenStore: two text fields defaulting to "" plus an optional
     * user-parameter map that is null when absent.
     */
    private fun parseLogCrossPromoteImpressionRequest(params: JSONObject): LogCrossPromoteImpressionRequest {
        val appId = params.optString("appId", "")
        val campaign = params.optString("campaign", "")
        val userParamsJson = params.optJSONObject("userParams")
        val userParams = userParamsJson?.let { JsonUtils.toStringMap(it) }
        return LogCrossPromoteImpressionRequest(appId, campaign, userParams)
    }

    private fun parseSetUserFbLoginIdRequest(params: JSONObject): SetUserFbLoginIdRequest {
        // Accepts the id either as a numeric string or as a JSON number
        val fbLoginIdStr = params.optString("fbLoginId")
        // A number 1.5 becomes the text "1.5", which toLongOrNull rejects; optLong then truncates
        // it to 1. A missing or non-numeric value such as "abc" ends at 0.
        val fbLoginId = fbLoginIdStr.toLongOrNull() ?: params.optLong("fbLoginId", 0L)
        return SetUserFbLoginIdRequest(fbLoginId = fbLoginId)
    }

    /**
     * The last name is copied as text, or "" when absent.
     */
    private fun parseSetUserLastNameRequest(params: JSONObject): SetUserLastNameRequest {
        return SetUserLastNameRequest(lastName = params.optString("lastName", ""))
    }

    /**
     * The first name is copied as text, or "" when absent.
     */
    private fun parseSetUserFirstNameRequest(params: JSONObject): SetUserFirstNameRequest {
        return SetUserFirstNameRequest(firstName = params.optString("firstName", ""))
    }

    /**
     * Despite the singular key, "deepLinkPath" is read as an array of path segments, for example
     * ["a","b"]; anything other than an array gives an empty list.
     */
    private fun parseAddPushNotificationDeepLinkPathRequest(params: JSONObject): AddPushNotificationDeepLinkPathRequest {
        return AddPushNotificationDeepLinkPathRequest(deepLinkPath = optStringList(params, "deepLinkPath"))
    }

    /**
     * Campaign and pid default to "", isRetargeting to false. The extra parameters stay null when
     * absent, unlike the empty-map fallback used by the later helpers.
     */
    private fun parseSendPushNotificationDataRequest(params: JSONObject): SendPushNotificationDataRequest {
        val campaign = params.optString("campaign", "")
        val pid = params.optString("pid", "")
        val isRetargeting = params.optBoolean("isRetargeting", false)
        val additionalParametersJson = params.optJSONObject("additionalParameters")
        val additionalParameters = additionalParametersJson?.let { JsonUtils.toMap(it) }
        return SendPushNotificationDataRequest(campaign, pid, isRetargeting, additionalParameters)
    }

    /**
     * Domain entries are turned into text one by one; a missing array yields an empty list.
     */
    private fun parseSetOneLinkCustomDomainRequest(params: JSONObject): SetOneLinkCustomDomainRequest {
        return SetOneLinkCustomDomainRequest(domains = optStringList(params, "domains"))
    }

    /**
     * Same array-to-list rule as the domains above; non-string items are kept in their text form.
     */
    private fun parseSetResolveDeepLinkURLsRequest(params: JSONObject): SetResolveDeepLinkURLsRequest {
        return SetResolveDeepLinkURLsRequest(urls = optStringList(params, "urls"))
    }

    private fun parseAppendParametersToDeepLinkingURLRequest(params: JSONObject): AppendParametersToDeepLinkingURLRequest {
        val contains = params.optString("contains", "")
        val parametersJson = params.optJSONObject("parameters")
        // Here a missing "parameters" object becomes an empty map rather than null, so
        // AppendParametersToDeepLinkingURLRequest always receives a map.
        val parameters = parametersJson?.let { JsonUtils.toStringMap(it) } ?: emptyMap()
        return AppendParametersToDeepLinkingURLRequest(contains, parameters)
    }

    /**
     * Each coordinate defaults to 0.0 on its own, so a request missing both logs the point (0.0,
     * 0.0) instead of failing.
     */
    private fun parseLogLocationRequest(params: JSONObject): LogLocationRequest {
        return LogLocationRequest(
            latitude = params.optDouble("latitude", 0.0),
            longitude = params.optDouble("longitude", 0.0)
        )
    }

    private fun parseSetAdditionalDataRequest(params: JSONObject): SetAdditionalDataRequest {
        val customDataJson = params.optJSONObject("customData")
        // Falls back to an empty map, so the request never carries null custom data.
        val customData = customDataJson?.let { JsonUtils.toMap(it) } ?: emptyMap()
        return SetAdditionalDataRequest(customData = customData)
    }

    private fun parseSetPartnerDataRequest(params: JSONObject): SetPartnerDataRequest {
        val partnerId = params.optString("partnerId", "")
        val dataJson = params.optJSONObject("data")
        // partnerId defaults to "" and data to an empty map, so {"method":"setPartnerData"} still
        // builds a request.
        val data = dataJson?.let { JsonUtils.toMap(it) } ?: emptyMap()
        return SetPartnerDataRequest(partnerId, data)
    }

    /**
     * All three attribution fields default to "" independently.
     */
    private fun parseSetPreinstallAttributionRequest(params: JSONObject): SetPreinstallAttributionRequest {
        return SetPreinstallAttributionRequest(
            mediaSource = params.optString("mediaSource", ""),
            campaign = params.optString("campaign", ""),
            siteId = params.optString("siteId", "")
        )
    }

    /**
     * The OAID is copied as text, or "" when absent.
     */
    private fun parseSetOaidDataRequest(params: JSONObject): SetOaidDataRequest {
        return SetOaidDataRequest(oaid = params.optString("oaid", ""))
    }

    /**
     * The IMEI is copied as text, or "" when absent.
     */
    private fun parseSetImeiDataRequest(params: JSONObject): SetImeiDataRequest {
        return SetImeiDataRequest(imei = params.optString("imei", ""))
    }

    /**
     * The Android ID is copied as text, or "" when absent.
     */
    private fun parseSetAndroidIdDataRequest(params: JSONObject): SetAndroidIdDataRequest {
        return SetAndroidIdDataRequest(androidId = params.optString("androidId", ""))
    }

    /**
     * Plugin name and version are read as text, each defaulting to "".
     */
    private fun parseSetPluginInfoRequest(params: JSONObject): SetPluginInfoRequest {
        return SetPluginInfoRequest(
            plugin = params.optString("plugin", ""),
            pluginVersion = params.optString("pluginVersion", "")
        )
    }

    /**
     * The three identifying strings default to ""; additionalParameters stays null when missing
     * and goes through JsonUtils.toStringMap like the other user-parameter maps.
     */
    private fun parseValidateAndLogInAppPurchaseRequest(params: JSONObject): ValidateAndLogInAppPurchaseRequest {
        val purchaseType = params.optString("purchaseType", "")
        val purchaseToken = params.optString("purchaseToken", "")
        val productId = params.optString("productId", "")
        val additionalParametersJson = params.optJSONObject("additionalParameters")
        val additionalParameters = additionalParametersJson?.let { JsonUtils.toStringMap(it) }
        return ValidateAndLogInAppPurchaseRequest(purchaseType, purchaseToken, productId, additionalParameters)
    }
}
