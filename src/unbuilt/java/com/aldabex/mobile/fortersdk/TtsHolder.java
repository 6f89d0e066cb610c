/*
 * Owns one TextToSpeech engine and shuts it down on close. A class-wide shared engine field and an
 * initializer object are kept alongside it.
 */
package com.aldabex.mobile.fortersdk;

import android.speech.tts.TextToSpeech;

import java.io.Closeable;

public final class TtsHolder implements Closeable {
    public final static TextToSpeechInitializer ttsLock;
    static {
        ttsLock = new TextToSpeechInitializer();
    }
    public static TextToSpeech sharedTts;

    public TextToSpeech tts;

    public TtsHolder(TextToSpeech tts) {
        this.tts = tts;
    }

    @Override
    public void close() {
        TextToSpeech curTts;
        curTts = tts;
        if (curTts != null)
            curTts.shutdown();
        // Clearing the field makes a second close do nothing instead of shutting the engine down
        // again.
        tts = null;
    }
}
