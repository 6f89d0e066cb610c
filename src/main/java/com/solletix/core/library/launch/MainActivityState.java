package com.solletix.core.library.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.OnboardNavigationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * One state of the launch of MainActivity. The {@link Machine} holds the current state and moves
 * between states on {@link Event}s: the activity's launch intents and resume/pause, and the
 * results of navigation requests that the view model hands to the content.
 * <p>
 * Idle (splash) → Launching (storefront, deeplink) → {@link RunningState}. Until the user has
 * picked a storefront the launch shows the storefront picker in the overlay and waits for the
 * choice; a failing storefront resets the app state and shows the picker with an error.
 */
public abstract class MainActivityState {

    /** Whether the activity is between onResume and onPause; the machine keeps it. */
    final Observable<Boolean> resumed;

    MainActivityState(Observable<Boolean> resumed) {
        this.resumed = resumed;
    }

    /** Navigation requests this state wants performed, in order. */
    public Observable<NavigationRequest> navigationRequest() {
        return Observable.empty();
    }

    /** What the fullscreen overlay shows in this state. */
    public Observable<FullscreenOverlayState> fullscreenOverlayState() {
        return Observable.just(FullscreenOverlayState.HIDDEN);
    }

    /** True once the launch flow is done and the content can be shown. */
    public Observable<Boolean> onLaunchDidFinish() {
        return Observable.just(false);
    }

    /** Emits when the app state (storefront and cache) has to be reset. */
    public Observable<Unit> onResetAppState() {
        return Observable.empty();
    }

    /** True while sessions and other background processes should run. */
    public Observable<Boolean> needsBackgroundProcesses() {
        return Observable.just(false);
    }

    /** Work the state does while it is current; it reports its outcome as events. */
    Observable<Event> work(Machine machine) {
        return Observable.empty();
    }

    /** The state after the event; this when the event doesn't change anything. */
    abstract MainActivityState next(Event event);

    static boolean isRelaunch(Intent intent) {
        return intent != null && intent.getBooleanExtra(RunningState.EXTRA_ORIGIN_RELAUNCH, false);
    }

    /** The content of the fullscreen overlay: whether it shows, and with which screen. */
    public static final class FullscreenOverlayState {
        public static final FullscreenOverlayState HIDDEN = new FullscreenOverlayState(false, Overlay.NONE);
        public static final FullscreenOverlayState SPLASH = new FullscreenOverlayState(true, Overlay.SPLASH);
        public static final FullscreenOverlayState STOREFRONT_PICKER = new FullscreenOverlayState(true, Overlay.STOREFRONT_PICKER);
        public static final FullscreenOverlayState STOREFRONT_FAILED = new FullscreenOverlayState(true, Overlay.STOREFRONT_FAILED);

        public final boolean show;
        public final Overlay state;

        FullscreenOverlayState(boolean show, Overlay state) {
            this.show = show;
            this.state = state;
        }
    }

    /** The overlay's screen; with STOREFRONT_FAILED the picker shows under an error message. */
    public enum Overlay {
        NONE, SPLASH, STOREFRONT_PICKER, STOREFRONT_FAILED
    }

    public static final class Event {
        enum Type { LAUNCH, RESUME, PAUSE, NAVIGATION_REQUEST_RESOLVED, STOREFRONT_MISSING, STOREFRONT_FAILED, LAUNCHED }

        public static final Event ON_RESUME = new Event(Type.RESUME, null, null, false, null);
        public static final Event ON_PAUSE = new Event(Type.PAUSE, null, null, false, null);

        final Type type;
        final Intent intent;
        final NavigationRequest request;
        final boolean success;
        final List<NavigationRequest> requests;

        private Event(Type type, Intent intent, NavigationRequest request, boolean success, List<NavigationRequest> requests) {
            this.type = type;
            this.intent = intent;
            this.request = request;
            this.success = success;
            this.requests = requests;
        }

        public static Event launch(Intent intent) {
            return new Event(Type.LAUNCH, intent, null, false, null);
        }

        /** The content has handled the request; success is false when it could not show it. */
        public static Event navigationRequestResolved(NavigationRequest request, boolean success) {
            return new Event(Type.NAVIGATION_REQUEST_RESOLVED, null, request, success, null);
        }

        static Event storefrontMissing() {
            return new Event(Type.STOREFRONT_MISSING, null, null, false, null);
        }

        static Event storefrontFailed() {
            return new Event(Type.STOREFRONT_FAILED, null, null, false, null);
        }

        /** The launch is done; the requests are shown first (home on a fresh start, then the deeplink). */
        static Event launched(List<NavigationRequest> requests) {
            return new Event(Type.LAUNCHED, null, null, true, requests);
        }
    }

    /** Before the first launch intent: the splash shows. */
    static final class IdleState extends MainActivityState {
        IdleState(Observable<Boolean> resumed) {
            super(resumed);
        }

        @Override
        public Observable<FullscreenOverlayState> fullscreenOverlayState() {
            return Observable.just(FullscreenOverlayState.SPLASH);
        }

        @Override
        MainActivityState next(Event event) {
            if (event.type == Event.Type.LAUNCH) {
                return new LaunchingState(resumed, event.intent, false, true);
            }
            return this;
        }
    }

    /**
     * Fetches the storefront and resolves the launch intent's deeplink. Until the user has picked
     * a storefront once, the picker shows (pickerShown) with the fetched one; the picker's choice
     * (going back, or relaunching with another storefront) starts the fetch again.
     */
    static final class LaunchingState extends MainActivityState {
        final Intent intent;
        final boolean pickerShown;
        final boolean fresh;

        LaunchingState(Observable<Boolean> resumed, Intent intent, boolean pickerShown, boolean fresh) {
            super(resumed);
            this.intent = intent;
            this.pickerShown = pickerShown;
            this.fresh = fresh;
        }

        @Override
        public Observable<FullscreenOverlayState> fullscreenOverlayState() {
            return Observable.just(pickerShown ? FullscreenOverlayState.STOREFRONT_PICKER : FullscreenOverlayState.SPLASH);
        }

        /** The picker needs the account session (it asks whether the user is a guest). */
        @Override
        public Observable<Boolean> needsBackgroundProcesses() {
            return pickerShown ? resumed : Observable.just(false);
        }

        @Override
        Observable<Event> work(Machine machine) {
            if (pickerShown) {
                return Observable.empty();
            }
            StorefrontApiController storefronts = machine.storefrontApiController;
            return storefronts.unsafeUpdateStorefront()
                    .take(1)
                    .switchMap(storefront -> !machine.preferences.getBoolean("key_storefront_selected", false)
                            ? Observable.just(Event.storefrontMissing())
                            : machine.deeplinkRequest(intent).map(deeplink -> {
                                List<NavigationRequest> requests = new ArrayList<>();
                                if (fresh) {
                                    requests.add(HomeRequest.INSTANCE);
                                }
                                if (deeplink.isPresent()) {
                                    requests.add(deeplink.get());
                                }
                                // The onboarding comes last, over what the launch shows.
                                List<OnboardingController.Step> steps = machine.onboardingController.pendingSteps(storefront.getIdentifier());
                                if (fresh && !steps.isEmpty()) {
                                    requests.add(new OnboardNavigationRequest(steps));
                                }
                                return Event.launched(requests);
                            }))
                    .onErrorReturn(t -> {
                        machine.crashReporter.reportNonFatal(t);
                        return Event.storefrontFailed();
                    });
        }

        @Override
        MainActivityState next(Event event) {
            switch (event.type) {
                case STOREFRONT_MISSING:
                    return new LaunchingState(resumed, intent, true, fresh);
                case STOREFRONT_FAILED:
                    return new ResetState(resumed, intent);
                case LAUNCHED:
                    return new RunningState(resumed, event.requests, fresh);
                case LAUNCH:
                    // The picker relaunches with its own intent; the launch keeps its own (and its deeplink).
                    return new LaunchingState(resumed, pickerShown && isRelaunch(event.intent) ? intent : event.intent, false, fresh);
                case NAVIGATION_REQUEST_RESOLVED:
                    return pickerShown && event.request instanceof BackRequest ? new LaunchingState(resumed, intent, false, fresh) : this;
                default:
                    return this;
            }
        }
    }

    /** The storefront failed to load: the app state is reset and the picker shows with the error. */
    static final class ResetState extends MainActivityState {
        final Intent intent;

        ResetState(Observable<Boolean> resumed, Intent intent) {
            super(resumed);
            this.intent = intent;
        }

        @Override
        public Observable<Unit> onResetAppState() {
            return Observable.just(Unit.INSTANCE);
        }

        @Override
        public Observable<FullscreenOverlayState> fullscreenOverlayState() {
            return Observable.just(FullscreenOverlayState.STOREFRONT_FAILED);
        }

        @Override
        public Observable<Boolean> needsBackgroundProcesses() {
            return resumed;
        }

        @Override
        MainActivityState next(Event event) {
            if (event.type == Event.Type.LAUNCH) {
                return new LaunchingState(resumed, isRelaunch(event.intent) ? intent : event.intent, false, true);
            }
            if (event.type == Event.Type.NAVIGATION_REQUEST_RESOLVED && event.request instanceof BackRequest) {
                return new LaunchingState(resumed, intent, false, true);
            }
            return this;
        }
    }

    public static final class Machine {
        private static final String KEY_LAUNCHED = "main_activity_state_launched";

        final Context context;
        final Preferences preferences;
        final Resources resources;
        final StoreConfiguration storeConfiguration;
        final AppStatusController appStatusController;
        final StorefrontApiController storefrontApiController;
        final DeeplinkApiController deeplinkApiController;
        final Scheduler mainThread;
        final CacheController cacheController;
        final CrashReporter crashReporter;
        final AnalyticsTracker analyticsTracker;
        final DeveloperPreferences developerPreferences;
        final AccountManager accountManager;
        final Callable<Long> systemTime;
        final DeeplinkingServiceProvider deeplinkingService;
        final ILocationRepository locationRepository;
        final OnboardingController onboardingController;
        final EmarsysExtensionManager emarsysExtensionManager;

        private final BehaviorSubject<Boolean> resumed = BehaviorSubject.createDefault(false);
        private final BehaviorSubject<MainActivityState> state = BehaviorSubject.createDefault(new IdleState(resumed.distinctUntilChanged()));
        private final PublishSubject<Event> events = PublishSubject.create();

        @Inject
        public Machine(Context context,
                       Preferences preferences,
                       Resources resources,
                       StoreConfiguration storeConfiguration,
                       AppStatusController appStatusController,
                       StorefrontApiController storefrontApiController,
                       DeeplinkApiController deeplinkApiController,
                       @Named("mainThread") Scheduler mainThread,
                       CacheController cacheController,
                       CrashReporter crashReporter,
                       AnalyticsTracker analyticsTracker,
                       DeveloperPreferences developerPreferences,
                       AccountManager accountManager,
                       @Named("systemTime") Callable<Long> systemTime,
                       DeeplinkingServiceProvider deeplinkingService,
                       ILocationRepository locationRepository,
                       OnboardingController onboardingController,
                       EmarsysExtensionManager emarsysExtensionManager) {
            this.context = context;
            this.preferences = preferences;
            this.resources = resources;
            this.storeConfiguration = storeConfiguration;
            this.appStatusController = appStatusController;
            this.storefrontApiController = storefrontApiController;
            this.deeplinkApiController = deeplinkApiController;
            this.mainThread = mainThread;
            this.cacheController = cacheController;
            this.crashReporter = crashReporter;
            this.analyticsTracker = analyticsTracker;
            this.developerPreferences = developerPreferences;
            this.accountManager = accountManager;
            this.systemTime = systemTime;
            this.deeplinkingService = deeplinkingService;
            this.locationRepository = locationRepository;
            this.onboardingController = onboardingController;
            this.emarsysExtensionManager = emarsysExtensionManager;
        }

        /**
         * Runs the machine: applies events to the current state and runs each state's work.
         * Disposing stops both; the current state is kept.
         */
        public Disposable start() {
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(events.observeOn(mainThread).subscribe(this::apply));
            disposables.add(state.distinctUntilChanged()
                    .switchMap(s -> s.work(this))
                    .observeOn(mainThread)
                    .subscribe(events::onNext, crashReporter::reportNonFatal));
            return disposables;
        }

        void apply(Event event) {
            if (event.type == Event.Type.RESUME || event.type == Event.Type.PAUSE) {
                resumed.onNext(event.type == Event.Type.RESUME);
                return;
            }
            MainActivityState current = state.getValue();
            MainActivityState next = current.next(event);
            if (next != current) {
                state.onNext(next);
            }
        }

        public Observable<MainActivityState> state() {
            return state;
        }

        public void emit(Event event) {
            events.onNext(event);
        }

        public void onSaveInstanceState(Bundle outState) {
            outState.putBoolean(KEY_LAUNCHED, state.getValue() instanceof RunningState);
        }

        /**
         * After the activity is recreated its fragments come back by themselves, so a finished
         * launch goes straight to running, without showing home again.
         */
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_LAUNCHED, false)
                    && !(state.getValue() instanceof RunningState)) {
                state.onNext(new RunningState(state.getValue().resumed, Collections.emptyList(), false));
            }
        }

        /** The navigation request of the intent's deeplink, if it has one. */
        Observable<Optional<NavigationRequest>> deeplinkRequest(Intent intent) {
            if (intent == null) {
                return Observable.just(Optional.empty());
            }
            return deeplinkingService.getDeeplink(intent)
                    .take(1)
                    .switchMap(uri -> {
                        // Without a deeplinking service for it, the intent's own link is the deeplink.
                        DeeplinkUri deeplink = DeeplinkUri.parse(uri.isPresent() ? uri.get() : intent.getData());
                        if (deeplink == null) {
                            return Observable.just(Optional.<NavigationRequest>empty());
                        }
                        return deeplink.getNavigationRequestObservable().take(1).map(Optional::of);
                    })
                    .defaultIfEmpty(Optional.empty())
                    .onErrorReturn(t -> {
                        crashReporter.reportNonFatal(t);
                        return Optional.empty();
                    });
        }
    }
}
