/*
 * Returns a per-device id, first from an in-memory cache or the key-value database, otherwise
 * built from the first usable device identifier and then cached and stored under "user_id".
 * Failures on the cache path are logged and fall through to generation.
 */
package com.aldabex.mobile.common

import android.content.Context

fun generateMobileUid(context: Context, generator: FTRMobileUIDGenerator): String {
    try {
        if(MobileUidCache.keyValueDatabase == null) {
            MobileUidCache.keyValueDatabase = KeyValueDatabase(context, "ftr_uid.db")
        }

        synchronized(MobileUidCache) {
            // The database is read only while the in-memory cache is empty; later calls return the
            // cached value.
            if(MobileUidCache.mobileUid.isNullOrEmpty()) MobileUidCache.mobileUid = MobileUidCache.keyValueDatabase!!.getValue("user_id")
            if(MobileUidCache.mobileUid.isNullOrEmpty() == false) return MobileUidCache.mobileUid!!
        }
    }
    catch(err: Throwable) {
        SDKLogger.e("FTRMobileUIDGenerator", "Failed to retrieve mobileUID from cache", err)
    }


    try {
        val imei = generator.getImei(context)
        // Empty values and two fixed values are rejected; the digit prefix records the source: 1
        // IMEI, 2 Android ID, 4 installation GUID.
        if(imei.isNullOrEmpty() == false && imei != "000000000000000" && imei != "012345678912345") return "1${ FTRUtils.getSHA1Hash(imei) }".apply { MobileUidCache.mobileUid = this }.apply { MobileUidCache.keyValueDatabase!!.setValue("user_id", this) }

        val androidID = generator.getAndroidId(context)
        if(androidID.isNullOrEmpty() == false) return "2${ FTRUtils.getSHA1Hash(androidID) }".apply { MobileUidCache.mobileUid = this }.apply { MobileUidCache.keyValueDatabase!!.setValue("user_id", this) }

        val uuid = generator.getOrCreateInstallationGuid(context)
        if(uuid.isNullOrEmpty() == false) return "4${ FTRUtils.getSHA1Hash(uuid) }".apply { MobileUidCache.mobileUid = this }.apply { MobileUidCache.keyValueDatabase!!.setValue("user_id", this) }
    }
    catch(err: Throwable) {
        SDKLogger.e("FTRMobileUIDGenerator", "Failed to generate mobileUID", err, true)
    }

    // This fallback is neither cached nor stored, so the next call tries every source again.
    return "9${ FTRUtils.getSHA1Hash("failure") }"
}
