/*
 * Builds a JSON array from the given codec descriptions and stores it in the event properties
 * under "mediaCodecs". Each codec becomes one object, in list order, and always carries its name
 * and encoder flag.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

internal class MediaCodecsEvent(
  private val codecs: List<MediaCodecInfoEntity>
) : BaseEvent(ApiEndpoint.MEDIA_CODECS), JsonEvent {

  override suspend fun collect(context: Context) {
    // An empty codec list still stores an empty array, so the key is always present.
    val codecsArray = JSONArray()

    codecs.forEach { codec ->
      val codecJson = JSONObject().apply {
        put("name", codec.name)
        put("isEncoder", codec.isEncoder)
        // Each of the three optional flags is written only when it is non-null, so a null flag
        // leaves its key out rather than writing a JSON null.
        codec.isVendor?.let { put("isVendor", it) }
        codec.isHardwareAccelerated?.let { put("isHardwareAccelerated", it) }
        codec.isSoftwareOnly?.let { put("isSoftwareOnly", it) }
      }
      codecsArray.put(codecJson)
    }

    properties.put("mediaCodecs", codecsArray)
  }

  override fun isEnabled(): Boolean = EventCache.store(this)

  override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

  override fun toJson(): JSONObject = CollectorSupport.withSiteId(this)
}
