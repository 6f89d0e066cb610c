package com.aldabex.mobile.fortersdk

/** The device's codecs, as a list of entities. */
internal interface CodecInfoSource {
    val codecs: List<MediaCodecInfoEntity>
}

/**
 * Keeps the codecs whose flags match the app/mediaCodecs configuration; a flag the configuration
 * leaves out (null) matches every codec.
 */
internal class MediaCodecsConfigsExtractor {
    fun extract(codecs: List<MediaCodecInfoEntity>, configuration: MediaCodecsConfigurationEntity): List<MediaCodecInfoEntity> =
        codecs.filter { codec ->
            matches(configuration.isEncoder, codec.isEncoder) &&
                matches(configuration.isVendor, codec.isVendor) &&
                matches(configuration.isHardwareAccelerated, codec.isHardwareAccelerated) &&
                matches(configuration.isSoftwareOnly, codec.isSoftwareOnly)
        }

    private fun matches(wanted: Boolean?, actual: Boolean?) = wanted == null || wanted == actual
}
