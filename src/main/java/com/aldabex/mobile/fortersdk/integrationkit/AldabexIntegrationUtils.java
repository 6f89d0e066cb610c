package com.aldabex.mobile.fortersdk.integrationkit;

import android.content.Context;

import com.aldabex.mobile.common.GenerateMobileUidContinuationKt;
import com.aldabex.mobile.common.FTRMobileUIDGenerator;

/**
 * Helpers for apps that integrate the SDK.
 */
public final class AldabexIntegrationUtils {

    private AldabexIntegrationUtils() {
    }

    /** The device's mobile UID: a hash of the best identifier the device gives, kept in ftr_uid.db. */
    public static String getDeviceUID(Context context) {
        return GenerateMobileUidContinuationKt.generateMobileUid(context, FTRMobileUIDGenerator.INSTANCE);
    }
}
