package com.solletix.core.util;

import javax.inject.Inject;

/**
 * Sizes a bottom sheet over its container: the sheet takes the full width and peeks to half of
 * the container's height.
 */
public class BottomSheetSizeCalculator implements ContentSizeCalculator {

    @Inject
    public BottomSheetSizeCalculator() {
    }

    @Override
    public ContentSize calculateContentSize(int containerWidth, int containerHeight) {
        return new ContentSize(containerWidth, containerHeight / 2);
    }
}
