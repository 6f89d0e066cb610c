package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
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
public class BrandStoryFragmentViewModel extends BaseViewModel<BrandStoryFragmentViewModel.Dependencies, BrandStoryFragmentViewModel.Model, BrandStoryFragmentViewModel.Bindings> implements FragmentViewModel {

    public BrandStoryFragmentViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    @Nonnull
    @Override
    public Model unbind() {
        return getModel();
    }

    /**
     * The toolbar's navigation item leads back.
     */
    @Nonnull
    public Observable<NavigationRequest> navigationRequests() {
        return getBindings().toolbarNavigationItemClicks.map(click -> BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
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

    /**
     * The restorable state of the screen; it keeps nothing across recreation.
     */
    public static class Model {
    }

    /**
     * The view's inputs.
     */
    public static class Bindings {
        @Nonnull
        public final Observable<Unit> toolbarNavigationItemClicks;

        public Bindings(@Nonnull final Observable<Unit> toolbarNavigationItemClicks) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
        }
    }
}
