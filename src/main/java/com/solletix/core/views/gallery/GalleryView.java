package com.solletix.core.views.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.solletix.core.adapters.GalleryAdapter;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.helpers.Change;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The product image gallery: a pager of images whose current page follows, and reports to, the
 * gallery view model's current item.
 */
public class GalleryView extends FrameLayout {

    private final GalleryViewPager viewPager;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new GalleryViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GalleryViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows the adapter's pages until the returned disposable is disposed.
     */
    public Disposable bindAdapter(GalleryAdapter adapter) {
        viewPager.setAdapter(adapter);
        return Disposable.fromAction(() -> viewPager.setAdapter(null));
    }

    /**
     * Follows the view model's current item and reports the pages the user swipes to.
     */
    public Disposable bindViewModel(GalleryViewModel viewModel) {
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Change<Integer> current = viewModel.getCurrentItem().getValue();
                if (current == null || current.value == null || current.value != position) {
                    viewModel.getCurrentItem().onNext(new Change<>(position, true));
                }
            }
        };
        viewPager.addOnPageChangeListener(listener);
        Disposable current = viewModel.getCurrentItem().subscribe(change -> {
            if (change.value != null && viewPager.getCurrentItem() != change.value) {
                viewPager.setCurrentItem(change.value, change.animated);
            }
        });
        return Disposable.fromAction(() -> {
            current.dispose();
            viewPager.removeOnPageChangeListener(listener);
        });
    }
}
