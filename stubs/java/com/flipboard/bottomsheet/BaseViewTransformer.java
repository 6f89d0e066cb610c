/*
 * Stand-in for com.flipboard:bottomsheet-core (not served): moves or dims the content behind a
 * sheet for a given sheet translation. The default dims nothing.
 */
package com.flipboard.bottomsheet;

import android.view.View;

public abstract class BaseViewTransformer {

    public abstract void transformView(float translation, float maxTranslation, float peekedTranslation,
            BottomSheetLayout parent, View view);

    public float getDimAlpha(float translation, float maxTranslation, float peekedTranslation,
            BottomSheetLayout parent, View view) {
        return 0f;
    }
}
