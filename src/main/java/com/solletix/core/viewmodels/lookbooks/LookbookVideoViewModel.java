package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.base.BaseViewModel;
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
 * View model of the lookbook video screen.
 */
public class LookbookVideoViewModel extends BaseViewModel<LookbookVideoViewModel.Dependencies, LookbookVideoViewModel.Model, LookbookVideoViewModel.Bindings> implements FragmentViewModel {

    public LookbookVideoViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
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
