package com.solletix.core.views.util.bottomsheet;

import android.view.View;

import com.flipboard.bottomsheet.BaseViewTransformer;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Dims the content behind a bottom sheet in step with the sheet's translation, up to the given
 * scrim alpha when the sheet is fully expanded. The content itself is not moved.
 */
public class DimmableViewTranformer extends BaseViewTransformer {

    private final float maxDimAlpha;

    public DimmableViewTranformer(float maxDimAlpha) {
        this.maxDimAlpha = maxDimAlpha;
    }

    @Override
    public void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view) {
        // only the dim changes
    }

    @Override
    public float getDimAlpha(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view) {
        if (maxTranslation <= 0f) {
            return 0f;
        }
        float progress = Math.max(0f, Math.min(1f, translation / maxTranslation));
        return progress * maxDimAlpha;
    }
}
