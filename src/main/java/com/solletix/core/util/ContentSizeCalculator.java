package com.solletix.core.util;

/**
 * Works out the size that content shown over a container of the given size should take.
 */
public interface ContentSizeCalculator {

    ContentSize calculateContentSize(int containerWidth, int containerHeight);
}
