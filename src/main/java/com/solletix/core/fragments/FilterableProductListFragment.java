package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.library.productselections.RecommendedProductDetails;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;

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

    @Override
    protected Disposable bindViewModel(FilterableProductListViewModel viewModel, Observable<Optional<ProductListFragmentViewModel>> productListViewModel) {
        // The empty state's button shows all products again.
        return new CompositeDisposable(viewModel.bind(productListViewModel, RxView.clicks(emptyStateButton)),
                viewModel.getNoResultsButtonText().subscribe(emptyStateButton::setText));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }
    }
}
