package com.aldabex.mobile.fortersdk

import android.content.ContentValues
import java.util.UUID

class HxIdSync(
    val service: HxProviderLocator,
) : PauseResumeListener {
    override fun pause() = Unit

    override fun resume() {
        // This counts every provider app found, before this app's own package is filtered out.
        val horcruxesOnDevice = service.findProviderApps().size
        val currentTime = System.currentTimeMillis()
        // An empty or missing cursor becomes (null, 0), which always falls through to the lookup
        // path.
        val cachedHx = service.context.contentResolver.query(
            service.buildHxUri(),
            arrayOf("hx", "hx_ts"),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0) to cursor.getLong(1)
            } else {
                null
            }
        } ?: (null to 0L)
        // A cached id that is still fresh is reused; otherwise one is taken from another app or generated
        val (hxId, horcruxId) = if (cachedHx.first != null && currentTime - cachedHx.second < service.requestTime) {
            // Ids from the cache report index 0.
            requireNotNull(cachedHx.first) to 0
        } else {
            val ownPackage = service.context.packageName
            val resolved = service.findProviderApps().asSequence().filter(OtherPackageFilter(ownPackage)).withIndex()
                .mapNotNull(HxProviderReader(service)).firstOrNull()
            if (resolved != null) {
                val (foundHx, index) = resolved
                // An id read from another app is stored locally, so later resumes can reuse it.
                service.context.contentResolver.insert(
                    service.buildHxUri(),
                    ContentValues(1).apply { put("hx", foundHx) },
                )
                foundHx to index
            } else {
                val generatedHx = UUID.randomUUID().toString()
                service.context.contentResolver.insert(
                    service.buildHxUri(),
                    ContentValues(1).apply { put("hx", generatedHx) },
                )
                // After generating, other apps are read again; if one holds a different id, that
                // id overwrites the new one.
                val dedupedHorcrux = service.findProviderApps().asSequence()
                    .filter(OtherPackageFilter(service.context.packageName)).withIndex()
                    .mapNotNull(HxProviderReader(service)).firstOrNull()
                if (dedupedHorcrux != null && dedupedHorcrux.first != generatedHx) {
                    val (dedupedHx, dedupedIndex) = dedupedHorcrux
                    service.context.contentResolver.insert(
                        service.buildHxUri(),
                        ContentValues(1).apply { put("hx", dedupedHx) },
                    )
                    dedupedHx to dedupedIndex
                } else {
                    generatedHx to 0
                }
            }
        }

        // Exactly one event is sent per resume, whichever path produced the id.
        AldabexClient.instance.sendEventAsync(HorcruxEvent(hxId, horcruxId, horcruxesOnDevice))
    }
}
