package com.solletix.core.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.views.ProductDetailItemView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The pages of the product detail pager: one product detail item view per product, bound to its
 * item view model while the page exists. Removed pages are kept for reuse unless recycling is
 * turned off.
 */
public class ProductDetailAdapter extends PagerAdapter {

    private final ProductDetailViewModel viewModel;
    private final LayoutInflater inflater;
    private final SparseArray<Page> pages = new SparseArray<>();
    private final Deque<ProductDetailItemView> recycled = new ArrayDeque<>();
    private boolean recyclingEnabled = true;

    public ProductDetailAdapter(ProductDetailViewModel viewModel, LayoutInflater inflater) {
        this.viewModel = viewModel;
        this.inflater = inflater;
    }

    public void setRecyclingEnabled(boolean recyclingEnabled) {
        this.recyclingEnabled = recyclingEnabled;
        if (!recyclingEnabled) {
            recycled.clear();
        }
    }

    /**
     * The page view at the position, or null when that page does not exist now.
     */
    @Nullable
    public ProductDetailItemView getViewAtPosition(int position) {
        Page page = pages.get(position);
        return page == null ? null : page.view;
    }

    @Override
    public int getCount() {
        return viewModel.getObjectCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ProductDetailItemView view = recycled.poll();
        if (view == null) {
            view = ProductDetailItemView.newInstance(inflater, container);
        }
        container.addView(view);
        view.setInitialProductForTracking(position == viewModel.getInitialIndex());
        Disposable binding = view.bindViewModel(viewModel.getObject(position), viewModel.getTopBarBottomScreenY());
        Page page = new Page(view, binding);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Page page = (Page) object;
        page.binding.dispose();
        container.removeView(page.view);
        if (pages.get(position) == page) {
            pages.remove(position);
        }
        if (recyclingEnabled) {
            recycled.push(page.view);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Page) object).view == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    private static final class Page {
        final ProductDetailItemView view;
        final Disposable binding;

        Page(ProductDetailItemView view, Disposable binding) {
            this.view = view;
            this.binding = binding;
        }
    }
}
