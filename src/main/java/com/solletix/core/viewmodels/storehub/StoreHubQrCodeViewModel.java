package com.solletix.core.viewmodels.storehub;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.util.CrashReporter;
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
 * View model of the store hub QR code screen.
 */
public class StoreHubQrCodeViewModel extends BaseViewModel<StoreHubQrCodeViewModel.Dependencies, StoreHubQrCodeViewModel.Model, StoreHubQrCodeViewModel.Bindings> implements FragmentViewModel {

    public StoreHubQrCodeViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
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
