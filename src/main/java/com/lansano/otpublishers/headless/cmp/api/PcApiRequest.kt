package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads the consent data (banner, Preference Center, vendor list) from the consent service at the
 * address the app configuration holds (OT_CMP_SERVICE_URL, given to
 * OTPublishersHeadlessSDK.loadConsentData). The requests run on a background thread; the answer
 * comes back on the main thread, unless the owner's lifecycle has ended by then.
 */
class PcApiRequest(val context: Context) {

    fun fetch(context: Context, lifecycleOwner: LifecycleOwner?, callback: PcDataCallback) {
        val serviceUrl = PreferenceProvider(context, "OT_SDK_APP_CONFIGURATION").getSharedPreferences()
            .getString(SERVICE_URL_KEY, "")!!.trimEnd('/')
        Thread {
            val result = runCatching { SECTIONS.associateWith { JSONObject(get("$serviceUrl/$it")) } }
            Handler(Looper.getMainLooper()).post {
                if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                    result.fold(callback::onResponse, callback::onError)
                }
            }
        }.start()
    }

    private fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("consent service answered ${connection.responseCode} for $url")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SERVICE_URL_KEY = "OT_CMP_SERVICE_URL"
        val SECTIONS = listOf("banner", "preference-center", "vendor-list")
    }
}
