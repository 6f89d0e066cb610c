package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.datasources.ProductIdsDatasource;
import com.solletix.core.models.lookbooks.LookbookDetail;
import com.solletix.core.models.lookbooks.Timeframe;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the lookbook video screen: the lookbook's video, played through the app's video
 * cache, and its product drawer, which lists the products of the look the video shows now (those
 * of the last timeframe whose time the player has passed).
 */
public class LookbookVideoViewModel extends BackOnlyFragmentViewModel<LookbookVideoViewModel.Dependencies> {

    public final LookbookVideoProductDrawerViewModel drawerViewModel;
    public final ExoPlayerManager playerManager;
    private final BehaviorSubject<Long> positionMillis = BehaviorSubject.createDefault(0L);
    private Observable<LookbookDetail> lookbook = Observable.empty();

    public LookbookVideoViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
        drawerViewModel = dependencies.lookbookVideoProductDrawerViewModelFactory.create();
        playerManager = new DefaultExoPlayerManager(dependencies.context, dependencies.videoCache);
    }

    public void load(int lookbookId) {
        lookbook = getDependencies().lookbookRepository.getLookbookDetail(lookbookId).replay(1).autoConnect();
    }

    public Observable<LookbookDetail> getLookbook() {
        return lookbook;
    }

    /** The player has reached this position. */
    public void onPlayerPosition(long millis) {
        positionMillis.onNext(millis);
    }

    /** The ids of the products the video shows now. */
    public Observable<List<String>> currentProductIds() {
        return Observable.combineLatest(lookbook, positionMillis, (detail, position) -> {
            int current = Integer.MIN_VALUE;
            for (Timeframe timeframe : detail.getTimeframes()) {
                if (timeframe.getTimestamp() * 1000L <= position && timeframe.getTimestamp() > current) {
                    current = timeframe.getTimestamp();
                }
            }
            List<String> ids = new ArrayList<>();
            for (Timeframe timeframe : detail.getTimeframes()) {
                if (timeframe.getTimestamp() == current) {
                    ids.add(timeframe.getProduct_id());
                }
            }
            return ids;
        }).distinctUntilChanged();
    }

    /** Keeps the drawer on the products the video shows now. */
    public Disposable bindDrawer() {
        return currentProductIds().subscribe(ids -> drawerViewModel.setProducts(new ProductIdsDatasource.Spec(ids)));
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(), drawerViewModel.navigationRequests());
    }

    public static class Dependencies {
        public final LookbookRepository lookbookRepository;
        public final Scheduler mainThreadScheduler;
        public final Scheduler computationScheduler;
        public final Cache videoCache;
        public final Context context;
        public final LookbookVideoProductDrawerViewModel.Factory lookbookVideoProductDrawerViewModelFactory;

        @Inject
        public Dependencies(LookbookRepository lookbookRepository,
                @Named("mainThread") Scheduler mainThreadScheduler,
                @Named("computation") Scheduler computationScheduler,
                Cache videoCache,
                Context context,
                LookbookVideoProductDrawerViewModel.Factory lookbookVideoProductDrawerViewModelFactory) {
            this.lookbookRepository = lookbookRepository;
            this.mainThreadScheduler = mainThreadScheduler;
            this.computationScheduler = computationScheduler;
            this.videoCache = videoCache;
            this.context = context;
            this.lookbookVideoProductDrawerViewModelFactory = lookbookVideoProductDrawerViewModelFactory;
        }
    }

    /** What the screen's view model is built with, as the first-commit factory names it. */
    public static class Factory extends Dependencies {
        public Factory(LookbookRepository lookbookRepository, Scheduler mainThreadScheduler, Scheduler computationScheduler,
                Cache videoCache, Context context, LookbookVideoProductDrawerViewModel.Factory lookbookVideoProductDrawerViewModelFactory) {
            super(lookbookRepository, mainThreadScheduler, computationScheduler, videoCache, context, lookbookVideoProductDrawerViewModelFactory);
        }
    }
}
