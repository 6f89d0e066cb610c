/*
 * Orders Voice objects by name through compareValues, which sorts a null name before any non-null
 * one.
 */
package com.aldabex.mobile.fortersdk;

import android.speech.tts.Voice;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VoiceNameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Voice) a).getName(), ((Voice) b).getName());
    }
}
