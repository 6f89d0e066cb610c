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
import com.solletix.core.library.reactive3.bindings.RxRecyclerView;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.views.ProductItemView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A grid of products. What it lists is loaded into its view model by the screen around it; the
 * rows the user scrolls to are fetched as they become visible, and a tap opens the product.
 */
public class ProductListFragment extends Fragment implements FragmentInterface {

    private static final int COLUMNS = 2;
    /** Rows fetched ahead of the visible ones. */
    private static final int PREFETCH_ROWS = 4;
    private static final String PARENT_LAYOUT_TYPE = "product_list";

    @Inject Provider<ProductListFragmentViewModel> viewModelProvider;
    @Inject StoreConfiguration storeConfiguration;
    @Inject SystemFontScale systemFontScale;

    private ProductListFragmentViewModel viewModel;
    private RecyclerView recyclerView;
    private int firstItemOffset;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProductAdapter adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
        viewDisposables.add(viewModel.collectionChanges().subscribe(change -> adapter.notifyDataSetChanged()));
        // The visible rows, and a few below them, go to the view model to fetch: now and on every
        // scroll; from the top while no row is laid out yet.
        viewDisposables.add(viewModel.bind(RxRecyclerView.Companion.visibleRange(recyclerView, recyclerView.getLayoutManager(), new Range(0, 1))
                .map(range -> new Range(range.getLocation(), range.getLength() + COLUMNS * PREFETCH_ROWS))
                .distinctUntilChanged()));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        recyclerView.setAdapter(null);
        recyclerView = null;
        super.onDestroyView();
    }

    /** One product tile per item of the view model. */
    private final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final ProductItemView productItemView;
            Disposable binding;

            Holder(ProductItemView productItemView) {
                super(productItemView);
                this.productItemView = productItemView;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ProductItemView view = new ProductItemView(parent.getContext(), ProductItemView.CATEGORY, PARENT_LAYOUT_TYPE, true);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Holder holder = new Holder(view);
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    viewModel.itemClicked(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.binding != null) {
                holder.binding.dispose();
            }
            holder.binding = holder.productItemView.bindViewModel(viewModel.getObject(position));
        }

        @Override
        public void onViewRecycled(@NonNull Holder holder) {
            if (holder.binding != null) {
                holder.binding.dispose();
                holder.binding = null;
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.getObjectCount();
        }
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
