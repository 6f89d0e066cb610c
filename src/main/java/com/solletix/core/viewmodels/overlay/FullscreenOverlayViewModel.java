package com.solletix.core.viewmodels.overlay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the full-screen overlay shown over the app (e.g. a branded splash or message).
 */
public class FullscreenOverlayViewModel implements FragmentViewModel {

    private final Resources resources;
    private final String packageName;
    private final Scheduler computationScheduler;
    private final Scheduler mainThreadScheduler;
    private final AccountManager accountManager;
    private final CrashReporter crashReporter;
    private final StoreTheme storeTheme;
    private final BrandedMediaManager brandedMediaManager;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final BehaviorSubject<Observable<NavigationRequest>> contentRequests = BehaviorSubject.createDefault(Observable.empty());
    private final BehaviorSubject<MainActivityState.Overlay> state = BehaviorSubject.createDefault(MainActivityState.Overlay.NONE);

    @Inject
    public FullscreenOverlayViewModel(Resources resources,
            @Named("packageName") String packageName,
            @Named("computation") Scheduler computationScheduler,
            @Named("mainThread") Scheduler mainThreadScheduler,
            AccountManager accountManager,
            CrashReporter crashReporter,
            StoreTheme storeTheme,
            BrandedMediaManager brandedMediaManager) {
        this.resources = resources;
        this.packageName = packageName;
        this.computationScheduler = computationScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.accountManager = accountManager;
        this.crashReporter = crashReporter;
        this.storeTheme = storeTheme;
        this.brandedMediaManager = brandedMediaManager;
    }

    /** Which screen the overlay shows (e.g. the splash or the storefront picker), set by the activity. */
    public void setState(MainActivityState.Overlay overlay) {
        state.onNext(overlay);
    }

    public Observable<MainActivityState.Overlay> getState() {
        return state.distinctUntilChanged();
    }

    /** The requests of the screen the overlay shows (the storefront picker), passed on as its own. */
    public void setContentRequests(Observable<NavigationRequest> requests) {
        contentRequests.onNext(requests);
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
        return Observable.merge(navigationRequests, Observable.switchOnNext(contentRequests));
    }
}
