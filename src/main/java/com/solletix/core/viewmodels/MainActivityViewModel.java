/*
 * Drives the main activity's navigation and lifecycle. bind merges the requests of the launch
 * state machine, of the view models behind the content, cart, slide-over and overlay fragments,
 * and of one extra request stream into a single shared stream, tagging each request with its
 * origin. Separate subscriptions route these requests to actions, activity starts, relaunches, the
 * slide-over state and the content fragment, and the content fragment's outcome goes back to the
 * state machine as a resolved event. The public observables read the fields bind sets, so bind
 * must run before they are called. The activity forwards resume, pause, saved state and activity
 * results here, and one pending result callback is kept at a time.
 */
package com.solletix.core.viewmodels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.activities.DeveloperMenuActivity;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.FragmentResultHandler;
import com.solletix.core.fragments.FragmentResultProvider;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.analytics.middleware.SourceOpen;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.RunningState;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.ActivityViewModel;
import com.solletix.core.viewmodels.cart.CartNavigationRequest;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivityNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterCheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.DeveloperCrashNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HasFragmentResultHandler;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequestTriggeringAction;
import com.solletix.core.viewmodels.helpers.navigationrequests.OnboardNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SlideOverNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebCheckoutNavigationRequest;
import com.solletix.core.views.AccountsMainHeaderView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

/**
 * Responsible for handling most business logic e.g. launching, state handling, navigation
 * requests passed on by fragments.
 */
public class MainActivityViewModel implements ActivityViewModel {

    /**
     * Intent extra holding the push payload map that performLaunch passes to analytics when the
     * launch came from a notification.
     */
    public static final String EXTRA_NOTIFICATION_FULL_PAYLOAD_MAP = "extra_notification_full_payload_data";
    /**
     * Boolean intent extra. When it is true, performLaunch tracks a push-notification open.
     */
    public static final String EXTRA_ORIGIN_NOTIFICATION = "extra_origin_notification";
    /**
     * Set in bind. startActivityForResult, snackbars and the slide-over and cart branches of
     * onInterceptBackPressed dereference it without a null check, so they need bind to have run.
     */
    private MainActivity mainActivity;
    private final AccountManager accountManager;
    private final VisitorManager visitorManager;
    private final Preferences preferences;
    private final NotificationsApiController notificationsApiController;
    private final AnalyticsTracker analyticsTracker;
    private final DeveloperPreferences developerPreferences;
    private CrashReporter crashReporter;
    /**
     * Keyed by origin, so each origin holds at most one handler/provider pair, and a later
     * registration from the same origin replaces the earlier one. Both sides are held weakly.
     * Entries are removed under the origin of the close request that ends a slide-over.
     */
    private HashMap<NavigationRequestOrigin, Tuple<WeakReference<FragmentResultHandler>, WeakReference<FragmentResultProvider>>> fragmentResultMap;
    private final ProfileImageManager profileImageManager;
    private StorefrontApiController storeFrontApiController;
    private final CacheController cacheController;
    private final StoreConfiguration storeConfiguration;
    private final ConsentManager consentManager;
    private final EmarsysExtensionManager emarsysExtensionManager;

    /**
     * Scheduler used for the content-load debounce, the ten-second resolve timeout and the 20 ms
     * cart-close delay.
     */
    @Inject
    @Named("mainThread")
    Scheduler mainThread;

    /**
     * The single pending activity-result callback. Starting another activity for result overwrites
     * it, so only the latest request's callback can run.
     */
    private Function3<Integer, Integer, Intent, Object> callback;

    public static final int REQUEST_LAST_VIEWED_INDEX = 0;

    public static final int POP_ONCE = 1;
    public static final int POP_ROOT = 2;


    /**
     * Started in bind. It receives the lifecycle events, launch events and resolved-request
     * events. Its state stream supplies self-originated requests, overlay state, launch
     * completion, reset signals and the need for background sessions.
     */
    private final MainActivityState.Machine stateMachine;

    @Inject
    public MainActivityViewModel(MainActivityState.Machine stateMachine,
                                 Preferences preferences,
                                 AccountManager accountManager,
                                 VisitorManager visitorManager,
                                 NotificationsApiController notificationsApiController,
                                 AnalyticsTracker analyticsTracker,
                                 DeveloperPreferences developerPreferences,
                                 CrashReporter crashReporter,
                                 ProfileImageManager profileImageManager,
                                 StorefrontApiController storeFrontApiController,
                                 CacheController cacheController,
                                 StoreConfiguration storeConfiguration,
                                 ConsentManager consentManager,
                                 EmarsysExtensionManager emarsysExtensionManager
                                 ) {
        // Stores the injected collaborators and starts with an empty result-handler map.
        this.stateMachine = stateMachine;
        this.accountManager = accountManager;
        this.visitorManager = visitorManager;
        this.preferences = preferences;
        this.notificationsApiController = notificationsApiController;
        this.analyticsTracker = analyticsTracker;
        this.developerPreferences = developerPreferences;
        this.crashReporter = crashReporter;
        this.fragmentResultMap = new HashMap<>();
        this.profileImageManager = profileImageManager;
        this.storeFrontApiController = storeFrontApiController;
        this.cacheController = cacheController;
        this.storeConfiguration = storeConfiguration;
        this.consentManager = consentManager;
        this.emarsysExtensionManager = emarsysExtensionManager;
    }

    /**
     * Tags where a request came from. SELF covers the state machine, the extra request stream and
     * the requests this class synthesizes. Origin decides, for example, that a back request closes
     * the slide-over only from SLIDE_OVER and closes the cart only from CART.
     */
    public enum NavigationRequestOrigin {
        SLIDE_OVER, CONTENT, CART, OVERLAY, SELF
    }

    /**
     * The merged, shared request stream. It is null before bind and after bind's disposable is
     * disposed.
     */
    private Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> navigationRequests;
    private Observable<Optional<FragmentInterface>> slideOverFragmentSubject;
    /**
     * The current slide-over fragment, or an empty Optional once a close request has arrived.
     */
    private Observable<Optional<FragmentInterface>> slideOverFragments;

    public Disposable bind(
            MainActivity mainActivity,
            Observable<Optional<ContentFragment>> contentFragmentSubject,
            Observable<Optional<CartFragment>> cartFragmentSubject,
            Observable<Optional<FragmentInterface>> slideOverFragmentSubject,
            Observable<Optional<FullscreenOverlayFragment>> overlayFragment,
            Observable<NavigationRequest> QABNavigationRequest) {
        // Wires every request route and returns one disposable for all of them. The observables
        // built here read the fields set on these two lines and the navigationRequests field, so
        // the fields are assigned first.
        this.mainActivity = mainActivity;
        this.slideOverFragmentSubject = slideOverFragmentSubject;


        // The returned disposable goes into the composite, so disposing bind's result also stops
        // the state machine.
        Disposable stop = stateMachine.start();

        // share() lets all the filters below use one upstream subscription, so each fragment view
        // model's request stream is subscribed once. A subscriber that joins later sees only
        // requests emitted after it joined.
        navigationRequests =
                Observable
                        .merge(Arrays.asList(
                            stateMachine.state()
                                .switchMap(MainActivityState::navigationRequest)
                                .map(r -> new AnnotatedNavigationRequest<>(NavigationRequestOrigin.SELF, r)),
                            toNavRequests(contentFragmentSubject, NavigationRequestOrigin.CONTENT),
                            toNavRequests(cartFragmentSubject, NavigationRequestOrigin.CART),
                            toNavRequests(slideOverFragmentSubject, NavigationRequestOrigin.SLIDE_OVER),
                            toNavRequests(overlayFragment, NavigationRequestOrigin.OVERLAY),
                            QABNavigationRequest.map(anr -> new AnnotatedNavigationRequest<>(NavigationRequestOrigin.SELF, anr))
                        ))
                        .share();

        // Switch slideOverFragments to filter SlideOverNavigationRequest, unwrap them and throttle
        // first to get an Observable that represents the current SlideOver navigation state, by exiting
        // fragments that are dismissed etc.
        slideOverFragments =
                Observable.<Optional<FragmentInterface>>merge(
                        navigationRequests
                                .filter(r -> r.request instanceof SlideOverNavigationRequest)
                                .doOnNext(ar -> {
                                    // Hands a web checkout request an observable of the slide-over
                                    // fragment. It skips until a fragment is present and completes
                                    // as soon as the slide-over holds anything other than a
                                    // WebCheckoutFragment, including an empty Optional.
                                    if(ar.request instanceof WebCheckoutNavigationRequest) {
                                        Observable<WebCheckoutFragment> webCheckoutFragmentOnCrossDomainNavigation = this.slideOverFragmentSubject
                                                .skipWhile(Optional::isNotPresent)
                                                .takeWhile(value -> value.getValueOrNull() instanceof WebCheckoutFragment)
                                                .map(Optional::get)
                                                .cast(WebCheckoutFragment.class);
                                        ((WebCheckoutNavigationRequest)ar.request).notifyCompletionObserver(webCheckoutFragmentOnCrossDomainNavigation);
                                    }
                                })
                                .map(r2 -> {
                                    // The fragment must implement FragmentResultProvider whenever
                                    // the request carries a result handler, because of the cast
                                    // here. Registration happens before the Optional is emitted.
                                    FragmentInterface fragment = ((SlideOverNavigationRequest)r2.request).getFragment();
                                    if(r2.request instanceof HasFragmentResultHandler) {
                                        HasFragmentResultHandler resultRequest = (HasFragmentResultHandler)r2.request;
                                        registerResulthandler(r2.origin, (FragmentResultProvider) fragment, resultRequest.getFragmentResultHandler());
                                    }
                                    // A null fragment becomes an empty Optional, which reads as
                                    // closed. throttleFirst then lets only the first push in any
                                    // one-second window reach slideOverFragments. Close requests
                                    // are merged in after the throttle, so they are never dropped
                                    // by it.
                                    return Optional.ofNullable(fragment);
                                })
                                .throttleFirst(1, TimeUnit.SECONDS),
                        closeSlideOverRequests()
                                .map(r -> {
                                    // Removes the entry for the closing request's own origin. A
                                    // back request from SLIDE_OVER clears the SLIDE_OVER entry,
                                    // while a HomeRequest from CONTENT clears the CONTENT entry.
                                    fragmentResultMap.remove(r.origin);
                                    return Optional.empty();
                                }))
                    .share();


        // NavRequest observable for actions
        Disposable disposableAction = navigationRequests
                .filter(ar -> ar.request instanceof NavigationRequestTriggeringAction)
                .subscribe(r -> ((NavigationRequestTriggeringAction)r.request).getAction().apply(mainActivity));

        // NavRequest observable for Activities
        Disposable disposableActivities = navigationRequests
                .filter(ar -> ar.request instanceof ActivityNavigationRequest)
                .subscribe(r -> {
                    // Without a callback the intent is started directly. With one, the request
                    // goes through startActivityForResult and replaces any callback already
                    // pending.
                    ActivityNavigationRequest activityRequest = ((ActivityNavigationRequest) r.request);
                    if (activityRequest.getCallback() == null) {
                        mainActivity.startActivity(((ActivityNavigationRequest) r.request).getIntent(mainActivity));
                    } else {
                        startActivityForResult(activityRequest);
                    }
                });

        // NavRequest observable for relaunches
        Disposable disposableRelaunch = navigationRequests
                .filter(ar -> ar.request instanceof RelaunchNavigationRequest)
                .subscribe(r -> {
                    // The relaunch intent goes back through performLaunch, which emits a new
                    // launch event. The relaunch request itself is dropped from the content route
                    // below.
                    Intent intent = ((RelaunchNavigationRequest) r.request).intent;
                    performLaunch(intent);
                });

        // NavRequest observable to switch tabs depending on whether a slide-over is open or Cart
        Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> tabTriggers
                = navigationRequests.switchMap(ar -> {
                            // Every slide-over or cart request also produces a synthetic SELF
                            // SelectTabNavigationRequest, so the content fragment selects a tab.
                            // switchMap over just or empty acts as map-or-drop.
                            if ((ar.request instanceof SlideOverNavigationRequest)
                                    || (ar.request instanceof CartNavigationRequest)) {
                                return Observable.just(new AnnotatedNavigationRequest<NavigationRequestOrigin>(NavigationRequestOrigin.SELF, SelectTabNavigationRequest.INSTANCE));
                            } else {
                                return Observable.empty();
                            }
                        }
                );

        // Drop relaunches and turn account creation after checkout completion into a home request
        Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> navigationRequests
                = this.navigationRequests.switchMap(ar -> {
                // From here to the end of bind this local shadows the field. Relaunches are gone
                // from it, but the field and the getters built on it, such as onboardFinished and
                // onCloseCart, still see them.
                if (ar.request instanceof RelaunchNavigationRequest) {
                    return Observable.empty();
                } else if(ar.request instanceof CreateAccountAfterCheckoutCompletionNavigationRequest) {
                    // The content fragment and the state machine see a SELF HomeRequest in place
                    // of the account-creation request, so the resolved event names the
                    // HomeRequest.
                    return Observable.just(new AnnotatedNavigationRequest<NavigationRequestOrigin>(NavigationRequestOrigin.SELF, HomeRequest.INSTANCE));
                } else {
                    return Observable.just(ar);
                }
        });

        // Its values are read below as millisecond deadlines, measured against
        // System.currentTimeMillis.
        Observable<Long> splashScreenTimeout = O.switchMapPresent(overlayFragment, FullscreenOverlayFragment::getShowSplashUntil);

        // Handle ContentFragment navigation events (Content, Cart and SlideOver)
        Disposable disposableContentFragment =
                Observable.merge(tabTriggers, navigationRequests)
                        .withLatestFrom(
                                contentFragmentSubject.startWithItem(Optional.empty()), Tuple::create)
                        .flatMap(
                                tuple -> {
                                    // The request is paired with the latest content fragment at
                                    // the moment it arrives. startWithItem(empty) makes requests
                                    // that arrive before any content emission pass as unpaired
                                    // instead of being dropped by withLatestFrom. flatMap lets
                                    // several requests resolve at once, without a later one
                                    // cancelling an earlier one.
                                    NavigationRequest request = tuple.first.request;
                                    if (request instanceof SlideOverNavigationRequest) {
                                        // This event has nothing to do with the ContentFragment, so we just let the State
                                        // Machine know that the navigation request was successfully processed.
                                        return Observable.just(Tuple.create(request, true));
                                    }

                                    Optional<ContentFragment> contentFragmentOptional = tuple.second;
                                    // Before the launch has finished (e.g. the storefront picker
                                    // going back) there is no content: the request is resolved
                                    // unshown, and later requests still reach the state machine.
                                    if (contentFragmentOptional.isNotPresent()) {
                                        return Observable.just(Tuple.create(request, false));
                                    }
                                    ContentFragment contentFragment = contentFragmentOptional.get();

                                    // The flag passed to the content fragment is false while the
                                    // cart is open or for a synthetic tab selection. For example,
                                    // a HomeRequest with the cart open passes false, and a
                                    // ContentNavigationRequest with the cart closed passes true.
                                    boolean blockHomeSubtle = mainActivity.isCartOpen() || request instanceof SelectTabNavigationRequest;
                                    // Let the ContentFragment handle the navigation request
                                    return contentFragment.handle(new AnnotatedRequest<>(request, !blockHomeSubtle)).switchMap(
                                                    b -> {
                                                        // switchMap means each new value from handle cancels
                                                        // any wait still running for the previous value. A
                                                        // ContentNavigationRequest that handle answers with
                                                        // false resolves as false. With true it falls
                                                        // through to the resolved-true result at the end.
                                                        if (request instanceof ContentNavigationRequest) {
                                                            if(!b) {
                                                                return Observable.just(new Tuple<>(request, false));
                                                            }
                                                        } else if(request instanceof HomeRequest) {
                                                            // A HomeRequest first waits for the first splash
                                                            // deadline, then for content loading. For example,
                                                            // with the deadline 1500 ms ahead, a loading result
                                                            // must stand for 1.5 s without a newer one before it
                                                            // counts. With the deadline already passed, the
                                                            // remaining time is clamped to 0 and the first
                                                            // loading result counts at once.
                                                            return splashScreenTimeout.take(1)
                                                                    .switchMap(delay -> {
                                                                        long currentTime = System.currentTimeMillis();
                                                                        long remainingTime = delay - currentTime;
                                                                        // wait no longer than until the splash screen may be hidden
                                                                        remainingTime = Math.max(remainingTime, 0);
                                                                        // The result is true when loading succeeded or when
                                                                        // the request is not a ContentNavigationRequest. The
                                                                        // timeout applies to this first value, counted from
                                                                        // subscription.
                                                                        Observable<Boolean> feedLoaded = contentFragment.loadingSucceeded()
                                                                                .debounce(remainingTime, TimeUnit.MILLISECONDS, mainThread)
                                                                                .take(1);
                                                                        // fallback in case loading never reports back
                                                                        return feedLoaded
                                                                                .map(it -> new Tuple<>(request, it || (!(request instanceof ContentNavigationRequest))))
                                                                                .timeout(10, TimeUnit.SECONDS, mainThread)
                                                                                .onErrorReturn(t -> {
                                                                                    // If no loading result arrives within ten seconds,
                                                                                    // the stall is reported as non-fatal and the request
                                                                                    // resolves as succeeded, so the state machine is not
                                                                                    // left waiting.
                                                                                    crashReporter.reportNonFatal(new IllegalStateException("Resolving of navigation request failed to complete within reasonable time", t));
                                                                                    return Tuple.create(request, true);
                                                                                });
                                                                    });
                                                        }
                                                        // Every other request, and a
                                                        // ContentNavigationRequest answered with true,
                                                        // resolves as succeeded for each value that handle
                                                        // emits.
                                                        return Observable.just(new Tuple<>(request, true));
                                                    });
                                })
                        .subscribe(tuple ->
                                stateMachine.emit(MainActivityState.Event.navigationRequestResolved(tuple.first, tuple.second)));

        // Observes Fullscreen overlay and show state and sets state
        Disposable overlayDisposable = Observable.combineLatest(
                overlayFragment.switchMap(frag -> {
                    // Follows the view model of the current overlay fragment, or an empty Optional
                    // when there is no overlay.
                    if (frag.isPresent()) {
                        return frag.get().getFragmentViewModel();
                    } else {
                        return Observable.<Optional<com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel>>just(Optional.empty());
                    }
                }),
                stateMachine.state().switchMap(MainActivityState::fullscreenOverlayState),
                Tuple::create)
                .subscribe(o -> {
                    // combineLatest emits only once both sides have emitted, then again whenever
                    // either changes. A view model that arrives after a fragment swap therefore
                    // receives the current state. State is applied only while the overlay is
                    // shown.
                    if (o.second.show && o.first.isPresent()) {
                        o.first.get().setState(o.second.state);
                    }
                });

        // onboardFinished emits at most once per bind, so the start count rises by one, for
        // example from 3 to 4.
        Disposable splashScreen = onboardFinished()
                .subscribe(__ -> incrementAppStartedCount());

        // Content counts as visible only when the cart is closed, no slide-over is pushed and no
        // fullscreen overlay is shown. The start values make the first emission true, and
        // distinctUntilChanged passes only transitions. For example, opening the cart gives (true,
        // false, false), so the content fragment gets onDisappearTransitionStart. This
        // subscription also keeps the slideOverFragments pipeline, with its registrations, running
        // while bound.
        Disposable provideAppWillDidAppear =
                Observable.combineLatest(
                        Observable.merge(
                                onCloseCart().map(x -> false),
                                onOpenCart().map(x -> true)
                        ).startWithItem(false),
                        onPushSlideOverNavigationFragment().startWithItem(Optional.empty()).map(Optional::isPresent),
                        onShowFullscreenOverlayFragment().startWithItem(new Change<>(false, false)).map(s -> s.value),
                        (cart, slideOver, fullscreen) ->
                                (!cart && !slideOver && !fullscreen)
                )
                        .distinctUntilChanged()
                        .withLatestFrom(contentFragmentSubject, Tuple::create).subscribe(v -> {
                            // withLatestFrom has no start value here, so transitions before the
                            // first content emission are dropped.
                            boolean contentFragmentEnabled = v.first;
                            ContentFragment contentFragment = v.second.getValueOrNull();
                            if (contentFragment != null) {
                                if (contentFragmentEnabled) {
                                    contentFragment.onAppearTransitionStart();
                                } else {
                                    contentFragment.onDisappearTransitionStart();
                                }
                            }
        });

        // initialize the consent manager once a storefront is selected
        Disposable initializeAccountAndConsentManager = storeFrontApiController.selectedStorefront()
                .take(1)
                .subscribe(__ -> {
                    // take(1) initializes consent only for the first storefront selected during
                    // this bind. Later storefront changes do not reinitialize it.
                    consentManager.initialize(storeConfiguration.getUserConsentRulesetId());
                });


        // Disposing this stops the state machine and every subscription above, and nulls the
        // request stream and slide-over subject. The getters built on them need a new bind
        // afterward.
        return new CompositeDisposable(
                stop,
                disposableActivities,
                disposableRelaunch,
                disposableContentFragment,
                overlayDisposable,
                splashScreen,
                provideAppWillDidAppear,
                disposableAction,
                initializeAccountAndConsentManager,
                Disposable.fromAction(() -> {
                    this.navigationRequests = null;
                    this.slideOverFragmentSubject = null;
                }));

    }

    /**
     * Each switchMap drops the requests of the previous fragment or view model once a new one
     * arrives. When the Optional is empty, nothing is emitted for that origin. A request that a
     * view model already tagged with its origin keeps it.
     */
    private static Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> toNavRequests(Observable<? extends Optional<? extends FragmentInterface>> fragmentObservable, NavigationRequestOrigin origin) {
        // A fragment's view model is itself observed, so a fragment that switches view models is
        // also resubscribed. The cast trusts that an already-annotated request carries this enum
        // as its origin.
        return fragmentObservable
                .switchMap(fragment -> fragment.isPresent()
                        ? fragment.get().getFragmentViewModel()
                        : Observable.<Optional<? extends com.solletix.core.viewmodels.base.FragmentViewModel>>just(Optional.empty()))
                .switchMap(viewModel -> viewModel.isPresent()
                        ? viewModel.get().navigationRequests()
                        : Observable.empty())
                .map(req -> req instanceof AnnotatedNavigationRequest
                        ? (AnnotatedNavigationRequest<NavigationRequestOrigin>) req
                        : new AnnotatedNavigationRequest<>(origin, req));
    }

    /**
     * Returns the pipeline built in bind, or null before bind. Every subscriber shares its single
     * set of side effects.
     */
    public Observable<Optional<FragmentInterface>> onPushSlideOverNavigationFragment() {
        return this.slideOverFragments;
    }
    /**
     * A slide-over closes on a back, cart or account request (an account created or signed in
     * there) from the slide-over itself, on any home or
     * content request, and on the internal request of a triggering action. That internal request
     * is kept under the action's origin.
     */
    private Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> closeSlideOverRequests() {
        // Content requests close the slide-over whatever their origin. Each call builds a new
        // merge over the shared stream, so bind and onboardFinished each get their own.
        return Observable.merge(
                navigationRequests.filter(r -> (r.request instanceof BackRequest || r.request instanceof CartNavigationRequest || r.request instanceof AccountMainNavigationRequest) && r.origin == NavigationRequestOrigin.SLIDE_OVER),
                navigationRequests.filter(r -> r.request instanceof HomeRequest),
                navigationRequests.filter(r -> r.request instanceof ContentNavigationRequest),
                navigationRequests
                    .filter(r -> r.request instanceof NavigationRequestTriggeringAction)
                    .map(ar -> new AnnotatedNavigationRequest<>(ar.origin, ((NavigationRequestTriggeringAction)ar.request).getInternalRequest())));

    }

    /**
     * The provider's callback holds the handler only weakly. The map entry replaces any earlier
     * pair registered under the same origin.
     */
    private void registerResulthandler(NavigationRequestOrigin origin, FragmentResultProvider sender, FragmentResultHandler resultHandler) {
        sender.setResultCallback(new FragmentResultCallback(resultHandler));
        fragmentResultMap.put(origin, Tuple.create(new WeakReference<>(resultHandler), new WeakReference<>(sender)));
    }

    public Observable<ConfirmationDialogRequest> onShowDialog() {
        // Dialog requests from any origin are passed on without their origin.
        return navigationRequests.map(r -> r.request).ofType(ConfirmationDialogRequest.class);
    }
    public Observable<Change<Boolean>> onShowFullscreenOverlayFragment() {
        // Emits only when the show flag changes, wrapped as Change(show, true). In bind the start
        // value before any state is Change(false, false).
        return stateMachine.state().switchMap(MainActivityState::fullscreenOverlayState).map(s -> s.show).distinctUntilChanged().map(s -> new Change<>(s, true));
    }

    public Observable<Object> onOpenCart() {
        // A cart request from any origin opens the cart. The annotated request itself is emitted.
        return navigationRequests.filter(r -> r.request instanceof CartNavigationRequest).cast(Object.class);
    }

    public Observable<Object> onCloseCart() {
        // Back closes the cart only when it comes from the cart. Home requests close it at once,
        // and content requests close it 20 ms later on the main thread. A back request from
        // CONTENT does not close it.
        return Observable.merge(
                navigationRequests.filter(r -> r.origin == NavigationRequestOrigin.CART && r.request instanceof BackRequest),
                navigationRequests.filter(r -> r.request instanceof HomeRequest),
                navigationRequests.filter(r -> r.request instanceof ContentNavigationRequest).delay(20, TimeUnit.MILLISECONDS, mainThread));
    }

    public Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> onDeveloperCrash() {
        // Passes developer crash requests through with their origin.
        return navigationRequests.filter(r -> r.request instanceof DeveloperCrashNavigationRequest);
    }


    /**
     * Returns true when the back press has been handled successfully already via callback of child,
     * returns false when parent should handle back press
     */
    public boolean onInterceptBackPressed(
            FragmentInterface slideOverFragment,
            CartFragment cartFragment,
            ContentFragment contentFragment,
            FullscreenOverlayFragment fullscreenOverlayFragment) {

        // Priority order is overlay, slide-over, cart, content. A shown overlay finishes the whole
        // activity with its transition and always counts as handled.
        if (fullscreenOverlayFragment != null) {
            if (mainActivity != null) {
                mainActivity.finishAfterTransition();
            }
            return true;
        }
        // A shown slide-over always consumes the back press, whether it handled it itself or was
        // dismissed.
        if (slideOverFragment != null) {

            // First try to let the SlideOver handle the back press itself.
            // If the SlideOverFragment does not intercept the back press,
            // we dismiss the SlideOverFragment.
            if (!slideOverFragment.onInterceptBackPressed()) {
                mainActivity.dismissSlideOverFragment(true);
            }
            return true;
        }

        // The cart branch needs both an open cart and a non-null cart fragment. Otherwise the
        // press falls through to the content fragment.
        if (mainActivity.isCartOpen() && cartFragment != null) {
            if (!cartFragment.onInterceptBackPressed()) {
                // Cart did not handle the back press, so we do here!
                cartFragment.onWillDisAppear();
                mainActivity.closeCart();
            }
            return true;
        }

        // The content fragment decides alone. false tells the caller to apply its own back
        // handling.
        if (contentFragment != null) {
            return contentFragment.onInterceptBackPressed();
        }

        return false;

    }

    /**
     * Process a launch intent. This method also handles relaunches requested through
     * navigation requests.
     */
    public void performLaunch(Intent originalIntent) {
        // Nothing to launch without an intent
        if(originalIntent == null) {
            return;
        }

        // Let the Emarsys extension resolve a deeplink for the intent
        Intent intent = emarsysExtensionManager.getIntentWithDeeplink(originalIntent);
        // We track push notification opening
        if(intent.getBooleanExtra(EXTRA_ORIGIN_NOTIFICATION, false)) {
            // The payload comes from the resolved intent, not the original one.
            analyticsTracker.eventPushNotificationOpened((HashMap) intent.getSerializableExtra(EXTRA_NOTIFICATION_FULL_PAYLOAD_MAP));
        }

        // Relaunches and checkout completions don't change the source open
        if(!intent.getBooleanExtra("extra_origin_relaunch", false) &&
                !(DeeplinkUri.parse(intent.getData()) instanceof DeeplinkUri.CheckoutCompletion)) {
            // Source open is set only for normal launches, not for relaunches or
            // checkout-completion deeplinks.
            analyticsTracker.setSourceOpen(SourceOpen.getFromIntent(intent).toJson());
        }
        // The state machine gets the original intent. The Emarsys-resolved intent is used only for
        // the analytics calls above.
        stateMachine.emit(MainActivityState.Event.launch(originalIntent));
    }

    public void onResume() {
        // Resume reaches the state machine first, then the geofencing state is refreshed from the
        // current permissions.
        stateMachine.emit(MainActivityState.Event.ON_RESUME);
        emarsysExtensionManager.updateGeoFencingStateBasedOnPermissions();
    }

    public void onPause() {
        // Pause only notifies the state machine. Sessions are paused through needsSession, not
        // here.
        stateMachine.emit(MainActivityState.Event.ON_PAUSE);
    }
    /**
     * React to the callback of start activity for result
     * @param requestCode the pre-requisite requestCode as defined in startActivityForResult(Intent, int, Function3)
     * @param resultCode the resultCode as inserted in setResult() by the launched Activity
     * @param data any data set in setResult() by the launched Activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The profile-picture request code never reaches the pending callback. It goes to
        // profileImageManager instead. A mismatch thrown by the wrapper is caught and printed, and
        // the callback stays pending. For example, with code 5 pending, a result for 7 is printed
        // and dropped, and 5 still waits.
        if (callback != null && requestCode != AccountsMainHeaderView.CHOOSE_PROFILE_PICTURE) {
            try {
                callback.apply(requestCode, resultCode, data);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (requestCode == AccountsMainHeaderView.CHOOSE_PROFILE_PICTURE) {
            // Called even when the picker returned no data.
            profileImageManager.processData(data);
        }
    }

    public void startActivityForResult(ActivityNavigationRequest request){
        // Uses the request's own intent, request code and callback.
        startActivityForResult(request.getIntent(mainActivity), request.getRequestCode(), request.getCallback());
    }

    public void startActivityForResult(Intent intent, int requestCode, Function3<Integer, Integer, Intent, Object> callback){
        // The wrapper captures the expected request code, and assigning it discards any callback
        // still pending. On a match it runs the caller's callback once, printing any error, then
        // clears the field so later results are not delivered twice.
        this.callback = new Function3<Integer, Integer, Intent, Object>() {
            final int validRequestCode = requestCode;

            @Override
            public Object apply(Integer wrapRequest, Integer wrapResponse, Intent wrapIntent) {

                if (wrapRequest == validRequestCode) {
                    try {
                        callback.apply(wrapRequest, wrapResponse, wrapIntent);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    // set the field to null to avoid memory leaks
                    MainActivityViewModel.this.callback = null;
                    return null;
                } else {
                    // Mismatched codes throw here. onActivityResult catches this and keeps the
                    // callback.
                    throw new IllegalArgumentException(String.format(Locale.US, "Request code %d did not match expected value %d", wrapRequest, validRequestCode));
                }


            }
        };
        // The callback is stored before the activity starts, so a result can never arrive before
        // it exists.
        mainActivity.startActivityForResult(intent, requestCode);
    }


    /**
     * Returns an observable that emits true when the onLaunch flow is finished.
     * If it already is finished when subscribing, onLaunchFinish is emitted immediately.
     */
    public Observable<Boolean> onLaunchDidFinish() {
        // switchMap follows the current state's own launch-finished stream.
        return stateMachine.state().switchMap(MainActivityState::onLaunchDidFinish);
    }

    public Observable<Object> onboardFinished() {
        // Emits once, after at least one onboarding request and one close-slide-over request have
        // been seen, in either order. Each subscriber gets its own combination.
        return Observable.combineLatest(
                navigationRequests.filter(r -> r.request instanceof OnboardNavigationRequest),
                closeSlideOverRequests(),
                (a, b) -> new Object()).take(1);
    }

    public Observable<Snackbar> snackbars(View snackbarAncor) {
        // Attaches an action to every developer snackbar. It opens the developer menu through
        // startActivityForResult, using that request's code and callback, which replaces any
        // pending result callback.
        return developerPreferences.getSnackbars(stateMachine, snackbarAncor).doOnNext(s -> s.setAction(
                "Open Settings", v -> {
                    Intent intent = new Intent(mainActivity,
                            DeveloperMenuActivity.class);

                    startActivityForResult(new IntentNavigationRequest(intent));
                }
        ));
    }

    private void incrementAppStartedCount() {
        // A missing key counts as 0, so the first completed onboarding stores 1.
        int currentValue = preferences.getInt("key_app_started_count", 0);
        preferences.putInt("key_app_started_count", currentValue+1);
    }

    public Observable<Storefront> storefrontSelected() {
        // Passes through the storefront controller's selection stream. bind uses only its first
        // value to initialize consent.
        return storeFrontApiController.selectedStorefront();
    }

    public Observable<Unit> onResetAppState() {
        // On each reset signal the current storefront is invalidated and the cache is marked for
        // clearing on the next launch. These side effects run only while someone subscribes.
        return stateMachine.state()
                .switchMap(MainActivityState::onResetAppState)
                .doOnNext(__ -> {
                    storeFrontApiController.invalidateCurrentStorefront();
                    cacheController.forceCacheClearOnLaunch();
                });
    }

    /*
     * Starts the sessions while background processes are needed and pauses them otherwise
     */
    public Observable<Boolean> needsSession() {
         // distinctUntilChanged makes this act only on changes: true starts the account and
         // visitor sessions, checks consent and starts notifications, and false pauses the
         // sessions and stops notifications. The consent check has no counterpart on false. share
         // applies per returned observable, so each call to this method adds its own side effects.
         return stateMachine.state()
                .switchMap(MainActivityState::needsBackgroundProcesses)
                .distinctUntilChanged()
                .doOnNext(it -> {
                    if (it) {
                        accountManager.startSession();
                        visitorManager.startSession();
                        consentManager.checkUserCentricStatus(mainActivity);
                        notificationsApiController.start();
                    } else {
                        accountManager.pauseSession();
                        visitorManager.pauseSession();
                        notificationsApiController.stop();
                    }
                })
                .share();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saved state is held entirely by the state machine.
        stateMachine.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState, FragmentManager childFragmentManager) {
        // Only the state machine's saved state is restored.
        stateMachine.onRestoreInstanceState(savedInstanceState);
    }

    public boolean shouldRestoreSavedInstanceState() {
        // Reads a static flag from RunningState, not state held in this view model.
        return RunningState.reached;
    }


    public Observable<Object> checkAccountUpdates() {
        // Waits for the first true launch-finished value, then switches to the account update
        // check, so that check starts at most once per subscription.
        return onLaunchDidFinish()
                .filter(finished -> finished)
                .take(1)
                .switchMap(__ -> accountManager.checkAccountUpdatesOnLaunch());
    }

    /*
     * Forwards a fragment's result to its handler, as long as the handler is still alive
     */
    public static class FragmentResultCallback {
        /**
         * Weak, so a pending callback does not keep the result handler alive.
         */
        private WeakReference<FragmentResultHandler> handlerRef;
        public FragmentResultCallback(FragmentResultHandler fromFragment) {
            handlerRef = new WeakReference<>(fromFragment);
        }

        /**
         * Once the handler has been collected, results are dropped silently.
         */
        public void setResult(Object data){
            if(handlerRef.get() != null) {
                handlerRef.get().onResult(data);
            }
        }
    }
}
