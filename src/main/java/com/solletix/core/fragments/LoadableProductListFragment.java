package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A product list whose content is loaded by its view model: the list itself is a child
 * {@link ProductListFragment}, into whose view model the datasources of this one are loaded.
 */
public abstract class LoadableProductListFragment<VM extends LoadableProductListViewModel> extends Fragment implements FragmentInterface {

    private final BehaviorSubject<ProductListFragment> productListFragments = BehaviorSubject.create();
    private final BehaviorSubject<Optional<VM>> viewModelSubject = BehaviorSubject.createDefault(Optional.empty());
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    protected VM viewModel;
    private LinearLayout emptyState;
    /** The empty state's button, under the message that nothing matches. */
    protected Button emptyStateButton;

    /** Creates the view model; called once, in onCreate. */
    protected abstract VM createViewModel();

    /** Binds the view model to the child list's view model; disposed with the view. */
    protected abstract Disposable bindViewModel(VM viewModel, Observable<Optional<ProductListFragmentViewModel>> productListViewModel);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.product_list_container);
        // Shown over the list when sorting or filters leave nothing.
        emptyState = new LinearLayout(inflater.getContext());
        emptyState.setOrientation(LinearLayout.VERTICAL);
        emptyState.setGravity(Gravity.CENTER);
        emptyState.setVisibility(View.GONE);
        TextView message = new TextView(inflater.getContext());
        message.setText(viewModel.getNoResultsSubTitle());
        emptyState.addView(message);
        emptyStateButton = new Button(inflater.getContext());
        emptyState.addView(emptyStateButton);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(layout);
        frame.addView(emptyState, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.product_list_container);
        ProductListFragment productListFragment = existing instanceof ProductListFragment
                ? (ProductListFragment) existing : new ProductListFragment();
        if (existing != productListFragment) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.product_list_container, productListFragment)
                    .commitNow();
        }
        productListFragments.onNext(productListFragment);
        viewDisposables.add(bindViewModel(viewModel, productListFragments.map(f -> Optional.<ProductListFragmentViewModel>ofNullable(f.getViewModel()))));
        viewDisposables.add(viewModel.getState().subscribe(state -> emptyState.setVisibility(state == LoadableProductListViewModel.State.NO_FILTERED_RESULTS ? View.VISIBLE : View.GONE)));
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    @Override
    public void onDestroyView() {
        viewModelSubject.onNext(Optional.empty());
        viewDisposables.clear();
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

    /** The child list, once its view exists. */
    public Observable<ProductListFragment> getProductListFragments() {
        return productListFragments;
    }

    @Override
    public Observable<Optional<VM>> getFragmentViewModel() {
        return viewModelSubject;
    }
}
