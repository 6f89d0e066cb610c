/*
 * Lists the device's media codecs as MediaCodecInfoEntity values for the CodecInfoSource contract.
 * The codecs getter has no backing field, so each read builds a new MediaCodecList and maps every
 * entry again. Name and encoder flag are always filled, while the vendor, hardware-accelerated and
 * software-only flags are read only when BuildUtils.runningOSVersion() exceeds 29 and are null
 * otherwise.
 */
package com.aldabex.mobile.fortersdk

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.aldabex.mobile.common.BuildUtils

internal class CodecInfoProvider : CodecInfoSource {

    override val codecs: List<MediaCodecInfoEntity>
        get() {
            return try {
                val mediaCodecList = MediaCodecList(1)
                mediaCodecList.codecInfos.map { codec ->
                    if (BuildUtils.runningOSVersion() > 29) {
                        MediaCodecInfoEntity(
                            name = codec.name,
                            isEncoder = codec.isEncoder,
                            isVendor = codec.isVendor,
                            isHardwareAccelerated = codec.isHardwareAccelerated,
                            isSoftwareOnly = codec.isSoftwareOnly
                        )
                    } else {
                        MediaCodecInfoEntity(
                            name = codec.name,
                            isEncoder = codec.isEncoder,
                            isVendor = null,
                            isHardwareAccelerated = null,
                            isSoftwareOnly = null
                        )
                    }
                }.toList()
            } catch (t: Throwable) {
                // Any failure, including an Error, yields an empty list rather than a partial one.
                emptyList()
            }
        }
}
