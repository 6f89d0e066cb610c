package com.aldabex.mobile.fortersdk

import android.net.Uri
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.network.EndpointOption
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.LazyEndpointOption
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.StaticEndpointOption
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import java.net.URL
import java.util.concurrent.CompletableFuture

/**
 * Fetches the site's remote configuration (a JSON array of features) from the configuration
 * server, falling back to the host that the DNS record names, and remembers which host answered
 * and the pin of its certificate.
 */
object ConfigFetcher {
    /** The configuration server; the aldabex.configUrl system property points it elsewhere, e.g. at a stand-in. */
    private val configUrl: String
        get() = System.getProperty("aldabex.configUrl", "https://config.aldabex.com/v1/config")

    @JvmField
    @Volatile
    var leafCertificatePin: String? = null

    @Volatile
    private var cachedEndpoint: String = ""

    private val networkHelper by lazy {
        NetworkHelper(NetworkConfigProvider(), HttpRestfulClient(AldabexConnectionFactory()))
    }

    /** The host that served the configuration last, or "" before one did. */
    @JvmStatic
    fun getCachedEndpoint(): String = cachedEndpoint

    /**
     * Blocks until the server answers or the retries are spent; a failure gives a configuration
     * that is still PENDING, which stops the SDK.
     */
    @JvmStatic
    fun fetchConfig(siteId: String, mobileUid: String): RemoteConfiguration {
        val url = Uri.parse(configUrl).buildUpon()
            .appendQueryParameter("siteId", siteId)
            .appendQueryParameter("mobileUID", mobileUid)
            .build().toString()
        val response = CompletableFuture<Pair<String?, NetworkResult>>()
        val endpoints = listOf<EndpointOption>(StaticEndpointOption(url), LazyEndpointOption.from { alternativeUrl(url) })
        networkHelper.queueRequest(
            GETSimpleRequest(endpoints, { request, result -> response.complete(request.url to result) }, CertificatePinCallback(this))
        )
        val (answeredUrl, result) = response.get()
        if (!result.isSuccessful) {
            SDKLogger.e("ConfigFetcher", "Failed fetching the remote configuration: ${result.statusCode}")
            return RemoteConfiguration()
        }
        cachedEndpoint = runCatching { URL(answeredUrl).host }.getOrDefault("")
        return RemoteConfiguration(result.responseString)
    }

    private fun alternativeUrl(url: String): String? = runCatching {
        SharedDependencies.getInstance().getAlternativeHost(ConfigDomain.CONFIG)?.let { url.replace(URL(url).host, it) }
    }.getOrNull()
}
