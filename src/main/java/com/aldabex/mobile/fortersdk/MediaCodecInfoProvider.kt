/*
 * Builds a CodecListFilter from the remote rule section "app/mediaCodecs", returning null when
 * that section is absent. Each of the four codec flags is read with a strict boolean parse, so a
 * missing feature or any value other than exactly "true" or "false" leaves that flag null. The
 * flags are bundled into a MediaCodecsConfigurationEntity and passed to the filter together with a
 * new CodecInfoProvider and MediaCodecsConfigsExtractor.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

internal abstract class MediaCodecInfoProvider {

    companion object {
        fun create(context: Context): CodecListFilter? {
            val ruleEntities =
                ConfigLookup.getSectionRules("app/mediaCodecs") ?: return null
            val codecInfoProvider = CodecInfoProvider()

            val isVendor = RemoteConfigUtils.findFeature(ruleEntities, "isVendor")
                ?.value?.toBooleanStrictOrNull()

            val isHardwareAccelerated = RemoteConfigUtils.findFeature(
                ruleEntities,
                "isHardwareAccelerated"
            )?.value?.toBooleanStrictOrNull()

            val isSoftwareOnly = RemoteConfigUtils.findFeature(ruleEntities, "isSoftwareOnly")
                ?.value?.toBooleanStrictOrNull()

            val isEncoder = RemoteConfigUtils.findFeature(ruleEntities, "isEncoder")
                ?.value?.toBooleanStrictOrNull()

            val mediaCodecsEntity = MediaCodecsConfigurationEntity(
                isVendor, isHardwareAccelerated, isSoftwareOnly, isEncoder
            )

            return CodecListFilter(
                mediaCodecsEntity, codecInfoProvider, MediaCodecsConfigsExtractor()
            )
        }
    }
}
