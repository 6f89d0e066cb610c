package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solletix.core.viewmodels.helpers.ProductImageDrawableChange;

/**
 * The image of a product tile. It shows the drawable of each image change, fading a loaded image
 * in when the change is animated.
 */
public class ProductImageView extends AppCompatImageView {

    private static final int FADE_DURATION = 200;

    public ProductImageView(Context context) {
        this(context, null);
    }

    public ProductImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void change(ProductImageDrawableChange change) {
        ProductImageDrawableChange.ProductImageDrawable image = change.getProductImageDrawable();
        animate().cancel();
        setImageDrawable(image.getDrawable());
        if (change.animated && image.imageLoaded()) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_DURATION).start();
        } else {
            setAlpha(1f);
        }
    }

    /**
     * Clears the image, so a reused tile does not show its previous product.
     */
    public void reset() {
        animate().cancel();
        setImageDrawable(null);
        setAlpha(1f);
    }
}
