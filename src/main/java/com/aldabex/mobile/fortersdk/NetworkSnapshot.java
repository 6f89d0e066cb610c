/*
 * Builds JSON snapshots of the device's network state from Android platform APIs: per-network link
 * properties and capabilities, interface addresses, traffic counters, saved Wi-Fi configurations,
 * DHCP info and Wi-Fi scan results. getNetworks walks each network the ConnectivityManager reports
 * and hands one shared per-network JSONObject to the add/put helpers, which each write their own
 * keys into it. addressToJson and proxyToJson are the leaf converters the other methods reuse. A
 * caller-supplied JSON config switches optional sections on or off. getNetworks, getTrafficStats,
 * getInterfaces and wifiConfigsToJson catch their failures and return partial or empty results,
 * while putDhcpInfo and putScanResults let JSONException reach the caller.
 */
package com.aldabex.mobile.fortersdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.text.TextUtils;

import com.aldabex.mobile.common.FTRUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility to capture a snapshot of the current networks on the device
 */
public abstract class NetworkSnapshot {

    /**
     * Returns one JSON object per network that yielded at least one key, or an empty array without
     * ACCESS_NETWORK_STATE. The cfg keys read here are dhcpServer (boolean) and trans and caps
     * (arrays of integer constants to test), plus proxy through putProxy. A JSONException discards
     * only the current network, while any other Throwable ends the loop and returns the networks
     * gathered so far.
     */
    public static JSONArray getNetworks(Context context, JSONObject cfg) {
        JSONArray rval = new JSONArray();

        // The permission is checked for this process's own pid and uid, so the result reflects
        // what this app may see.
        if (PackageManager.PERMISSION_GRANTED != context
                .checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid())) {
            return rval;
        }

        try {
            // If no ConnectivityManager is returned, the method skips all work and the array stays
            // empty.
            final ConnectivityManager cm = (ConnectivityManager)
                    ServiceLocator.getSystemServiceOrNull(context.getApplicationContext(),
                            Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);
            if (cm != null) {
                final Network[] networks = cm.getAllNetworks();
                if (!FTRUtils.isEmpty(networks)) {
                    for (Network network : networks) {
                        // This inner try keeps one failing network from discarding those already
                        // added to rval.
                        try {
                            final JSONObject networkJo = new JSONObject();
                            final LinkProperties linkProps = cm.getLinkProperties(network);

                            if (null != linkProps) {
                                // String.valueOf turns a null interface name into the text "null",
                                // so the iface key is still written.
                                networkJo.put("iface", String.valueOf(linkProps.getInterfaceName()));
                                addLinkAddresses(networkJo, linkProps);

                                // The DHCP server address is included only when cfg sets
                                // dhcpServer to true.
                                if (cfg.optBoolean("dhcpServer")) {
                                    final Inet4Address dhcpServerAddress = linkProps.getDhcpServerAddress();
                                    if (dhcpServerAddress != null) {
                                        networkJo.put("dhcp", addressToJson(dhcpServerAddress));
                                    }
                                }

                                putProxy(networkJo, cm, network, linkProps, cfg);

                                putDnsInfo(networkJo, linkProps);
                            }

                            // Capabilities are read even when link properties were null, so such a
                            // network can still carry trans, caps or metered.
                            final NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                            if (null != caps) {
                                // If the trans or caps array is missing from cfg, that key is not
                                // written at all, whereas an array with no matches writes an empty
                                // JSON array.
                                final JSONArray transports = cfg.optJSONArray("trans");
                                if (transports != null) {
                                    addTransports(networkJo, caps, transports);
                                }

                                final JSONArray capabilities = cfg.optJSONArray("caps");
                                if (capabilities != null) {
                                    putCapabilities(networkJo, caps, capabilities);
                                }
                            }

                            if (null != network && network.equals(cm.getActiveNetwork())) {
                                networkJo.put("active", true);
                            }

                            // A network with null link properties, null capabilities and not
                            // active leaves networkJo empty, and this check drops it.
                            if (networkJo.length() > 0) {
                                rval.put(networkJo);
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // do nothing
        }

        return rval;
    }

    /**
     * Prefers the proxy from LinkProperties. Only when that is null, network is non-null and
     * cfg.proxy.useRef is true does it call getProxyForNetwork through reflection. If the method
     * cannot be found or the call fails, the proxy key is left unset. A JSONException from the
     * first branch still propagates to getNetworks.
     */
    public static void putProxy(JSONObject networkJo, ConnectivityManager cm, Network network,
                                LinkProperties linkProps, JSONObject cfg) throws JSONException {
        final ProxyInfo proxy = linkProps.getHttpProxy();
        if (proxy != null) {
            networkJo.put("proxy", proxyToJson(proxy));
        } else if (network != null && cfg.optJSONObject("proxy") != null && cfg.optJSONObject("proxy").optBoolean("useRef")) {
            // fall back to the hidden per-network proxy lookup
            try {
                final Method m = ConnectivityManager.class.getMethod("getProxyForNetwork", Network.class);
                final Object o = m.invoke(cm, network);
                // The instanceof test also rejects a null return, so no proxy key is written in
                // that case.
                if (o instanceof ProxyInfo) {
                    networkJo.put("proxy", proxyToJson((ProxyInfo) o));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Writes dns, privateDnsActive, privateDnsName and domains, each only when there is something
     * to report. A missing key therefore means no servers, private DNS inactive, or no name or
     * domains.
     */
    public static void putDnsInfo(JSONObject networkJo, LinkProperties linkProps) throws JSONException {
        final List<InetAddress> dnsServers = linkProps.getDnsServers();
        if (!FTRUtils.isEmpty(dnsServers)) {
            final JSONArray servers = new JSONArray();
            for (InetAddress server : dnsServers) {
                // Null server entries are skipped, and if every entry is null no dns key is
                // written.
                if (null != server) {
                    servers.put(addressToJson(server));
                }
            }
            if (servers.length() > 0) {
                networkJo.put("dns", servers);
            }
        }

        // Only true is written. An inactive private DNS leaves the key absent instead of writing
        // false.
        if (linkProps.isPrivateDnsActive()) {
            networkJo.put("privateDnsActive", true);
        }

        final String privateDnsServerName = linkProps.getPrivateDnsServerName();
        if (!TextUtils.isEmpty(privateDnsServerName)) {
            networkJo.put("privateDnsName", privateDnsServerName);
        }

        final String domains = linkProps.getDomains();
        if (!TextUtils.isEmpty(domains)) {
            networkJo.put("domains", domains);
        }
    }

    /**
     * Tests each integer from the config array against the network and lists the ones it has, in
     * config order and repeating duplicates, under caps; the array is written even when empty.
     * Non-integer entries become -1 through optInt and are skipped. metered is written only when
     * the config lists NET_CAPABILITY_NOT_METERED: with config [NOT_METERED] on a network lacking
     * it, caps is [] and metered is true.
     */
    public static void putCapabilities(JSONObject networkJo, NetworkCapabilities caps,
                                       JSONArray capabilities) throws JSONException {
        final JSONArray capArr = new JSONArray();
        Boolean metered = null;

        for (int i = 0; i < capabilities.length(); ++i) {
            final int iCap = capabilities.optInt(i, -1);
            if (NetworkCapabilities.NET_CAPABILITY_NOT_METERED == iCap) {
                // metered is the opposite of not metered
                metered = !caps.hasCapability(iCap);
            }
            if (iCap != -1 && caps.hasCapability(iCap)) {
                capArr.put(iCap);
            }
        }

        networkJo.put("caps", capArr);

        if (null != metered) {
            networkJo.put("metered", metered);
        }
    }

    /**
     * Same scheme as putCapabilities but for transports. Non-integer config entries read as -1 and
     * are skipped, matching transports are listed in config order, and trans is always written,
     * possibly as an empty array.
     */
    public static void addTransports(JSONObject networkJo, NetworkCapabilities caps,
                                     JSONArray transports) throws JSONException {
        final JSONArray trans = new JSONArray();

        for (int i = 0; i < transports.length(); ++i) {
            final int iTrans = transports.optInt(i, -1);
            if (iTrans != -1 && caps.hasTransport(iTrans)) {
                trans.put(iTrans);
            }
        }

        networkJo.put("trans", trans);
    }

    /**
     * Only the address part of each LinkAddress is kept, so prefix lengths are dropped. The addrs
     * key appears only when at least one non-null address exists.
     */
    public static void addLinkAddresses(JSONObject networkJo, LinkProperties linkProps) throws JSONException {
        final List<LinkAddress> linkAddresses = linkProps.getLinkAddresses();
        if (!FTRUtils.isEmpty(linkAddresses)) {
            final JSONArray addrs = new JSONArray();
            for (LinkAddress addr : linkAddresses) {
                if (null == addr) {
                    continue;
                }

                final InetAddress address = addr.getAddress();
                if (null != address) {
                    addrs.put(addressToJson(address));
                }
            }
            if (addrs.length() > 0) {
                networkJo.put("addrs", addrs);
            }
        }
    }

    /**
     * TrafficStats reports byte counts since boot, or TrafficStats.UNSUPPORTED where the device
     * does not support them. If one call throws, the keys already put stay and the later ones are
     * missing.
     */
    public static JSONObject getTrafficStats() {
        final JSONObject rval = new JSONObject();

        try {
            rval.put("mobileTx", TrafficStats.getMobileTxBytes());
            rval.put("mobileRx", TrafficStats.getMobileRxBytes());
            rval.put("totalTx", TrafficStats.getTotalTxBytes());
            rval.put("totalRx", TrafficStats.getTotalRxBytes());
        } catch (Throwable ignored) {
            // do nothing
        }

        return rval;
    }

    /**
     * Returns an object keyed by interface display name, each value holding addrs. Interfaces
     * without addresses, with an empty name, or whose only addresses are loopback are omitted. A
     * repeated display name overwrites the earlier entry.
     */
    public static JSONObject getInterfaces() {
        final JSONObject rval = new JSONObject();

        try {
            final Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();

            if (nis.hasMoreElements()) {
                while (nis.hasMoreElements()) {
                    // A JSONException skips only this interface; any other Throwable ends
                    // enumeration and returns what was collected.
                    try {
                        final NetworkInterface networkInterface = nis.nextElement();

                        final List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
                        if (FTRUtils.isEmpty(addresses)) {
                            continue;
                        }

                        final String name = networkInterface.getDisplayName();
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        }

                        final JSONObject iface = new JSONObject();
                        final JSONArray addrs = new JSONArray();

                        for (InterfaceAddress address : addresses) {
                            final InetAddress inetAddress = address.getAddress();
                            // Loopback addresses are filtered per address, so an interface with
                            // both loopback and other addresses keeps only the others.
                            if (null != inetAddress && !inetAddress.isLoopbackAddress()) {
                                addrs.put(addressToJson(inetAddress));
                            }
                        }
                        if (addrs.length() > 0) {
                            iface.put("addrs", addrs);
                            rval.put(name, iface);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            //do nothing
        }
        return rval;
    }

    /**
     * Produces {addr} plus hostname when the canonical name differs from the address literal.
     * getCanonicalHostName may do a reverse DNS lookup, so this can block on the network. When the
     * lookup fails it returns the literal, and hostname is then left out.
     */
    public static JSONObject addressToJson(InetAddress inetAddress) {
        final JSONObject addr = new JSONObject();

        try {
            final String addrStr = inetAddress.getHostAddress();
            final String hostName = inetAddress.getCanonicalHostName();
            if (!TextUtils.equals(hostName, addrStr)) {
                addr.put("hostname", hostName);
            }
            String address;
            if (inetAddress instanceof Inet6Address) {
                // strip the IPv6 scope id
                final int iLastPercent = null == addrStr ? 0 : addrStr.indexOf('%');
                address = iLastPercent > 0 ? addrStr.substring(0, iLastPercent) : addrStr;
            } else {
                address = addrStr;
            }
            addr.put("addr", address);
        } catch (JSONException e) {
            // ignored
        }

        return addr;
    }

    /**
     * Host and port are always put. The exclusion list keeps only non-empty entries and is omitted
     * when none remain. JSONException is passed to the caller.
     */
    public static JSONObject proxyToJson(ProxyInfo proxyInfo) throws JSONException {
        final JSONObject proxy = new JSONObject();

        proxy.put("host", proxyInfo.getHost());
        proxy.put("port", proxyInfo.getPort());

        final String[] exclusions = proxyInfo.getExclusionList();
        if (!FTRUtils.isEmpty(exclusions)) {
            final JSONArray exclusionList = new JSONArray();
            for (String s : exclusions) {
                if (!TextUtils.isEmpty(s)) {
                    exclusionList.put(s);
                }
            }
            if (exclusionList.length() > 0) {
                proxy.put("exclusionList", exclusionList);
            }
        }

        return proxy;
    }

    /**
     * Take a list of WiFi configurations and convert it to a JSON array
     */
    public static JSONArray wifiConfigsToJson(List<WifiConfiguration> configs, JSONObject cfg) {
        // Builds one object per non-null configuration, in list order; a null list makes the
        // for-each throw. cfg.useRef defaults to true, so the reflective fields are read unless
        // the caller passes false.
        final JSONArray rval = new JSONArray();

        for (WifiConfiguration config : configs) {
            if (config == null) {
                continue;
            }
            try {
                final JSONObject wifi = new JSONObject();

                String ssid = config.SSID;
                // UTF-8 SSIDs are stored wrapped in double quotes, so "\"Home\"" becomes Home; an
                // unquoted value is kept as it is.
                if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }

                wifi.put("ssid", ssid);

                if (config.hiddenSSID) {
                    wifi.put("hidden", true);
                }

                final WifiEnterpriseConfig enterpriseConfig = config.enterpriseConfig;
                // enterprise is always written, and it is false when there is no enterprise config
                // or its EAP method is NONE.
                wifi.put("enterprise",
                        enterpriseConfig != null && enterpriseConfig.getEapMethod() != WifiEnterpriseConfig.Eap.NONE);

                final ProxyInfo proxy = config.getHttpProxy();
                if (proxy != null) {
                    wifi.put("proxy", proxyToJson(proxy));
                }

                final JSONArray security = new JSONArray();
                // Bit i of allowedKeyManagement matches KeyMgmt.strings[i], so the security names
                // come out in bit order.
                for (int i = 0; i < WifiConfiguration.KeyMgmt.strings.length; ++i) {
                    if (config.allowedKeyManagement.get(i)) {
                        security.put(WifiConfiguration.KeyMgmt.strings[i]);
                    }
                }
                wifi.put("security", security);

                // Each field sits in its own try, so a missing or inaccessible field drops only
                // its own key. getField finds public fields only.
                if (cfg.optBoolean("useRef", true)) {
                    // hidden WifiConfiguration fields are read via reflection
                    try {
                        Field creatorName = WifiConfiguration.class.getField("creatorName");
                        String value = (String) creatorName.get(config);
                        // The creator is skipped when it is empty, the literal text "null", or the
                        // system uid string shown here.
                        if (!TextUtils.isEmpty(value) && !"android.uid.system:1000".equals(value) && !"null".equals(value)) {
                            wifi.put("creator", value);
                        }
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field lastUpdateName = WifiConfiguration.class.getField("lastUpdateName");
                        String value = (String) lastUpdateName.get(config);
                        // Same filtering as for creator, applied to the last updater.
                        if (!TextUtils.isEmpty(value) && !"android.uid.system:1000".equals(value) && !"null".equals(value)) {
                            wifi.put("modifier", value);
                        }
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field trusted = WifiConfiguration.class.getField("trusted");
                        wifi.put("trusted", trusted.getBoolean(config));
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field validatedInternetAccess = WifiConfiguration.class.getField("validatedInternetAccess");
                        wifi.put("validated", validatedInternetAccess.getBoolean(config));
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field dhcpServer = WifiConfiguration.class.getField("dhcpServer");
                        String value = (String) dhcpServer.get(config);
                        if (!TextUtils.isEmpty(value)) {
                            wifi.put("dhcpServer", value);
                        }
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field numAssociation = WifiConfiguration.class.getField("numAssociation");
                        wifi.put("assocs", numAssociation.getInt(config));
                    } catch (Throwable ignore) {
                    }

                    try {
                        Field meteredHint = WifiConfiguration.class.getField("meteredHint");
                        wifi.put("metered", meteredHint.getBoolean(config));
                    } catch (Throwable ignore) {
                    }
                }

                rval.put(wifi);
            } catch (JSONException ignored) {
                // do nothing
            }
        }

        return rval;
    }

    /**
     * The integer addresses from DhcpInfo are converted to strings with FTRUtils.ipIntToString,
     * and leaseDuration is stored as the raw int. No dhcp key is added when getDhcpInfo returns
     * null.
     */
    public static void putDhcpInfo(WifiManager wifiManager, JSONObject deviceJo) throws JSONException {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            JSONObject dhcpJo = new JSONObject();
            dhcpJo.put("ipAddr", FTRUtils.ipIntToString(dhcpInfo.ipAddress));
            dhcpJo.put("gw", FTRUtils.ipIntToString(dhcpInfo.gateway));
            dhcpJo.put("nm", FTRUtils.ipIntToString(dhcpInfo.netmask));
            dhcpJo.put("dns1", FTRUtils.ipIntToString(dhcpInfo.dns1));
            dhcpJo.put("dns2", FTRUtils.ipIntToString(dhcpInfo.dns2));
            dhcpJo.put("dhcpAddr", FTRUtils.ipIntToString(dhcpInfo.serverAddress));
            dhcpJo.put("leaseDur", dhcpInfo.leaseDuration);
            deviceJo.put("dhcp", dhcpJo);
        }
    }

    /**
     * Runs only with ACCESS_FINE_LOCATION. Without it, or with no scan results, deviceJo is left
     * unchanged. An entry that fails to serialise is dropped, so scanResults can be an empty array
     * when every entry is null or fails.
     */
    public static void putScanResults(JSONObject deviceJo, WifiManager wifiManager, Context context) throws JSONException {
        if (PackageManager.PERMISSION_GRANTED == context
                .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())) {
            final List<ScanResult> scans = wifiManager.getScanResults();
            if (FTRUtils.isEmpty(scans)) {
                return;
            }
            final JSONArray scanArray = new JSONArray();
            for (ScanResult scan : scans) {
                if (null == scan) {
                    continue;
                }
                try {
                    final JSONObject scanJo = new JSONObject();
                    scanJo.put("ssid", scan.SSID);
                    scanJo.put("caps", scan.capabilities);
                    final CharSequence venueName = scan.venueName;
                    // venueName is added only when it is non-empty.
                    if (!TextUtils.isEmpty(venueName)) {
                        scanJo.put("venueName", venueName);
                    }
                    scanArray.put(scanJo);
                } catch (JSONException ignored) {
                }
            }
            deviceJo.put("scanResults", scanArray);
        }
    }
}
