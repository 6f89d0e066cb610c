package com.solletix.core.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint;
import com.solletix.core.library.stores.StoreTheme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The layer over a product image that holds its annotations (labels, badges). Annotations that
 * overlap an obstructing area (the favourite button) are moved out of it along the axis the store
 * theme chooses.
 */
public class ProductAnnotationLayout extends FrameLayout {

    public enum ObstructionResolutionAxis {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Layout params of an annotation; annotations are placed like children of a FrameLayout.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Inject StoreTheme storeTheme;

    private final ProductImageAnnotationsExtensionPoint.Situation situation;
    private final List<Rect> obstructingViews;
    private final List<View> annotations = new ArrayList<>();

    public ProductAnnotationLayout(Context context, ProductImageAnnotationsExtensionPoint.Situation situation, List<Rect> obstructingViews) {
        super(context);
        this.situation = situation;
        this.obstructingViews = obstructingViews;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SolletixApplication.getComponent().inject(this);
    }

    public ProductAnnotationLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProductAnnotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.situation = ProductImageAnnotationsExtensionPoint.Situation.DETAIL_ITEM;
        this.obstructingViews = new ArrayList<>();
        SolletixApplication.getComponent().inject(this);
    }

    public ProductImageAnnotationsExtensionPoint.Situation getSituation() {
        return situation;
    }

    public void addAnnotation(View annotation) {
        annotations.add(annotation);
        addView(annotation);
    }

    public void removeAnnotation(View annotation) {
        annotations.remove(annotation);
        removeView(annotation);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        avoidOverlap();
    }

    /**
     * Moves every annotation that overlaps an obstructing area just past it: sideways away from
     * the area's centre on the horizontal axis, up or down on the vertical one.
     */
    public void avoidOverlap() {
        ObstructionResolutionAxis axis = storeTheme != null
                ? storeTheme.axisForMovingAnnotationsWhenObstructed()
                : ObstructionResolutionAxis.HORIZONTAL;
        Rect annotationRect = new Rect();
        for (View annotation : annotations) {
            annotation.setTranslationX(0f);
            annotation.setTranslationY(0f);
            if (annotation.getVisibility() == GONE) {
                continue;
            }
            annotation.getHitRect(annotationRect);
            for (Rect obstruction : obstructingViews) {
                if (!Rect.intersects(annotationRect, obstruction)) {
                    continue;
                }
                if (axis == ObstructionResolutionAxis.HORIZONTAL) {
                    int dx = annotationRect.centerX() <= obstruction.centerX()
                            ? obstruction.left - annotationRect.right
                            : obstruction.right - annotationRect.left;
                    annotation.setTranslationX(annotation.getTranslationX() + dx);
                    annotationRect.offset(dx, 0);
                } else {
                    int dy = annotationRect.centerY() <= obstruction.centerY()
                            ? obstruction.top - annotationRect.bottom
                            : obstruction.bottom - annotationRect.top;
                    annotation.setTranslationY(annotation.getTranslationY() + dy);
                    annotationRect.offset(0, dy);
                }
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
