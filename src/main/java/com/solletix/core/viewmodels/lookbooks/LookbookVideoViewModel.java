package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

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
public class LookbookVideoViewModel extends BackOnlyFragmentViewModel<LookbookVideoViewModel.Dependencies> {

    public LookbookVideoViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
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
}
