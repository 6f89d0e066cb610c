/*
 * View model for a product list that the user can filter and sort. In onCreate it reads the base
 * product selection, recommended details and an optional starting filter selection from the
 * fragment arguments, then asks the repository for the available filters and sorting options and
 * pushes the answers into behavior subjects. The chosen filters and sorting are held in two
 * subjects and combined into load requests built from the base selection. Further streams derived
 * from the same subjects drive the loading texts, the no-results button and the empty-filter
 * message, while setFilters, setSorting, onResult and reset change the chosen values.
 */
package com.solletix.core.viewmodels.filters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.FragmentResultHandler;
import com.solletix.core.library.datasources.ProductFiltersCallbacks;
import com.solletix.core.library.datasources.ProductSelectionDatasource;
import com.solletix.core.library.datasources.ProductSortingOptionsCallbacks;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.productselections.RecommendedProductDetails;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.CatalogBrowsePageFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.sorting.SortingOptionList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

public class FilterableProductListViewModel extends LoadableProductListViewModel implements CatalogBrowsePageFragmentViewModel, FragmentResultHandler {


    /**
     * Keys shared by the fragment arguments written in bundle() and the saved instance state:
     * product selection and recommended details come only from arguments, selected filters from
     * both, and total item count and last emitted state only from saved state.
     */
    private static final String KEY_PRODUCT_SELECTION = "solletix:FilterableProductListViewModel:productSelectionIdentifier";
    private static final String KEY_SELECTED_FILTERS = "solletix:FilterableProductListViewModel:selectedFilters";
    private static final String KEY_TOTAL_ITEM_COUNT = "solletix:FilterableProductListViewModel:totalItemCount";
    private static final String KEY_LAST_EMITTED_STATE = "solletix:FilterableProductListViewModel:lastEmittedState";
    private static final String KEY_RECOMMENDED_PRODUCT_DETAILS = "solletix:FilterableProductListViewModel:recommendedProductDetails";
    private final ProductSelectionRepository productSelectionRepository;
    /**
     * Behavior subjects keep their latest value, so getValue() reads the current state and stays
     * null until the first emission; reset and the combined streams rely on that null check.
     */
    private final BehaviorSubject<Boolean> hasFiltersSubject;
    private final BehaviorSubject<Boolean> hasSortingOptionsSubject;
    private final BehaviorSubject<FilterList> allFiltersSubject;
    private final BehaviorSubject<Integer> totalItemCountSubject;
    private final BehaviorSubject<FilterList> selectedFiltersSubject;
    private final BehaviorSubject<Optional<String>> selectedSorting;

    /**
     * Set from the fragment arguments in onCreate; must be set before getDatasourceSpecs is
     * subscribed, since every load request is built from it.
     */
    private ProductSelection baseProductSelection;
    private RecommendedProductDetails recommendedProductDetails;


    @Inject
    public FilterableProductListViewModel(@NonNull ProductSelectionRepository productSelectionRepository,
                                          @NonNull Resources resources,
                                          @Named("mainThread") @NonNull Scheduler mainThreadScheduler) {
        super(resources, mainThreadScheduler);

        this.productSelectionRepository = productSelectionRepository;
        this.hasFiltersSubject = BehaviorSubject.create();
        this.hasSortingOptionsSubject = BehaviorSubject.create();
        this.allFiltersSubject = BehaviorSubject.create();
        this.totalItemCountSubject = BehaviorSubject.create();
        this.selectedFiltersSubject = BehaviorSubject.create();
        this.selectedSorting = BehaviorSubject.create();
    }

    @Override
    public Observable<LoadRequest> getDatasourceSpecs() {
        // Drops a filter/sorting pair that equals the previous one, so repeating the same choice
        // does not trigger another load.
        return getSelectedFilterListAndSorting()
                .distinctUntilChanged()
                .map(tuple -> {
                     FilterList filtersToApply = F.coalesce(F.optionalMap(tuple.first.getValueOrNull(), FilterList::getNonEmptyFilters),
                             FilterList.Companion.getEMPTY());
                     // After reset the sorting Optional is empty, so getValueOrNull passes a null
                     // sort option to the base selection.
                     return new LoadRequest(applySortingAndFilters(filtersToApply, tuple.second.getValueOrNull()), false);
                });
    }

    public Observable<Tuple<Optional<FilterList>, Optional<String>>> getSelectedFilterListAndSorting() {
        /*
        combineLatest() does not emit until every source Observable has emitted an item.
        Filters and sorting are mapped to an Optional, and a source that has no value yet
        starts with an empty Optional so the combined stream is not blocked.
         */
        Observable<Optional<FilterList>> observable = selectedFiltersSubject.map(Optional::of);
        Observable<Optional<String>> map = selectedSorting;
        // The choice is made when this method is called: if a subject already holds a value it
        // replays it on subscribe, so a leading empty Optional is added only when it has none; for
        // example, before the filters callback answers, the stream still emits (empty, current
        // sorting) at once.
        return Observable.combineLatest(selectedFiltersSubject.getValue() == null ? observable.startWithItem(Optional.empty()) : observable,
                selectedSorting.getValue() == null ? map.startWithItem(Optional.empty()) : map
                , Tuple::create);
    }

    @Override
    public Observable<Optional<String>> getLoadingTitle() {
        // The title is shown only while the list is sorted or filtered; a plain unfiltered load
        // gets no title.
        return isSortedOrFiltered().map(filtersAndSearchResults -> {
            if (filtersAndSearchResults) {
                return Optional.of(getResources().getString(R.string.checkout_loading_primary_text));
            } else {
                return Optional.empty();
            }
        });
    }

    @Override
    public Observable<Optional<String>> getLoadingSubtitle() {
        return isSortedOrFiltered().map(filtersAndSearchResults -> {
            if (filtersAndSearchResults) {
                return Optional.of(getResources().getString(R.string.HSCategoryViewController_loadingScreen_description));
            } else {
                return Optional.empty();
            }
        });
    }

    @Override
    public String getNoResultsSubTitle() {
        return getResources().getString(R.string.filter_no_results_secondary_text);
    }

    /**
     *
     * @return false if there are neither filters nor sorting options
     */
    @Override
    public Observable<Boolean> hasSortingOrFilters() {
        // Both sources start with false, so this emits false at once and, for example, becomes
        // true when filters arrive even if the sorting request fails.
        return Observable.combineLatest(hasFiltersSubject.startWithItem(false),
                hasSortingOptionsSubject.startWithItem(false),
                (hasFilters, hasSort) -> hasFilters || hasSort
        );
    }

    public Observable<Boolean> isSortedOrFiltered() {
        // Until a filter selection exists this side counts as not filtered.
        Observable<Boolean> hasSelectedFilters = selectedFiltersSubject
                                            .map(FilterList::hasOptions)
                                            .startWithItem(false);

        // A sorting choice counts only when present with a non-empty id; the empty Optional set by
        // reset counts as unsorted.
        Observable<Boolean> hasSortingAndNoFilters = selectedSorting
                .map(optionalSorting -> optionalSorting.isPresent() && !optionalSorting.get().equals(""))
                .startWithItem(false);

        return Observable.combineLatest(hasSelectedFilters, hasSortingAndNoFilters,
                (filters, sorting) -> filters || sorting);
    }

    @Override
    public void onCreate(@NonNull Fragment owner, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key yields -1, and the bounds check ignores an ordinal that no longer maps
            // to a State.
            int lastEmittedStateOrdinal = savedInstanceState.getInt(KEY_LAST_EMITTED_STATE, -1);
            if (lastEmittedStateOrdinal != -1 && lastEmittedStateOrdinal < State.values().length) {
                setLastEmittedState(State.values()[lastEmittedStateOrdinal]);
            }
        }

        this.baseProductSelection = owner.getArguments().getParcelable(KEY_PRODUCT_SELECTION);
        this.recommendedProductDetails = owner.getArguments().getParcelable(KEY_RECOMMENDED_PRODUCT_DETAILS);


        // Arguments give the starting selection; saved state, when present, replaces it outright,
        // even with null.
        FilterList restoredSelection = owner.getArguments().getParcelable(KEY_SELECTED_FILTERS);

        if (savedInstanceState != null) {
            restoredSelection = savedInstanceState.getParcelable(KEY_SELECTED_FILTERS);
            int savedTotalItemCount = savedInstanceState.getInt(KEY_TOTAL_ITEM_COUNT, -1);

            if (savedTotalItemCount != -1) {
                totalItemCountSubject.onNext(savedTotalItemCount);
            }
        } else if (restoredSelection != null && restoredSelection.size() <= 0) {
            restoredSelection = null;
        }

        // Effectively final copy so the anonymous callback can read it.
        final FilterList restoredFilterSelection = restoredSelection;

        // When the repository reports no filters, selectedFiltersSubject is left without a value
        // and getSelectedFilterListAndSorting falls back to an empty Optional.
        productSelectionRepository.getFilters(baseProductSelection, new ProductFiltersCallbacks() {
            @Override
            public void onSuccess(@Nullable Integer totalItemCount, @Nullable FilterList result) {
                boolean hasFilters = false;
                if (result != null && result.size() > 0) {
                    hasFilters = true;
                }

                if (totalItemCount != null) {
                    // A count from the repository replaces one restored from saved state.
                    totalItemCountSubject.onNext(totalItemCount);
                }

                if (hasFilters) {
                    hasFiltersSubject.onNext(true);
                    allFiltersSubject.onNext(result);
                    if (restoredFilterSelection == null) {
                        // With no restored selection the user starts from the empty form of all
                        // available filters.
                        selectedFiltersSubject.onNext(result.empty());
                    }
                    else {
                        // A restored selection is matched against the current filters, so the
                        // selection stays tied to the filters the repository now offers.
                        selectedFiltersSubject.onNext(restoredFilterSelection.matchFiltersOf(result));
                    }
                } else {
                    hasFiltersSubject.onNext(false);
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                hasFiltersSubject.onNext(false);
            }
        });

        // Only whether any option exists matters here; the count and the options themselves are
        // not kept.
        productSelectionRepository.getSortingOptions(baseProductSelection, new ProductSortingOptionsCallbacks() {
            @Override
            public void onSuccess(@Nullable Integer totalItemCount, @Nullable SortingOptionList result) {
                if (result != null && result.size() > 0) {
                   hasSortingOptionsSubject.onNext(true);
                } else {
                    hasSortingOptionsSubject.onNext(false);
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                hasSortingOptionsSubject.onNext(false);
            }
        });
    }

    @Override
    public void onResume() {
        // Intentionally empty
    }

    @Override
    public void onPause() {
        // Intentionally empty
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored as an ordinal and read back with a bounds check in onCreate.
        outState.putInt(KEY_LAST_EMITTED_STATE, getLastEmittedState().ordinal());
        // Only values that have been emitted are saved, so onCreate sees the -1 default or null
        // for the rest.
        if (selectedFiltersSubject.getValue() != null) {
            outState.putParcelable(KEY_SELECTED_FILTERS, selectedFiltersSubject.getValue());
        }
        if (totalItemCountSubject.getValue() != null) {
            outState.putInt(KEY_TOTAL_ITEM_COUNT, totalItemCountSubject.getValue());
        }
    }

    @Override
    public void onVisibilityWillChange(boolean isVisibleToUser) {
        // Intentionally empty
    }

    @Override
    public void onPageScrolled(float positionOffset) {
        // Intentionally empty
    }

    @Override
    public FilterableProductListViewModel asFilterableVM() {
        return this;
    }

    /**
     * Binds to the parent view model and resets sorting and filters on reset button clicks.
     */
    public Disposable bind(@NonNull Observable<Optional<ProductListFragmentViewModel>> parentVM, Observable<Unit> resetButtonClicks) {

        // One Disposable lets the caller end both the parent binding and the reset-button
        // subscription together.
        CompositeDisposable disposables = new CompositeDisposable();

        disposables.add(super.bind(parentVM));
        disposables.add(resetButtonClicks.subscribe(x -> reset()));

        return disposables;
    }

    /**
     *
     * @return Emits the no-results button text for the current total item count
     */
    public Observable<String> getNoResultsButtonText() {
        // Exactly 1 uses the singular text, any other count (0, 5) the plural, with the count as
        // format argument; nothing is emitted until a count is known, and the same text is not
        // emitted twice in a row.
        return totalItemCountSubject.map(x -> {
            if (x == 1) {
                return getResources().getString(R.string.filter_no_results_button_text_singular, x);
            } else {
                return getResources().getString(R.string.filter_no_results_button_text_plural, x);
            }
        }).distinctUntilChanged();
    }

    public Observable<Boolean> emptyFilterMessageVisibility() {
        // Waits for a known item count; for example, 12 items with filters available gives true,
        // while 0 items gives false whatever filters exist.
        return Observable.combineLatest(hasSortingOrFilters().startWithItem(false),
                totalItemCountSubject, (hasSortingOrFilters, totalItemCount) ->
            totalItemCount > 0 && hasSortingOrFilters
        );
    }

    public void setFilters(FilterList filters) {
        selectedFiltersSubject.onNext(filters);
    }

    public void setSorting(String sortingId) {
        selectedSorting.onNext(Optional.of(sortingId));
    }

    /** The sorting and filters chosen on the sorting and filter list. */
    @Override
    public void onResult(Object result) {
        // Expects a Selection from the sorting and filter list; filters are always replaced, but a
        // null sortingId keeps the current sorting.
        SortingAndFilterListViewModel.Selection selection = (SortingAndFilterListViewModel.Selection) result;
        setFilters(selection.filters);
        if (selection.sortingId != null) {
            setSorting(selection.sortingId);
        }
    }

    public boolean reset() {
        // True when filters, sorting or both were cleared, letting the caller tell whether
        // anything changed.
        boolean somethingWasReset = false;

        // Reset filters if any are selected
        if (allFiltersSubject.getValue() != null && selectedFiltersSubject.getValue() != null
        && selectedFiltersSubject.getValue().getNonEmptyFilters().size() > 0) {
            // Filters are reset to the empty form of all available filters rather than to no
            // value, so the combined stream keeps a filter list.
            selectedFiltersSubject.onNext(allFiltersSubject.getValue().empty());
            somethingWasReset = true;
        }

        // Reset sorting if there are options and one is selected
        if (hasSortingOptionsSubject.getValue() != null && hasSortingOptionsSubject.getValue()
        && selectedSorting.getValue() != null && StringUtils.isNotEmpty(selectedSorting.getValue().getValueOrNull())) {
            // The empty Optional makes the next load request use no sort option.
            selectedSorting.onNext(Optional.empty());
            somethingWasReset = true;
        }

        return somethingWasReset;
    }

    public ProductSelection getBaseProductSelection() {
        return baseProductSelection;
    }

    public RecommendedProductDetails getRecommendedProductDetails() {
        return recommendedProductDetails;
    }

    @Override
    public ProductSelectionDatasource.Spec getBaseSpec() {
        // Spec for the unmodified base selection, without the user's sorting or filters.
        return new ProductSelectionDatasource.Spec(baseProductSelection);
    }

    private ProductSelectionDatasource.Spec applySortingAndFilters(FilterList filters, String sortOption) {
        ProductSelection modifiedSelection = baseProductSelection.withSortingAndFilters(filters, sortOption);
        return new ProductSelectionDatasource.Spec(modifiedSelection);
    }

    /**
     * Builds the fragment arguments read in onCreate; recommended details and the selected filter
     * list are left out when null, so onCreate then reads null for them.
     */
    public static Bundle bundle(ProductSelection productSelection, RecommendedProductDetails recommendedProductDetails, FilterList selectedFilterList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PRODUCT_SELECTION, productSelection);
        if (recommendedProductDetails != null) bundle.putParcelable(KEY_RECOMMENDED_PRODUCT_DETAILS, recommendedProductDetails);
        if (selectedFilterList != null) bundle.putParcelable(KEY_SELECTED_FILTERS, selectedFilterList);
        return bundle;
    }

}
