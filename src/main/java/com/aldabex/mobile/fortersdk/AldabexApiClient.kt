/*
 * Builds, signs and queues SDK event requests. trackEvent turns an event into a JSON payload with
 * buildEventJson, which also refreshes the configuration snapshot. It then serializes the payload
 * once, derives signed headers from that string and hands everything to sendEvent. sendEvent uses
 * the snapshot to choose a compressed or plain body and GET or POST, pairs the primary URL with an
 * alternative-host URL, adds default and per-event headers, and queues the request through
 * networkHelper. compressEventData and sendEvent read the snapshot with !!, so a non-null
 * configuration must already be stored, or sendEvent returns false.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.util.Base64

import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.aldabex.mobile.auth.FTRMobileAuthenticator
import com.aldabex.mobile.common.FTRUtils
import com.aldabex.mobile.common.LZString
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.network.EndpointOption
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.INetworkResponseListener
import com.aldabex.mobile.common.network.LazyEndpointOption
import com.aldabex.mobile.common.network.MissingDNSRecordException
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.StaticEndpointOption
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.common.network.requests.POSTBodyRequest
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.newrelic.agent.android.instrumentation.Instrumented

import java.net.IDN
import java.net.URL
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Sends SDK events. The configuration is snapshotted from AldabexClient when default headers are
 * built and again for each payload.
 */
@Instrumented
class AldabexApiClient(
    context: Context,
    @JvmField internal val networkHelper: NetworkHelper,
) {
    /**
     * Latest configuration snapshot, overwritten by initDefaultHeaders and buildEventJson and read
     * by compressEventData and sendEvent.
     */
    private var configuration: AldabexSDKConfiguration? = null
    internal var defaultHeaders: HashMap<String, String>? = null
    /**
     * Response callback handed to every request built by sendEvent; it is constructed with this
     * client.
     */
    private val clientAdapter = NetworkResponseForwarder(this)
    private val requestInterceptors = ArrayList<RequestLogger>()
    @JvmField internal val eventInterceptors = ArrayList<INetworkResponseListener>()

    constructor(context: Context) : this(
        context = context,
        networkHelper = NetworkHelper(NetworkConfigProvider(), HttpRestfulClient(AldabexConnectionFactory())),
    )

    init {
        context.applicationContext
        // Runs during construction, so the default headers reflect whatever configuration
        // AldabexClient holds at that moment; later changes reach them only if this is called
        // again.
        initDefaultHeaders()
        requestInterceptors.add(RequestLogger())
        eventInterceptors.add(LoggingResponseListener())
        eventInterceptors.add(ApiRequestStatusListener())
    }

    private val dnsResolver = SharedDependencies.getInstance()

    companion object {
        // Process-wide mutable settings shared by every instance; trackEvent reads baseUrl at call
        // time, so the empty default gives a URL that starts with a slash.
        var baseUrl: String = ""
        var pathPrefix: String = ""
        var eventHeaderUrl: String = ""

        // Synchronized on the companion, so only one thread signs at a time. Headers are added
        // only when an authenticator exists and attestation is enabled; otherwise the map is left
        // untouched.
        @Synchronized
        fun signEvent(eventBody: String, headers: HashMap<String, String>) {
            val authenticator = FTRMobileAuthenticator.getInstance() ?: return
            try {
                if (!authenticator.isAttestationEnabled) {
                    return
                }

                val signer = authenticator.signature
                if (signer != null) {
                    // Signs the UTF-8 bytes of eventBody; NO_WRAP keeps the Base64 value on one
                    // line, as an HTTP header value needs.
                    val signature = signer.sign(eventBody.toByteArray())
                    if (signature != null) {
                        headers["x-aldabex-event-sig"] = Base64.encodeToString(signature, Base64.NO_WRAP)
                    }
                }

                val certificate = authenticator.certificate
                if (certificate != null) {
                    headers["x-aldabex-client-cert"] = Base64.encodeToString(
                        certificate.encoded,
                        Base64.NO_WRAP
                    )
                }
            } catch (ex: Exception) {
                // Only signing and certificate failures are handled here; anything else reaches the caller.
                if (ex !is CertificateException && ex !is KeyStoreException && ex !is NoSuchAlgorithmException &&
                    ex !is InvalidKeyException && ex !is UnrecoverableKeyException && ex !is SignatureException &&
                    ex !is FTRMobileAuthenticationError.InvalidCertificate
                ) {
                    throw ex
                }
                // After a handled failure the authenticator is reset and the error logged; the
                // event still goes out without whichever headers were not yet added.
                authenticator.cleanup()
                SDKLogger.e("AldabexAPIClient", "Failed to sign event: ", ex, true)
            }
        }

        // Any failure, including an exception rethrown by signEvent, is logged and the headers
        // gathered so far are returned; if getCachedEndpoint throws, the map comes back empty.
        fun buildEventHeaders(eventJson: String): HashMap<String, String> {
            val headers = HashMap<String, String>()
            return try {
                headers["x-aldabex-concert"] = ConfigFetcher.getCachedEndpoint()
                signEvent(eventJson, headers)
                headers
            } catch (t: Throwable) {
                SDKLogger.e("AldabexAPIClient", "Failed to append event headers: ", t)
                headers
            }
        }

        // True when the host fails STD3 conversion; for example a host containing a space throws
        // and gives true, while a plain ASCII name gives false.
        fun isInvalidHost(host: String): Boolean {
            return try {
                IDN.toASCII(host, IDN.USE_STD3_ASCII_RULES)
                false
            } catch (_: Exception) {
                true
            }
        }
    }

    fun getAlternativeUrl(originalUrl: String): String? {
        return try {
            val host = URL(originalUrl).host
            val cname = dnsResolver.getAlternativeHost(ConfigDomain.ALDABEX_API)
                ?: throw MissingDNSRecordException("No alternative host found for domain: ${ConfigDomain.ALDABEX_API}")
            if (FTRUtils.isEmpty(cname)) {
                null
            } else {
                originalUrl.replace(host, cname)
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Logging errors are caught so they cannot stop the request from being queued.
     */
    fun dispatchRequest(request: BaseNetworkRequest) {
        try {
            for (interceptor in requestInterceptors) {
                interceptor?.let { RequestLogger.logRequest(request) }
            }
        } catch (ex: Throwable) {
            SDKLogger.e("AldabexAPIClient", "Could not intercept request. Ex: ${ex.message}")
        }
        networkHelper.queueRequest(request)
    }

    /**
     * Reads AldabexClient's configuration under its lock and stores it for compressEventData and
     * sendEvent. A JSONException stops adding fields, but the partly filled payload is still
     * returned; sentTS is epoch milliseconds as a string.
     */
    fun buildEventJson(event: BaseEvent): JSONObject {
        val payload = event.toEnvelope()
        try {
            val client = AldabexClient.getInstance()
            val config = synchronized(client) { client.configuration }
            configuration = config
            if (config != null) {
                payload.put("mobileUID", FTRUtils.toJsonNullable(config.mobileUid))
                payload.put("accountID", FTRUtils.toJsonNullable(config.currentAccountId))
            }
            payload.put("sessionToken", FTRUtils.toJsonNullable(ComponentLocator.get().value))
            payload.put("sentTS", java.lang.Long.toString(System.currentTimeMillis()))
        } catch (_: JSONException) {
            // Ignore.
        }
        return payload
    }

    /**
     * The signature is SHA-1 over siteId followed by the compressed length: siteId s1 with a
     * 42-character result hashes "s142". Any failure, including a null configuration, returns
     * null.
     */
    fun compressEventData(payload: String): JSONObject? {
        return try {
            val wrapper = JSONObject()
            val compressed = LZString.compressToEncodedURIComponent(payload)
            wrapper.put("data", compressed)
            wrapper.put("type", "enc")
            wrapper.put("signature", FTRUtils.getSHA1Hash(configuration!!.siteId + compressed.length))
            wrapper.put("mobileUID", FTRUtils.toJsonNullable(configuration!!.mobileUid))
            wrapper
        } catch (ex: Exception) {
            SDKLogger.e("AldabexAPIClient", "Failed to compress event data", ex)
            null
        }
    }

    fun sendEvent(
        eventType: String,
        eventUrl: String,
        payload: JSONObject,
        payloadJson: String,
        extraHeaders: HashMap<String, String>?
    ): Boolean {
        return try {
            // A null from compressEventData makes the body fall back to the uncompressed JSON
            // object.
            val compressed = if (configuration!!.shouldCompressEvents()) {
                compressEventData(payloadJson)
            } else {
                null
            }

            val body = compressed ?: payload
            // The primary URL is listed first and the alternative host second; the DNS lookup and,
            // for GET, the query-string encoding of the body are wrapped in lambdas rather than
            // computed here.
            val endpoints = if (configuration!!.shouldForceGETRequests()) {
                listOf<EndpointOption>(
                    LazyEndpointOption.from {
                        FTRUtils.addJSONObjectToURLAsQueryString(eventUrl, body)
                    },
                    LazyEndpointOption.from {
                        getAlternativeUrl(eventUrl)?.let { alternative ->
                            FTRUtils.addJSONObjectToURLAsQueryString(alternative, body)
                        }
                    }
                )
            } else {
                listOf<EndpointOption>(
                    StaticEndpointOption(eventUrl),
                    LazyEndpointOption.from { getAlternativeUrl(eventUrl) }
                )
            }

            val request = if (configuration!!.shouldForceGETRequests()) {
                GETSimpleRequest(endpoints, clientAdapter)
            } else {
                POSTBodyRequest(endpoints, body, clientAdapter)
            }

            defaultHeaders?.let { request.addHeaders(it) }
            if (extraHeaders != null) {
                request.addHeaders(extraHeaders)
            }

            dispatchRequest(request)
            // True means only that the request was queued; any exception, including a null
            // configuration, gives false.
            true
        } catch (ex: Throwable) {
            false
        }
    }

    /**
     * Without a configuration an empty map is stored, so defaultHeaders is non-null after this
     * call.
     */
    fun initDefaultHeaders() {
        val headers = HashMap<String, String>()
        val client = AldabexClient.getInstance()
        val config = synchronized(client) { client.configuration }
        configuration = config
        if (config != null) {
            headers["User-agent"] = config.defaultUserAgent
            headers["x-aldabex-siteid"] = config.siteId
            headers["x-aldabex-nativeapp"] = SdkVersionInfo.getSdkVersion()
            headers["x-aldabex-platform"] = "mobile"
        }
        defaultHeaders = headers
    }

    /**
     * localTime is added before serialization, so it is part of the string that is signed and,
     * when compression is on, compressed.
     */
    fun trackEvent(event: BaseEvent) {
        val eventType = event.eventType.endpoint
        val payload = buildEventJson(event)
        val baseUrl = Companion.baseUrl + "/" + FrameTypeNames.typeName(1).lowercase(Locale.getDefault())
        try {
            payload.put("localTime", DeviceInfoUtils.getLocalTimeString())
        } catch (_: JSONException) {
            // Ignore.
        }
        val payloadJson = payload.toString()
        val headers = buildEventHeaders(payloadJson)
        sendEvent(eventType, baseUrl, payload, payloadJson, headers)
    }
}
