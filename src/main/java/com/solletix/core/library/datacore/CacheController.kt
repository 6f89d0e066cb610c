package com.solletix.core.library.datacore

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.util.CrashReporter
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Clears the app's caches (parsed entities and the HTTP cache) when the app state is reset. The
 * request is remembered by a marker file in the HTTP cache directory, so the clearing happens at
 * the next launch, before anything is loaded.
 */
@Singleton
class CacheController @Inject constructor(
    private val dataCore: DataCore,
    private val catalogMenuController: CatalogMenuController,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    private val httpClient: OkHttpClient,
    private val crashReporter: CrashReporter,
) {

    private var clearRequested = false

    private val marker: File?
        get() = httpClient.cache?.directory?.let { File(it, MARKER_FILE_NAME) }

    /**
     * Asks for the caches to be cleared at the next launch.
     */
    fun forceCacheClearOnLaunch() {
        clearRequested = true
        try {
            marker?.let { it.parentFile?.mkdirs(); it.createNewFile() }
        } catch (e: IOException) {
            crashReporter.reportNonFatal(e)
        }
    }

    /**
     * Clears the caches if that was asked for; to be called at launch.
     *
     * @return true when the caches were cleared
     */
    fun clearCacheIfRequested(): Boolean {
        val file = marker
        if (!clearRequested && (file == null || !file.exists())) {
            return false
        }
        clearRequested = false
        file?.delete()
        clearCache()
        return true
    }

    /**
     * Drops every parsed entity and every cached HTTP response.
     */
    fun clearCache() {
        dataCore.clear()
        try {
            httpClient.cache?.evictAll()
        } catch (e: IOException) {
            crashReporter.reportNonFatal(e)
        }
    }

    companion object {
        private const val MARKER_FILE_NAME = "clear-on-launch"
    }
}
