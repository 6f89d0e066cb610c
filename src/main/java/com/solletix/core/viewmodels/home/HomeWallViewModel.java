package com.solletix.core.viewmodels.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of the home wall screen: its tiles come from the home wall repository and are built
 * by the tile view model factory.
 */
public class HomeWallViewModel implements FragmentViewModel {

    private final HomeWallRepository homeWallRepository;
    private final HomeWallTileViewModel.Factory homeWallTileViewModelFactory;
    private final Cache videoCache;
    private final AnalyticsTracker analyticsTracker;
    private final Resources resources;
    private final UserProductListRepository userProductListRepository;
    private final StorefrontApiController storefrontApiController;
    private final LinkedResourcePreloadingManager linkedResourcePreloadingManager;
    private final VisitorManager visitorManager;
    private final StoreConfiguration storeConfiguration;
    private final AccountManager accountManager;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    @Inject
    public HomeWallViewModel(HomeWallRepository homeWallRepository,
            HomeWallTileViewModel.Factory homeWallTileViewModelFactory,
            Cache videoCache,
            AnalyticsTracker analyticsTracker,
            Resources resources,
            UserProductListRepository userProductListRepository,
            StorefrontApiController storefrontApiController,
            LinkedResourcePreloadingManager linkedResourcePreloadingManager,
            VisitorManager visitorManager,
            StoreConfiguration storeConfiguration,
            AccountManager accountManager) {
        this.homeWallRepository = homeWallRepository;
        this.homeWallTileViewModelFactory = homeWallTileViewModelFactory;
        this.videoCache = videoCache;
        this.analyticsTracker = analyticsTracker;
        this.resources = resources;
        this.userProductListRepository = userProductListRepository;
        this.storefrontApiController = storefrontApiController;
        this.linkedResourcePreloadingManager = linkedResourcePreloadingManager;
        this.visitorManager = visitorManager;
        this.storeConfiguration = storeConfiguration;
        this.accountManager = accountManager;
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
