package com.solletix.core.library.launch;

import android.content.Intent;

import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import java.util.ArrayDeque;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The launch is done: the content shows. The state stays current while the app runs. The
 * requests of the launch (home on a fresh start, then a deeplink) are handed out one at a time;
 * each goes once the content reports it resolved. The splash stays in the overlay until the home
 * request is resolved. Later launch intents (new deeplinks, notifications) queue their request
 * here without the splash; a relaunch (another storefront was picked) launches again.
 */
public final class RunningState extends MainActivityState {

    /** Set once any launch has reached this state in this process. */
    public static volatile boolean reached = false;

    static final String EXTRA_ORIGIN_RELAUNCH = "extra_origin_relaunch";

    /** The requests still to show; the first is the one handed out. */
    private final ArrayDeque<NavigationRequest> pending;
    private final BehaviorSubject<Optional<NavigationRequest>> current = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> splash;
    /** Launch intents that came while running, whose deeplinks are resolved by the work. */
    private final PublishSubject<Intent> incoming = PublishSubject.create();

    RunningState(Observable<Boolean> resumed, List<NavigationRequest> pending, boolean splash) {
        super(resumed);
        this.pending = new ArrayDeque<>(pending);
        this.splash = BehaviorSubject.createDefault(splash);
        this.current.onNext(Optional.ofNullable(this.pending.peek()));
        reached = true;
    }

    /**
     * Handed out on the main thread after the state change, so the activity has put the content
     * in place (onLaunchDidFinish) before a request reaches it.
     */
    @Override
    public Observable<NavigationRequest> navigationRequest() {
        return current.filter(Optional::isPresent).map(Optional::get).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FullscreenOverlayState> fullscreenOverlayState() {
        return splash.map(s -> s ? FullscreenOverlayState.SPLASH : FullscreenOverlayState.HIDDEN);
    }

    @Override
    public Observable<Boolean> onLaunchDidFinish() {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> needsBackgroundProcesses() {
        return resumed;
    }

    @Override
    Observable<MainActivityState.Event> work(MainActivityState.Machine machine) {
        return incoming.concatMap(intent -> machine.deeplinkRequest(intent).map(deeplink -> MainActivityState.Event.launched(
                deeplink.isPresent() ? List.of(deeplink.get()) : List.of())));
    }

    @Override
    MainActivityState next(MainActivityState.Event event) {
        switch (event.type) {
            case NAVIGATION_REQUEST_RESOLVED:
                if (!pending.isEmpty() && pending.peek() == event.request) {
                    pending.poll();
                    // A home request that failed still ends the splash; the content shows what it has.
                    if (event.request instanceof HomeRequest) {
                        splash.onNext(false);
                    }
                    current.onNext(Optional.ofNullable(pending.peek()));
                }
                return this;
            case LAUNCH:
                if (isRelaunch(event.intent)) {
                    return new LaunchingState(resumed, event.intent, false, true);
                }
                incoming.onNext(event.intent);
                return this;
            case LAUNCHED:
                boolean wasEmpty = pending.isEmpty();
                pending.addAll(event.requests);
                if (wasEmpty) {
                    current.onNext(Optional.ofNullable(pending.peek()));
                }
                return this;
            default:
                return this;
        }
    }
}
