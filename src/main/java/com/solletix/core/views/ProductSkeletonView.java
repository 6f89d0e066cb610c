package com.solletix.core.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletix.core.views.util.ViewUtils;

/**
 * The placeholder of a product tile while it loads: grey blocks for the image and two info lines
 * under a shimmer.
 */
public class ProductSkeletonView extends ShimmerFrameLayout {

    /** The shimmer the product placeholders use. */
    public static final Shimmer DEFAULT_SHIMMER = new Shimmer.AlphaHighlightBuilder()
            .setDuration(1200)
            .setBaseAlpha(0.6f)
            .setHighlightAlpha(1f)
            .setAutoStart(true)
            .build();

    private static final int BLOCK_COLOR = Color.rgb(0xE6, 0xE6, 0xE6);

    public ProductSkeletonView(Context context) {
        this(context, null);
    }

    public ProductSkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShimmer(DEFAULT_SHIMMER);
        LinearLayout blocks = new LinearLayout(context);
        blocks.setOrientation(LinearLayout.VERTICAL);
        blocks.addView(block(context), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(12));
        line.topMargin = ViewUtils.dpToPx(8);
        blocks.addView(block(context), line);
        LinearLayout.LayoutParams shortLine = new LinearLayout.LayoutParams(ViewUtils.dpToPx(60), ViewUtils.dpToPx(12));
        shortLine.topMargin = ViewUtils.dpToPx(6);
        blocks.addView(block(context), shortLine);
        addView(blocks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static View block(Context context) {
        View block = new View(context);
        block.setBackgroundColor(BLOCK_COLOR);
        return block;
    }
}
