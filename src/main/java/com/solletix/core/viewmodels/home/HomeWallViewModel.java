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
import com.solletix.core.models.home.GridRow;
import com.solletix.core.models.home.GridTileEntry;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.HomeWallTilePreloadManager;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.helpers.navigationrequests.LinkedResourceNavigationKt;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the home wall screen: its tiles come from the home wall repository and are built
 * by the tile view model factory. A tap on a tile opens what the tile links to (or the product
 * tapped in a product list tile); the resources of the visible tiles are loaded ahead.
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
    private final BehaviorSubject<List<GridRow>> rows = BehaviorSubject.create();
    private final BehaviorSubject<List<HomeWallTileViewModel>> tiles = BehaviorSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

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

    /** The argument of a home wall screen that previews the home wall of this id. */
    private static final String PREVIEW_ID_KEY = "home_wall_preview_id";

    /** The arguments of a home wall screen that shows the preview of the home wall {@code homeWallId}. */
    public static Bundle previewBundle(String homeWallId) {
        Bundle bundle = new Bundle();
        bundle.putString(PREVIEW_ID_KEY, homeWallId);
        return bundle;
    }

    /** Leaves the screen. */
    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
        String previewId = fragment.getArguments() == null ? null : fragment.getArguments().getString(PREVIEW_ID_KEY);
        disposables.add((previewId == null ? homeWallRepository.getHomeWall(storeConfiguration.isFeatureHomeWallPersonalHeaderEnabled())
                : homeWallRepository.getHomeWallPreview(previewId)).subscribe(wall -> {
            List<HomeWallTileViewModel> viewModels = new ArrayList<>();
            List<GridRow> shownRows = new ArrayList<>();
            for (GridRow row : wall) {
                HomeWallTileViewModel tile = homeWallTileViewModelFactory.create(row.getTileEntries().get(0));
                if (tile != null) {
                    viewModels.add(tile);
                    shownRows.add(row);
                }
            }
            rows.onNext(shownRows);
            tiles.onNext(viewModels);
        }, error -> tiles.onNext(new ArrayList<>())));
    }

    /** The rows of the wall's grid, one tile each, in the order of {@link #getTiles()}. */
    public List<GridRow> getRows() {
        return rows.getValue();
    }

    public Observable<List<HomeWallTileViewModel>> getTiles() {
        return tiles;
    }

    public StorefrontApiController getStorefrontApiController() {
        return storefrontApiController;
    }

    /** Loads what the tiles in the visible range link to, ahead of a tap. */
    public Disposable bindPreloading(Observable<Range> visibleRange) {
        HomeWallTilePreloadManager preloadManager = new HomeWallTilePreloadManager(linkedResourcePreloadingManager.getCategoryRepository(),
                linkedResourcePreloadingManager.getLookbookRepository(), linkedResourcePreloadingManager.getProductSelectionRepository(),
                linkedResourcePreloadingManager.getProductRepository(), linkedResourcePreloadingManager.getDetailedProductDatasourceFactory());
        return preloadManager.bind(visibleRange, rows.map(list -> {
            List<GridTileEntry> entries = new ArrayList<>();
            for (GridRow row : list) {
                entries.addAll(row.getTileEntries());
            }
            return entries;
        }));
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(navigationRequests, tiles.switchMap(list -> {
            List<Observable<NavigationRequest>> taps = new ArrayList<>();
            for (HomeWallTileViewModel tile : list) {
                taps.add(tile.itemClick().concatMap(click -> click instanceof NavigationRequest
                        ? Observable.just((NavigationRequest) click)
                        : LinkedResourceNavigationKt.navigationRequestFor(tile.getTile() != null ? tile.getTile().resource : null)));
            }
            return Observable.merge(taps);
        }));
    }
}
