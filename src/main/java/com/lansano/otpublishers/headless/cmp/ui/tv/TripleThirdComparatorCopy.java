/*
 * Compares Kotlin Triple objects by their Integer third element through compareValues, so a sort
 * puts smaller values first and null before any number.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleThirdComparatorCopy<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Both casts are unchecked at compile time, so a wrong element type shows up only as a
        // ClassCastException here.
        return ComparisonsKt.compareValues((Integer) ((Triple) a).getThird(), (Integer) ((Triple) b).getThird());
    }

}
