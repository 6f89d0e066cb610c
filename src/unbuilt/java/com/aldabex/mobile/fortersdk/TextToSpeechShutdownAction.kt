/*
 * Stops and then shuts down the holder's TextToSpeech when one is set; with none it does nothing.
 */
package com.aldabex.mobile.fortersdk

import android.speech.tts.TextToSpeech

class TextToSpeechShutdownAction(private val holder: EventFilter2) : () -> Unit {
    override fun invoke() {
        val textToSpeech = holder.textToSpeech
        if (textToSpeech != null) {
            textToSpeech.stop()
            holder.textToSpeech?.shutdown()
        }
    }
}
