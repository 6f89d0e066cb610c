package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A grid of products. What it lists is loaded into its view model by the screen around it.
 */
public class ProductListFragment extends Fragment implements FragmentInterface {

    private static final int COLUMNS = 2;

    @Inject Provider<ProductListFragmentViewModel> viewModelProvider;
    @Inject StoreConfiguration storeConfiguration;
    @Inject SystemFontScale systemFontScale;

    private ProductListFragmentViewModel viewModel;
    private RecyclerView recyclerView;
    private int firstItemOffset;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.product_list);
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        recyclerView.setClipToPadding(false);
        applyFirstItemOffset();
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    public ProductListFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Observable<Optional<ProductListFragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }

    /** Space in pixels above the first row, e.g. under a header laid over the list. */
    public void setFirstItemOffset(int pixels) {
        firstItemOffset = pixels;
        applyFirstItemOffset();
    }

    private void applyFirstItemOffset() {
        if (recyclerView != null) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), firstItemOffset, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
    }
}
