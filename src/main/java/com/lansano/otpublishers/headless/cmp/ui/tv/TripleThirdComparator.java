/*
 * Sorts Kotlin Triple objects in ascending order of their third element, cast to Integer.
 * compareValues places a Triple whose third element is null before any number.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleThirdComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // A non-Triple argument or a non-Integer third element throws ClassCastException partway
        // through a sort.
        return ComparisonsKt.compareValues((Integer) ((Triple) a).getThird(), (Integer) ((Triple) b).getThird());
    }

}
