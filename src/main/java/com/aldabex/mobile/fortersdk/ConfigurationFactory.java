/*
 * Builds the SDK configuration from a site ID, mobile UID and account ID, and adds the device user
 * agent.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

public abstract class ConfigurationFactory {

    public static AldabexSDKConfiguration createConfiguration(String siteId, String mobileUid, String currentAccountId) {
        // A null or empty site ID is reported as an error event, but the build continues with that
        // value.
        if (siteId == null || siteId.equals("")) {
            String desc = "Tried to generate SDKConf without site ID. " +
                    "mobileUid: " + mobileUid +  " | " +
                    "accountId: " + currentAccountId;
            AldabexClient.instance.sendErrorEvent(desc, null);
        }
        AldabexSDKConfiguration result = new AldabexSDKConfiguration(siteId, mobileUid);
        result.setCurrentAccountId(currentAccountId);
        result.setDefaultUserAgent(DeviceInfo.getUserAgent());
        return result;
    }
}
