package com.solletix.core.viewmodels.helpers;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * A new product image for a product tile: the drawable to show and whether the image is still
 * loading, has loaded or failed to load.
 */
public class ProductImageDrawableChange extends Change<ProductImageDrawableChange.ProductImageDrawable> {

    public ProductImageDrawableChange(ProductImageDrawable productImageDrawable, boolean animated) {
        super(productImageDrawable, animated);
    }

    public ProductImageDrawable getProductImageDrawable() {
        return value;
    }

    /**
     * A product image drawable and its loading state. While loading or after a failure the
     * drawable is a placeholder (or null).
     */
    public static class ProductImageDrawable {

        public enum State {
            LOADING,
            LOADED,
            FAILED
        }

        private final Drawable drawable;
        private final State state;

        public ProductImageDrawable(Drawable drawable, State state) {
            this.drawable = drawable;
            this.state = state;
        }

        public static ProductImageDrawable loading(Drawable placeholder) {
            return new ProductImageDrawable(placeholder, State.LOADING);
        }

        public static ProductImageDrawable loaded(Drawable drawable) {
            return new ProductImageDrawable(drawable, State.LOADED);
        }

        public static ProductImageDrawable failed(Drawable placeholder) {
            return new ProductImageDrawable(placeholder, State.FAILED);
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public State getState() {
            return state;
        }

        public boolean imageIsLoading() {
            return state == State.LOADING;
        }

        public boolean imageLoaded() {
            return state == State.LOADED;
        }

        public boolean imageLoadingFailed() {
            return state == State.FAILED;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ProductImageDrawable that = (ProductImageDrawable) o;
            return drawable == that.drawable && state == that.state;
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(drawable), state);
        }
    }
}
