/*
 * Bridges the TextToSpeech init callback into a coroutine continuation. On SUCCESS it resumes with
 * the engine in TtsHolder.sharedTts; on any other status it resumes with null.
 */
package com.aldabex.mobile.fortersdk;

import android.speech.tts.TextToSpeech;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Coroutines.ResumableContinuation continuation;

    public TtsInitListener(Coroutines.ResumableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onInit(int status) {
        Continuation curContinuation = continuation;
        TextToSpeech result;
        if (status == TextToSpeech.SUCCESS) {
            Result.Companion companion = Result.Companion;
            // sharedTts is read when the callback fires, so it must already be assigned by then,
            // or null is delivered even on success.
            result = TtsHolder.sharedTts;
        } else {
            result = null;
        }
        // Each onInit call resumes the continuation, and a continuation can be resumed only once,
        // so one listener serves a single init.
        curContinuation.resumeWith(Result.b(result));
    }
}
