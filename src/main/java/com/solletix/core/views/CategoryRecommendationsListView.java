package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.middleware.AnalyticsEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

/**
 * The row of a category's recommended products, over the category's product list.
 */
public class CategoryRecommendationsListView extends LinearLayout {

    @Inject Resources resources;

    private final HorizontalProductListView listView;

    public CategoryRecommendationsListView(Context context) {
        this(context, null);
    }

    public CategoryRecommendationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        listView = HorizontalProductListView.Companion.create(context, attrs, new HorizontalProductListView.MarginSpec(null, null));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the recommended products under the title; a tap opens the product. */
    public Disposable bindViewModel(CategoryRecommendationsListViewModel viewModel, String title) {
        HorizontalProductListViewModel.ProductListSpec spec = new HorizontalProductListViewModel.ProductListSpec(HorizontalProductListView.RECOMMENDATIONS, title, resources);
        return listView.bind(spec, new HorizontalProductListViewModel.ProductListAnalyticsContext(spec, AnalyticsEvent.ProductListType.CATEGORY),
                Observable.empty(), viewModel.getHorizontalProductListViewModel());
    }
}
