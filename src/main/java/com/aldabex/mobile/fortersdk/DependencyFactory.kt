/*
 * Derives alternate hosts for the CONFIG and ALDABEX_API domains from a DNS TXT record: invoke
 * queries it via owner.dnsResolver, decodes the first answer with owner.domainDecoder, splits it
 * on "_DLM_" and keeps the host of the first two parts.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import java.net.URL

internal class DependencyFactory constructor(private val owner: SharedDependencies) :
    () -> Map<ConfigDomain, String> {

    override fun invoke(): Map<ConfigDomain, String> {
        val map = mutableMapOf<ConfigDomain, String>()
        // The DNS server comes from the aldabex.dnsServer system property, with a fixed fallback
        // when that property is unset.
        val record = owner.dnsResolver.queryTXTRecord("app.dns-lookup.example", System.getProperty("aldabex.dnsServer", "1.1.1.1"))
        if (record.isEmpty()) return map

        val dlmStr = owner.domainDecoder.decodeRecord(record[0])
        // Example: " a.example _DLM_ b.example:8443" trims to two parts, so CONFIG becomes
        // a.example and ALDABEX_API b.example; any parts after the second are ignored.
        val urls = dlmStr.split("_DLM_")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        if (urls.size < 2) {
            SDKLogger.e("FTRDomainProvider", "Malformed TXT record: $dlmStr")
            return map
        }

        val configUrl = urls[0]
        // For a part without a scheme, anything from the first ":" on is cut off, so "b:8443" becomes "b".
        val fpcUrl = urls[1].let { if (it.startsWith("http")) it else it.substringBefore(":") }
        val altJscdnUrl =
            if (!configUrl.startsWith("http")) "https://$configUrl" else configUrl
        val altEventServerUrl =
            if (!fpcUrl.startsWith("http")) "https://$fpcUrl" else fpcUrl

        // URL.host drops any port, and a string that URL cannot parse throws out of invoke.
        map[ConfigDomain.CONFIG] = URL(altJscdnUrl).host
        map[ConfigDomain.ALDABEX_API] = URL(altEventServerUrl).host
        return map
    }
}
