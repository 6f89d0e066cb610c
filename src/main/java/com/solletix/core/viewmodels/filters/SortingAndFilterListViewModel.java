package com.solletix.core.viewmodels.filters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductFiltersCallbacks;
import com.solletix.core.library.datasources.ProductSortingOptionsCallbacks;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.catalog.products.filters.Filter;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.models.catalog.products.filters.FilterOption;
import com.solletix.core.models.catalog.products.filters.SelectFilter;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.sorting.SortingOptionList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the sorting and filter list of a product list: the sorting options and the
 * filters its product selection offers, and the ones chosen. Each choice is a new
 * {@link Selection}.
 */
public class SortingAndFilterListViewModel implements FragmentViewModel {

    private final Resources resources;
    private final ThemingEngine themingEngine;
    private final StoreConfiguration storeConfiguration;
    private final ProductSelectionRepository productSelectionRepository;
    private final CrashReporter crashReporter;
    private final Scheduler mainThreadScheduler;
    private final AnalyticsTracker analyticsTracker;
    private final SystemFontScale systemFontScale;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final BehaviorSubject<FilterList> filters = BehaviorSubject.create();
    private final BehaviorSubject<SortingOptionList> sortingOptions = BehaviorSubject.create();
    private final BehaviorSubject<Selection> selection = BehaviorSubject.create();
    private final PublishSubject<Selection> choices = PublishSubject.create();

    /** The chosen filters (one per offered filter, with the chosen options) and sorting. */
    public static class Selection {
        public final FilterList filters;
        @Nullable public final String sortingId;

        public Selection(FilterList filters, @Nullable String sortingId) {
            this.filters = filters;
            this.sortingId = sortingId;
        }
    }

    @Inject
    public SortingAndFilterListViewModel(Resources resources,
            ThemingEngine themingEngine,
            StoreConfiguration storeConfiguration,
            ProductSelectionRepository productSelectionRepository,
            CrashReporter crashReporter,
            @Named("mainThread") Scheduler mainThreadScheduler,
            AnalyticsTracker analyticsTracker,
            SystemFontScale systemFontScale) {
        this.resources = resources;
        this.themingEngine = themingEngine;
        this.storeConfiguration = storeConfiguration;
        this.productSelectionRepository = productSelectionRepository;
        this.crashReporter = crashReporter;
        this.mainThreadScheduler = mainThreadScheduler;
        this.analyticsTracker = analyticsTracker;
        this.systemFontScale = systemFontScale;
    }

    /** Loads what the selection offers, with what is chosen so far. */
    public void load(ProductSelection productSelection, @Nullable FilterList selectedFilters, @Nullable String selectedSorting) {
        selection.onNext(new Selection(selectedFilters != null ? selectedFilters : new FilterList(Collections.emptyList()), selectedSorting));
        productSelectionRepository.getFilters(productSelection, new ProductFiltersCallbacks() {
            @Override
            public void onSuccess(@Nullable Integer totalItemCount, @Nullable FilterList result) {
                if (result != null) {
                    filters.onNext(result);
                    selection.onNext(new Selection(selection.getValue().filters.matchFiltersOf(result), selection.getValue().sortingId));
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                crashReporter.reportNonFatal(throwable);
            }
        });
        productSelectionRepository.getSortingOptions(productSelection, new ProductSortingOptionsCallbacks() {
            @Override
            public void onSuccess(@Nullable Integer totalItemCount, @Nullable SortingOptionList result) {
                if (result != null) {
                    sortingOptions.onNext(result);
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                crashReporter.reportNonFatal(throwable);
            }
        });
    }

    public Observable<FilterList> getFilters() {
        return filters;
    }

    public Observable<SortingOptionList> getSortingOptions() {
        return sortingOptions;
    }

    public Observable<Selection> getSelection() {
        return selection;
    }

    /** Each choice made here, as the whole selection. */
    public Observable<Selection> selectionChanges() {
        return choices;
    }

    private void choose(Selection chosen) {
        selection.onNext(chosen);
        choices.onNext(chosen);
    }

    public void selectSorting(String sortingId) {
        choose(new Selection(selection.getValue().filters, sortingId));
    }

    /** Chooses the option of the filter, or leaves it when it was chosen. */
    public void toggle(Filter filter, FilterOption option) {
        FilterList chosen = selection.getValue().filters;
        Filter current = chosen.filterForCode(filter.getId());
        Filter toggled = ((SelectFilter) (current != null ? current : filter.empty())).toggle(option);
        choose(new Selection(chosen.mergeWith(new FilterList(Collections.singletonList(toggled))), selection.getValue().sortingId));
    }

    /** Leaves the screen. */
    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }
}
