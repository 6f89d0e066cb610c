package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.FavoritesViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * The customer's favourite products (wish list): one row per product, a tap opens it.
 */
public class FavoritesFragment extends ListScreenFragment {

    @Inject FavoritesViewModel.Factory vmFactory;
    @Inject AnalyticsTracker analyticsTracker;

    private FavoritesViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = vmFactory.create();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.favorites_title);
        viewDisposables.add(viewModel.getProducts().subscribe(products -> {
            list.removeAllViews();
            for (Product product : products) {
                addRow(product.getName(), () -> viewModel.productClicked(product));
            }
        }));
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<FavoritesViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
