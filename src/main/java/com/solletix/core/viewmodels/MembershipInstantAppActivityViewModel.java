package com.solletix.core.viewmodels;

import android.content.Intent;
import android.net.Uri;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.base.ActivityViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app activity. It runs the launch as the main activity
 * does (storefront, with the picker until one is chosen, and the sessions); the launch's own
 * requests are not shown here.
 */
public class MembershipInstantAppActivityViewModel extends BaseViewModel<MembershipInstantAppActivityViewModel.Dependencies, MembershipInstantAppActivityViewModel.Model, MembershipInstantAppActivityViewModel.Bindings> implements ActivityViewModel {

    public MembershipInstantAppActivityViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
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

    /** Starts the launch for the activity's intent, telling analytics the query of the link that opened it; disposing stops it. */
    public Disposable start(Intent intent) {
        Map<String, String> queryParameters = new HashMap<>();
        Uri link = intent.getData();
        if (link != null) {
            for (String name : link.getQueryParameterNames()) {
                queryParameters.put(name, link.getQueryParameter(name));
            }
        }
        getDependencies().analyticsTracker.eventMembershipInstantAppOpened(queryParameters);
        MainActivityState.Machine machine = getDependencies().machine;
        Disposable running = machine.start();
        Disposable requests = machine.state().switchMap(MainActivityState::navigationRequest)
                .subscribe(request -> machine.emit(MainActivityState.Event.navigationRequestResolved(request, false)));
        Disposable sessions = machine.state().switchMap(MainActivityState::needsBackgroundProcesses).distinctUntilChanged()
                .subscribe(needed -> {
                    if (needed) {
                        getDependencies().accountManager.startSession();
                        getDependencies().visitorManager.startSession();
                    } else {
                        getDependencies().accountManager.pauseSession();
                        getDependencies().visitorManager.pauseSession();
                    }
                });
        machine.emit(MainActivityState.Event.launch(intent));
        return new CompositeDisposable(running, requests, sessions);
    }

    /** Whether the storefront picker shows: until a storefront is chosen, or when it failed. */
    public Observable<Boolean> showsStorefrontPicker() {
        return getDependencies().machine.state().switchMap(MainActivityState::fullscreenOverlayState)
                .map(overlay -> overlay.state == MainActivityState.Overlay.STOREFRONT_PICKER || overlay.state == MainActivityState.Overlay.STOREFRONT_FAILED)
                .distinctUntilChanged();
    }

    /** Emits once the launch is done. */
    public Observable<Boolean> launched() {
        return getDependencies().machine.state().switchMap(MainActivityState::onLaunchDidFinish).filter(done -> done).take(1);
    }

    /** The storefront picker's answer: a relaunch launches again, going back fetches the storefront. */
    public void storefrontPickerRequest(NavigationRequest request) {
        if (request instanceof RelaunchNavigationRequest) {
            getDependencies().machine.emit(MainActivityState.Event.launch(((RelaunchNavigationRequest) request).intent));
        } else {
            getDependencies().machine.emit(MainActivityState.Event.navigationRequestResolved(request, true));
        }
    }

    @Override
    public void onResume() {
        getDependencies().machine.emit(MainActivityState.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        getDependencies().machine.emit(MainActivityState.Event.ON_PAUSE);
    }

    public static class Dependencies {
        public final MainActivityState.Machine machine;
        public final StoreTheme storeTheme;
        public final AccountManager accountManager;
        public final VisitorManager visitorManager;
        public final AnalyticsTracker analyticsTracker;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(MainActivityState.Machine machine,
                StoreTheme storeTheme,
                AccountManager accountManager,
                VisitorManager visitorManager,
                AnalyticsTracker analyticsTracker,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.machine = machine;
            this.storeTheme = storeTheme;
            this.accountManager = accountManager;
            this.visitorManager = visitorManager;
            this.analyticsTracker = analyticsTracker;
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
