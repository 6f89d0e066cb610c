package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class MediaCodecsEvent(
  private val codecs: List<MediaCodecInfoEntity>
) : BaseEvent(ApiEndpoint.MEDIA_CODECS), JsonEvent {

  override suspend fun collect(context: Context) {
    val codecsArray = JSONArray()

    codecs.forEach { codec ->
      val codecJson = JSONObject().apply {
        putValue("name", codec.name)
        putValue("isEncoder", codec.isEncoder)
        // Optional codec flags are written only when known, so an unknown flag leaves its key out.
        codec.isVendor?.let { putValue("isVendor", it) }
        codec.isHardwareAccelerated?.let { putValue("isHardwareAccelerated", it) }
        codec.isSoftwareOnly?.let { putValue("isSoftwareOnly", it) }
      }
      codecsArray.put(codecJson)
    }

    // All codecs go into one array, and an empty list still writes an empty array.
    properties.put("mediaCodecs", codecsArray)
  }
}
