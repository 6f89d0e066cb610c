package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.datasources.ProductSelectionDatasource;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.library.productselections.RecommendedProductDetails;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.views.CategoryRecommendationsListView;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A product list of a product selection that the user can sort and filter.
 */
public class FilterableProductListFragment extends LoadableProductListFragment<FilterableProductListViewModel> {

    @Inject StoreConfiguration storeConfiguration;
    @Inject Provider<FilterableProductListViewModel> viewModelProvider;
    private CategoryRecommendationsListView recommendationsView;

    public static FilterableProductListFragment newInstance(ProductSelection productSelection,
                                                            @Nullable RecommendedProductDetails recommendedProductDetails,
                                                            @Nullable FilterList selectedFilterList) {
        FilterableProductListFragment fragment = new FilterableProductListFragment();
        fragment.setArguments(FilterableProductListViewModel.bundle(productSelection, recommendedProductDetails, selectedFilterList));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FilterableProductListViewModel createViewModel() {
        return viewModelProvider.get();
    }

    /** With recommended products, their row stands over the list. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        if (viewModel.getRecommendedProductDetails() == null) {
            return list;
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        recommendationsView = new CategoryRecommendationsListView(inflater.getContext());
        layout.addView(recommendationsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    protected Disposable bindViewModel(FilterableProductListViewModel viewModel, Observable<Optional<ProductListFragmentViewModel>> productListViewModel) {
        // The empty state's button shows all products again.
        CompositeDisposable disposables = new CompositeDisposable(viewModel.bind(productListViewModel, RxView.clicks(emptyStateButton)),
                viewModel.getNoResultsButtonText().subscribe(emptyStateButton::setText));
        RecommendedProductDetails details = viewModel.getRecommendedProductDetails();
        if (details != null) {
            // The list's view model makes the recommendations, and opens their tapped products.
            disposables.add(productListViewModel.filter(Optional::isPresent).take(1).subscribe(parent ->
                    disposables.add(recommendationsView.bindViewModel(parent.get().createRecommendations(new ProductSelectionDatasource.Spec(details.getSelection())),
                            details.getRecommendedTitle()))));
        }
        return disposables;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }
    }
}
