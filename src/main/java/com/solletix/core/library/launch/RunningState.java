package com.solletix.core.library.launch;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The launch is done: the content shows. The requests of the launch (home on a fresh start, then
 * a deeplink) are handed out one at a time; each goes once the content reports it resolved. The
 * splash stays in the overlay until the home request is resolved. Later launch intents (new
 * deeplinks, notifications) queue their request here without the splash.
 */
public final class RunningState extends MainActivityState {

    /** Set once any launch has reached this state in this process. */
    public static volatile boolean reached = false;

    static final String EXTRA_ORIGIN_RELAUNCH = "extra_origin_relaunch";

    final List<NavigationRequest> pending;
    private final boolean splash;
    /** A launch intent that came while running, whose deeplink is being resolved. */
    @Nullable private final Intent incoming;

    RunningState(boolean resumed, List<NavigationRequest> pending, boolean splash) {
        this(resumed, pending, splash, null);
    }

    RunningState(boolean resumed, List<NavigationRequest> pending, boolean splash, @Nullable Intent incoming) {
        super(resumed);
        this.pending = pending;
        this.splash = splash;
        this.incoming = incoming;
        reached = true;
    }

    @Override
    public Observable<NavigationRequest> navigationRequest() {
        return pending.isEmpty() ? Observable.empty() : Observable.just(pending.get(0));
    }

    @Override
    public Observable<FullscreenOverlayState> fullscreenOverlayState() {
        return Observable.just(splash ? FullscreenOverlayState.SPLASH : FullscreenOverlayState.HIDDEN);
    }

    @Override
    public Observable<Boolean> onLaunchDidFinish() {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> needsBackgroundProcesses() {
        return Observable.just(resumed);
    }

    @Override
    Observable<MainActivityState.Event> work(MainActivityState.Machine machine) {
        if (incoming == null) {
            return Observable.empty();
        }
        // A relaunch (e.g. after another storefront was picked) starts again from home.
        boolean relaunch = incoming.getBooleanExtra(EXTRA_ORIGIN_RELAUNCH, false);
        return machine.deeplinkRequest(incoming).map(deeplink -> {
            List<NavigationRequest> requests = new ArrayList<>();
            if (relaunch) {
                requests.add(HomeRequest.INSTANCE);
            }
            if (deeplink.isPresent()) {
                requests.add(deeplink.get());
            }
            return MainActivityState.Event.launched(requests);
        });
    }

    @Override
    MainActivityState next(MainActivityState.Event event) {
        switch (event.type) {
            case NAVIGATION_REQUEST_RESOLVED: {
                if (pending.isEmpty() || pending.get(0) != event.request) {
                    return this;
                }
                List<NavigationRequest> rest = new ArrayList<>(pending.subList(1, pending.size()));
                // A home request that failed still ends the splash; the content shows what it has.
                boolean stillSplash = splash && !(event.request instanceof HomeRequest);
                return new RunningState(resumed, rest, stillSplash, incoming);
            }
            case LAUNCH:
                return new RunningState(resumed, pending, splash, event.intent);
            case LAUNCHED: {
                List<NavigationRequest> all = new ArrayList<>(pending);
                all.addAll(event.requests);
                return new RunningState(resumed, all, splash, null);
            }
            default:
                return handleLifecycle(event);
        }
    }

    @Override
    MainActivityState withResumed(boolean resumed) {
        return new RunningState(resumed, pending, splash, incoming);
    }
}
