package com.solletix.core.viewmodels.storehub;

import android.graphics.Bitmap;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store hub's QR code overlay: the account's customer number as a QR code.
 */
public class StoreHubQrCodeViewModel extends BackOnlyFragmentViewModel<StoreHubQrCodeViewModel.Dependencies> {

    public StoreHubQrCodeViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** The customer number drawn (off the main thread) as a square QR code of the size, in pixels. */
    public Observable<Optional<Bitmap>> qrCode(String customerNumber, int size) {
        return getDependencies().imageService.subscribeToEncodingCodeBitmap(customerNumber, "qr", size, size)
                .subscribeOn(Schedulers.computation())
                .observeOn(getDependencies().mainThreadScheduler);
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
