package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store hub QR code screen.
 */
public class StoreHubQrCodeViewModel extends BackOnlyFragmentViewModel<StoreHubQrCodeViewModel.Dependencies> {

    public StoreHubQrCodeViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public static class Dependencies {
        public final ImageService imageService;
        public final CrashReporter crashReporter;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(ImageService imageService,
                CrashReporter crashReporter,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.imageService = imageService;
            this.crashReporter = crashReporter;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
