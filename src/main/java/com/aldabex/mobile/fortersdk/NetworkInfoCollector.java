/*
 * Reads network facts from Android system services into JSON or string results: saved Wi-Fi
 * configurations with per-network details and totals, the system proxy, whether the active network
 * is metered, and whether a usable connection exists. Each method fetches its service through
 * ServiceLocator.getSystemServiceOrNull and treats a null service as no data.
 * getWifiConfigurations, getMeteredState and isConnected catch their failures and return an empty
 * or partial JSONObject, "N/A" or false. getSystemProxy tries the public default-proxy API first
 * and falls back to a hidden method, passing that result to parseLegacyProxy.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;

import com.aldabex.mobile.common.FTRUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NetworkInfoCollector {
  /**
   * Helper function that returns information about the states of the Wifi configurations on the device.
   * Since private values can only be accessed via reflection, but may not exist or change between android versions,
   * only add them if they exist.
   *
   * @param applicationContext Application context.
   * @return JSONObject with the configured networks and summary counters over them.
   */
  public static JSONObject getWifiConfigurations(Context applicationContext) {
    // Returned as-is when anything fails, so callers may get an empty object or one with only some
    // keys set.
    JSONObject wifiConfigurations = new JSONObject();
    try {
      WifiManager wifiManager = (WifiManager) ServiceLocator.getSystemServiceOrNull(applicationContext.getApplicationContext(), Context.WIFI_SERVICE, WifiManager.class);
      // Without a Wi-Fi service the result has neither the networks array nor the counters.
      if (wifiManager == null) {
        return wifiConfigurations;
      }
      // May be null; the counters are then still written, all as zero.
      List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
      JSONArray networks = new JSONArray();
      // The array is attached before it is filled, so entries added before a later failure still
      // appear in the result.
      wifiConfigurations.put("networks", networks);
      int validatedNetwork = 0;
      int hidden = 0;
      int enterprise = 0;
      int custom = 0;
      int association = 0;
      int meteredHint = 0;
      // Each optional field is looked up once, before the loop. A missing field stays null and
      // that detail is skipped for every network.
      if (wifiConfigList != null) {
        Field tmpCreator = null;
        try {
          // getField only finds public fields, so a failed lookup is ignored rather than aborting
          // the scan.
          tmpCreator = WifiConfiguration.class.getField("creatorName");
        } catch (Throwable e) {
        }
        Field lastModifier = null;
        try {
          lastModifier = WifiConfiguration.class.getField("lastUpdateName");
        } catch (Throwable e) {
        }
        Field validated = null;
        try {
          validated = WifiConfiguration.class.getField("validatedInternetAccess");
        } catch (Throwable e) {
        }
        Field totalAssociation = null;
        try {
          totalAssociation = WifiConfiguration.class.getField("numAssociation");
        } catch (Throwable e) {
        }
        Field isMetered = null;
        try {
          isMetered = WifiConfiguration.class.getField("meteredHint");
        } catch (Throwable e) {
        }
        Iterator<WifiConfiguration> configIterator = wifiConfigList.iterator();
        while (configIterator.hasNext()) {
          WifiConfiguration config = configIterator.next();
          JSONObject network = new JSONObject();
          network.put("ssid", config.SSID);
          if (config.hiddenSSID) {
            hidden = hidden + 1;
            network.put("hidden", true);
          }
          WifiEnterpriseConfig enterpriseConfig = config.enterpriseConfig;
          // An EAP method of -1 counts as not enterprise.
          if (enterpriseConfig != null && enterpriseConfig.getEapMethod() != -1) {
            enterprise = enterprise + 1;
            network.put("enterprise", true);
          }
          ProxyInfo proxy = config.getHttpProxy();
          if (proxy != null) {
            String host = proxy.getHost();
            Integer port = proxy.getPort();
            String exclusionList = "";
            if (proxy.getExclusionList() != null) {
              exclusionList = FTRUtils.join(proxy.getExclusionList(), ',');
            }
            List<Serializable> proxyTuple = Arrays.asList(new Serializable[] { host, port, exclusionList });
            network.put("proxy", new JSONArray(proxyTuple));
          }
          boolean hasCreator = false;
          if (tmpCreator != null) {
            try {
              String creator = (String) tmpCreator.get(config);
              // A null value, the literal string "null" or the system-uid name all count as no
              // creator. Any other value is recorded and counts the network as custom.
              if (creator != null && !"null".equals(creator) && !"android.uid.system:1000".equals(creator)) {
                hasCreator = true;
                custom = custom + 1;
              } else {
                creator = null;
              }
              // Putting a null value removes the key in org.json, so a network without a real
              // creator gets no creator key.
              network.put("creator", creator);
            } catch (Throwable e) {
            }
          }
          if (lastModifier != null) {
            try {
              String lastModified = (String) lastModifier.get(config);
              // Same filter as for creator. A real modifier counts as custom only when the creator
              // did not already, so each network adds at most one to custom.
              if (lastModified == null || "null".equals(lastModified) || "android.uid.system:1000".equals(lastModified)) {
                lastModified = null;
              } else if (!hasCreator) {
                custom = custom + 1;
              }
              network.put("lastModifier", lastModified);
            } catch (Throwable e) {
            }
          }
          if (validated != null) {
            try {
              boolean isValidated = validated.getBoolean(config);
              network.put("validated", isValidated);
              if (isValidated) {
                validatedNetwork = validatedNetwork + 1;
              }
            } catch (Throwable e) {
            }
          }
          JSONArray securityProtocol = new JSONArray();
          // Maps each set bit of allowedKeyManagement to the name at the same index in
          // KeyMgmt.strings. With bits 1 and 2 set, strings[1] and strings[2] are added in that
          // order.
          for (int i = 0; i < WifiConfiguration.KeyMgmt.strings.length; i++) {
            if (config.allowedKeyManagement.get(i)) {
              securityProtocol.put(WifiConfiguration.KeyMgmt.strings[i]);
            }
          }
          network.put("security", securityProtocol);
          if (totalAssociation != null) {
            try {
              // The total is the sum of per-network counts, so 3 and 5 give 8.
              int currentAssociation = totalAssociation.getInt(config);
              association = association + currentAssociation;
              network.put("associations", currentAssociation);
            } catch (Throwable e) {
            }
          }
          // The try also covers the null check, so a failed read only leaves meteredHint out for
          // this network.
          try {
            if (isMetered != null) {
              if (isMetered.getBoolean(config)) {
                meteredHint = meteredHint + 1;
                network.put("meteredHint", true);
              }
            }
          } catch (Throwable e) {
          }
          // Skipped only if an unguarded step above throws, which ends the whole scan through the
          // outer catch.
          networks.put(network);
        }
      }
      // Totals are written only after the loop finishes, so a mid-scan failure leaves all of them
      // out.
      wifiConfigurations.put("validatedNetwork", validatedNetwork);
      wifiConfigurations.put("hidden", hidden);
      wifiConfigurations.put("enterprise", enterprise);
      wifiConfigurations.put("custom", custom);
      wifiConfigurations.put("meteredHint", meteredHint);
      wifiConfigurations.put("associations", association);
    } catch (Throwable e) {
    }
    return wifiConfigurations;
  }

  public static String[] getSystemProxy(Context context) {
    // Result is [host, port as text, comma-joined exclusions], or null when there is no service or
    // no proxy is found.
    String[] proxyConfig = null;
    ConnectivityManager connectivityService = (ConnectivityManager) ServiceLocator.getSystemServiceOrNull(context, Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);
    if (connectivityService != null) {
      try {
        ProxyInfo proxyInfo = connectivityService.getDefaultProxy();
        // A null default proxy falls through to the reflective lookup below.
        if (proxyInfo != null) {
          proxyConfig = new String[3];
          proxyConfig[0] = proxyInfo.getHost();
          proxyConfig[1] = String.valueOf(proxyInfo.getPort());
          String exclusionList = "";
          if (proxyInfo.getExclusionList() != null) {
            exclusionList = FTRUtils.join(proxyInfo.getExclusionList(), ',');
          }
          proxyConfig[2] = exclusionList;
          return proxyConfig;
        }
      } catch (Exception e) {
      }
      // Also reached after any exception from the public API.
      try {
        // Fall back to the hidden getProxy() method through reflection
        Object proxyProperties = ConnectivityManager.class.getMethod("getProxy").invoke(connectivityService);
        if (proxyProperties != null) {
          return parseLegacyProxy(proxyProperties);
        }
      } catch (Throwable th) {
      }
    }
    // Also the result when both lookups fail or the hidden method returns null.
    return null;
  }

  /**
   * Returns "true" or "false" as text for the active network, or "N/A" when the service is missing
   * or the query throws.
   */
  public static String getMeteredState(Context context) {
    try {
      ConnectivityManager connectivityService = (ConnectivityManager) ServiceLocator.getSystemServiceOrNull(context, Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);
      if (connectivityService == null) {
        return "N/A";
      }
      return String.valueOf(connectivityService.isActiveNetworkMetered());
    } catch (Exception ignored) {
      return "N/A";
    }
  }

  /**
   * True only for a network with internet capability over cellular, Wi-Fi or Ethernet transport.
   * Missing service, no connected network or any exception all give false.
   */
  public static boolean isConnected(Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager)
              ServiceLocator.getSystemServiceOrNull(
                      context, Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);

      if (cm == null) return false;

      Network network = cm.getActiveNetwork();

      // Prefer the capabilities of the active network
      if (network != null) {
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        if (caps != null) {
          // When capabilities are available their answer is final. The legacy check runs only when
          // there is no active network or it has no capabilities.
          return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                  && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                  || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                  || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
      }

      // Fall back to the legacy active network info
      NetworkInfo activeInfo = cm.getActiveNetworkInfo();
      if (activeInfo != null && activeInfo.isConnected()) {
        return activeInfo.getType() == ConnectivityManager.TYPE_MOBILE
                || activeInfo.getType() == ConnectivityManager.TYPE_WIFI
                || activeInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
      }

    } catch (Exception ignored) {}
    return false;
  }

  /**
   * Reads host, port and exclusion list from the hidden ProxyProperties object by reflection and
   * returns null when the host is null. Reflection failures propagate, and getSystemProxy catches
   * them.
   */
  public static String[] parseLegacyProxy(Object proxyProperties) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    String[] proxyConfig = new String[3];
    Class<?> proxyPropertiesClass = Class.forName("android.net.ProxyProperties");
    proxyConfig[0] = (String) proxyPropertiesClass.getMethod("getHost").invoke(proxyProperties, new Object[0]);
    // String.valueOf turns a null port result into the text "null".
    proxyConfig[1] = String.valueOf(proxyPropertiesClass.getMethod("getPort").invoke(proxyProperties, new Object[0]));
    // Unlike the public-API path, the exclusion list is kept as the object's raw string, which may
    // be null.
    proxyConfig[2] = (String) proxyPropertiesClass.getMethod("getExclusionList").invoke(proxyProperties, new Object[0]);
    if (proxyConfig[0] != null) {
      return proxyConfig;
    }
    return null;
  }
}
