package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.catalog.products.filters.Filter;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.models.catalog.products.filters.SelectFilter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The sorting options and filters of a product list, in the slide-over. Each choice goes at once
 * to the list (the result handler of the request that opened it); the toolbar's close leaves.
 */
public class SortingAndFilterListFragment extends Fragment implements FragmentInterface, FragmentResultProvider {

    private static final String KEY_SELECTION = "product_selection";
    private static final String KEY_FILTERS = "selected_filters";
    private static final String KEY_SORTING = "selected_sorting";

    @Inject Provider<SortingAndFilterListViewModel> viewModelProvider;
    @Inject Scheduler mainThreadScheduler;
    @Inject AnalyticsTracker analyticsTracker;

    private SortingAndFilterListViewModel viewModel;
    private MainActivityViewModel.FragmentResultCallback resultCallback;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public static SortingAndFilterListFragment newInstance(ProductSelection productSelection, @Nullable FilterList selectedFilters, @Nullable String selectedSorting) {
        SortingAndFilterListFragment fragment = new SortingAndFilterListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_SELECTION, productSelection);
        args.putParcelable(KEY_FILTERS, selectedFilters);
        args.putString(KEY_SORTING, selectedSorting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setResultCallback(MainActivityViewModel.FragmentResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
        viewModel.load(requireArguments().getParcelable(KEY_SELECTION), requireArguments().getParcelable(KEY_FILTERS), requireArguments().getString(KEY_SORTING));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(R.string.filter_title);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> viewModel.close());
        layout.addView(toolbar);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setId(R.id.sorting_and_filter_list);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(ViewUtils.dpToPx(16f), 0, ViewUtils.dpToPx(16f), 0);
        content.addView(new SortingSelectionView(inflater.getContext()));
        scrollView.addView(content);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout content = view.findViewById(R.id.sorting_and_filter_list);
        viewDisposables.add(((SortingSelectionView) content.getChildAt(0)).bindViewModel(viewModel));
        // Below the sorting: each filter's title and its options.
        viewDisposables.add(Observable.combineLatest(viewModel.getFilters(), viewModel.getSelection(), Tuple::create).subscribe(t -> {
            content.removeViews(1, content.getChildCount() - 1);
            for (Filter filter : t.first.getFilters()) {
                if (!(filter instanceof SelectFilter)) continue;
                TextView title = new TextView(content.getContext());
                title.setText(filter.getName());
                title.setPadding(0, ViewUtils.dpToPx(16f), 0, 0);
                content.addView(title);
                MultiTagSelector tags = new MultiTagSelector(content.getContext());
                tags.setTags(filter, t.second.filters.filterForCode(filter.getId()), option -> viewModel.toggle(filter, option));
                content.addView(tags);
            }
        }));
        viewDisposables.add(viewModel.selectionChanges().subscribe(selection -> {
            if (resultCallback != null) {
                resultCallback.setResult(selection);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<SortingAndFilterListViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
