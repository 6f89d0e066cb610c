package com.solletix.core.viewmodels.helpers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A new drawable for an image view, with the scale type to show it in.
 */
public class DrawableChange extends Change<Drawable> {

    public final ImageView.ScaleType scaleType;

    public DrawableChange(Drawable drawable, ImageView.ScaleType scaleType, boolean animated) {
        super(drawable, animated);
        this.scaleType = scaleType;
    }

    public Drawable getDrawable() {
        return value;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}
