/*
 * Compares ClickableSpans by getSpanStart in the held Spannable with the arguments swapped. A span
 * starting at 10 therefore sorts before one starting at 3, and a span not attached to the text,
 * which reports -1, sorts last.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders spans by descending start position.
public final class ReverseSpanStartComparator<T> implements Comparator {
    public ReverseSpanStartComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Passing b first is what reverses the order.
        return ComparisonsKt.compareValues(spannable.getSpanStart((ClickableSpan) b), spannable.getSpanStart((ClickableSpan) a));
    }

    public final Spannable spannable;
}
