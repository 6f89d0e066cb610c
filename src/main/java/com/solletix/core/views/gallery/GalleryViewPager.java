package com.solletix.core.views.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.solletix.core.SolletixApplication;
import com.solletix.core.util.CrashReporter;

import javax.inject.Inject;

/**
 * The pager of the product image gallery. ViewPager can fail on multi-touch gestures with a
 * "pointerIndex out of range" error; such touches are reported and dropped.
 */
public class GalleryViewPager extends ViewPager {

    @Inject CrashReporter crashReporter;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            crashReporter.reportNonFatal(e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            crashReporter.reportNonFatal(e);
            return false;
        }
    }
}
