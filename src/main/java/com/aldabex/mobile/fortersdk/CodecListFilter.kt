/*
 * On each resume, passes the provider's codecs and the configuration to the extractor and sends
 * the result as a MediaCodecsEvent; pause does nothing.
 */
package com.aldabex.mobile.fortersdk

internal class CodecListFilter(
    private val configuration: MediaCodecsConfigurationEntity,
    private val codecListProvider: CodecInfoProvider,
    private val mediaCodecsConfigsExtractor: MediaCodecsConfigsExtractor
) : PauseResumeListener {
    override fun pause() {
    }

    override fun resume() {
        AldabexClient.instance.trySendEvent(
            MediaCodecsEvent(
                mediaCodecsConfigsExtractor.extract(
                    codecListProvider.codecs, configuration
                )
            )
        )
    }
}
