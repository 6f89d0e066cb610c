package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe;
import com.solletix.core.library.reactive.helpers.WithPrevious;
import com.solletix.core.library.realm.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.cart.CartLocalState;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.util.Objects;

import rx.Observable;
import rx.Scheduler;

public class InternalWebCheckoutInitiator extends WebCheckoutInitiator<InternalWebCheckoutSession> {

    private final InternalWebCheckoutStrategy strategy;
    private final StoreConfiguration storeConfiguration;
    private volatile boolean restartRequested;

    public InternalWebCheckoutInitiator(Database database,
                                        ApiService apiService,
                                        StoreConfiguration storeConfiguration,
                                        InternalWebCheckoutStrategy strategy,
                                        Scheduler mainThread,
                                        int versionHash,
                                        CartCoordinator cartCoordinator,
                                        AccountManager accountManager) {
        super(database, versionHash, cartCoordinator, accountManager, apiService, mainThread);
        this.storeConfiguration = storeConfiguration;
        this.strategy = strategy;
    }

    // A checkout session emits whenever the checkout configuration, the effective account or a
    // restart request changes. Each emission re-validates the cart and fetches new checkout data.
    @Override
    public Observable<InternalWebCheckoutSession> sessions() {
        Observable<CheckoutConfiguration> config = apiService.session.getCheckoutConfiguration();

        // startWith(true) lets the first session form before any restart request, since
        // combineLatest waits for every source to emit once.
        Observable<Account> session = Observable.combineLatest(strategy.onRestartSession().doOnNext(r -> restartRequested = true).startWith(true),
                accountManager.effectiveAccount().distinctUntilChanged(),
                (useless, accountId) -> accountId);

        // The account half is only a trigger; its restart boolean is dropped, so any restart
        // re-emits the current account and is recorded in restartRequested.
        return Observable.combineLatest(config, session, Tuple::create)
                .observeOn(mainThreadScheduler)
                .flatMap(states -> getValidCart().
                        map(cart -> Tuple3.create(cart, states.first, states.second))
                )
                .lift(new WithPrevious<>())
                .map(states -> {
                    Tuple3<Tuple<Integer, String>, CheckoutConfiguration, Account> state = states.first;
                    Tuple3<Tuple<Integer, String>, CheckoutConfiguration, Account> _state = states.second;
                    // A new session is built on the first emission, on a restart request, when the
                    // previous account is no longer valid, or when the cart hash, configuration or
                    // account changed.
                    boolean restart = restartRequested || state == null || !state.third.isValid() ||
                            !(Objects.equals(state.first.first, _state.first.first) && Objects.equals(state.second, _state.second) && Objects.equals(state.third, _state.third));
                    restartRequested = false;
                    // Null marks "keep the current session" and is filtered out on the next step.
                    return restart ? _state : null;
                })
                .filter(state -> state != null)
                .map(state -> new InternalWebCheckoutSession(state.first.second, storeConfiguration, state.second, state.third.getId()))
                // We force a token refresh here
                .doOnNext(s -> accountManager.forceTokenRefresh())
                .observeOn(mainThreadScheduler);
    }

    @Override
    public InternalWebCheckoutStrategy getStrategy() {
        return strategy;
    }

    // Flow: checks over the cart & returns the validated cart & its hash or throws an exception
    protected Observable<Tuple<Integer, String>> getValidCart() {
        // Throws if the cart no longer matches the hash this initiator was built with; the error
        // ends the sessions stream.
        return getCartLocalState().
                flatMap(localState -> {
                    // The user is supposed to wait for the CartCoordinator to be done but let's check in case
                    // they didn't
                    int versionHash = CartLocalState.versionHash(localState);
                    if (versionHash != this.versionHash) {
                        throw new IllegalStateException("Cart changed");
                    }
                    // if any of the Orderables had issues that got resolved, take the latest versionHash
                    if (cartCoordinator.resolveItemIssues() > 0) {
                        // Resolving item issues changes the cart contents, so the hash is
                        // recomputed before the detached copy is compared with it.
                        versionHash = CartLocalState.versionHash(localState);
                    }
                    // The detached copy is what goes to the server, so it must hash the same as
                    // the live state checked above or the data sent would not match.
                    CartLocalState finalLocalState = database.copyFromDatabase(localState);
                    if (versionHash != CartLocalState.versionHash(finalLocalState)) {
                        throw new IllegalStateException("Cart changed");
                    }
                    int finalHash = versionHash;
                    return
                            apiService.session.getCheckoutData(finalLocalState).map(checkoutData -> new Tuple<>(finalHash, checkoutData))
                                    .observeOn(mainThreadScheduler)
                                    .onErrorResumeNext(error -> {
                                        // On a conflict or a missing cart, reload the server state and validate again
                                        int code = RequestOnSubscribe.HttpErrorThrowable.responseCode(error);
                                        // 409 and 404 reload the server cart and run the whole
                                        // validation again; if the reloaded cart's hash differs
                                        // from this.versionHash, that retry throws "Cart changed"
                                        // and does not loop.
                                        if (code == 409 || code == 404) {
                                            return RxJavaInterop.toV1Observable(cartCoordinator.loadServerState(false), BackpressureStrategy.DROP)
                                                    .observeOn(mainThreadScheduler)
                                                    .flatMap(result -> getValidCart());
                                        }
                                        // Any other error, including ones with no HTTP code, is
                                        // wrapped and ends the stream.
                                        throw new IllegalStateException("Getting checkout data failed", error);
                                    });
                });
    }

    // Waits for pending cart operations, then returns the local cart state. When the effective
    // account's cart differs from the local one, the server state is loaded first.
    protected Observable<CartLocalState> getCartLocalState() {
        // take(1) after switchMap reads the effective account once, only after the cart
        // coordinator reports finished, so later account changes do not fire here.
        return  RxJavaInterop.toV1Observable(cartCoordinator.waitUntilFinished(), BackpressureStrategy.DROP)
                .switchMap(state -> accountManager.effectiveAccount())
                .take(1)
                .flatMap(account -> {
                    // Cart ids may be null on either side; Objects.equals treats two nulls as the
                    // same cart.
                    if (Objects.equals(account.getCartId(), cartCoordinator.getLocalState().getCartIdentifier())) {
                        return Observable.just(cartCoordinator.getLocalState());
                    } else {
                        return RxJavaInterop.toV1Observable(cartCoordinator.loadServerState(false), BackpressureStrategy.DROP)
                                .map(result -> cartCoordinator.getLocalState());
                    }
                });
        }
}
