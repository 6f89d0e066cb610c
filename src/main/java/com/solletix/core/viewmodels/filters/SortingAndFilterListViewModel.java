package com.solletix.core.viewmodels.filters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the sorting and filter list of a product list.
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
