package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the brand story screen.
 */
public class BrandStoryFragmentViewModel extends BackOnlyFragmentViewModel<BrandStoryFragmentViewModel.Dependencies> {

    public BrandStoryFragmentViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public static class Dependencies {
        public final BrandStoryRepository brandStoryRepository;
        public final Resources resources;
        public final StorefrontApiController storefrontApiController;
        public final StoreTheme storeTheme;
        public final LinkedResourcePreloadingManager linkedResourcePreloadingManager;
        public final AnalyticsTracker analyticsTracker;
        public final DefaultExoPlayerManager defaultExoPlayerManager;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(BrandStoryRepository brandStoryRepository,
                Resources resources,
                StorefrontApiController storefrontApiController,
                StoreTheme storeTheme,
                LinkedResourcePreloadingManager linkedResourcePreloadingManager,
                AnalyticsTracker analyticsTracker,
                DefaultExoPlayerManager defaultExoPlayerManager,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.brandStoryRepository = brandStoryRepository;
            this.resources = resources;
            this.storefrontApiController = storefrontApiController;
            this.storeTheme = storeTheme;
            this.linkedResourcePreloadingManager = linkedResourcePreloadingManager;
            this.analyticsTracker = analyticsTracker;
            this.defaultExoPlayerManager = defaultExoPlayerManager;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
