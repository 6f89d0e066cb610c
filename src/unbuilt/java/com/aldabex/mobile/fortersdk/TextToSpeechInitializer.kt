/*
 * Creates a TextToSpeech for the given engine and stores it in TtsHolder.sharedTts. It then
 * suspends until the continuation passed to TtsInitListener is resumed, and wraps the shared
 * instance in a new TtsHolder.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.suspendCancellableCoroutine

internal class TextToSpeechInitializer {

    suspend fun initTextToSpeech(
        context: Context,
        engine: String
    ): TtsHolder = suspendCancellableCoroutine { cont ->
        TtsHolder.sharedTts = TextToSpeech(context, TtsInitListener(cont), engine)
    }.run { TtsHolder(TtsHolder.sharedTts) }
}
