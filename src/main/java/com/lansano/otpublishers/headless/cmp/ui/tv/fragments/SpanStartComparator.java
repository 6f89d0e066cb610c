/*
 * Compares ClickableSpans by their start offset in the held Spannable, so a sort lists them in
 * text order. For example, start 3 comes before start 10, and an unattached span with start -1
 * comes first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpanStartComparator<T> implements Comparator {
    public SpanStartComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public final int compare(Object a, Object b) {
        // All spans must belong to the same Spannable for the offsets to be comparable.
        return ComparisonsKt.compareValues(spannable.getSpanStart((ClickableSpan) a), spannable.getSpanStart((ClickableSpan) b));
    }

    public final Spannable spannable;
}
