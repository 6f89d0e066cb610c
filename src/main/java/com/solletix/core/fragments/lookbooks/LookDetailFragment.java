package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.ListScreenFragment;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * One look of a lookbook and the products it is made of: one row per product, a tap opens it.
 */
public class LookDetailFragment extends ListScreenFragment {

    private static final String KEY_LOOKBOOK_ID = "lookbook_id";
    private static final String KEY_LOOK_ID = "look_id";

    @Inject LookDetailViewModel.Factory viewModelFactory;
    @Inject Resources resources;

    private LookDetailViewModel viewModel;

    public static LookDetailFragment newInstance(int lookbookId, int lookId) {
        LookDetailFragment fragment = new LookDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LOOKBOOK_ID, lookbookId);
        args.putInt(KEY_LOOK_ID, lookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create(requireArguments().getInt(KEY_LOOKBOOK_ID), requireArguments().getInt(KEY_LOOK_ID));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.look_products_title);
        viewDisposables.add(viewModel.getProducts().subscribe(products -> {
            list.removeAllViews();
            for (DetailedProduct product : products) {
                addRow(product.getName(), () -> viewModel.productClicked(product.getId()));
            }
        }, error -> { }));
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<LookDetailViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
