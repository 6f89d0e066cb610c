/*
 * Keeps one active account with an API token per storefront and publishes it to the app as a
 * stream. A run loop, started by startSession or resumeSession, takes the ensured account first
 * and then every account observable pushed into accountMutations. For each account it gets a token
 * and refreshes that token at half its remaining lifetime or when a refresh is forced, sending
 * each result into effectiveTokenSubject. Login, signup, profile patches and logout each push
 * their own account observable into accountMutations, so the loop switches to the newest one once
 * it emits. Accounts, tokens, passwords and user segments are persisted through AccountStore, and
 * token failures reset the token or log the account out before the loop restarts.
 */
package com.solletix.core.library.accounts;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solletix.core.jsonmodels.Account_loyalty;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.datacore.TokenParser;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe.HttpErrorThrowable;
import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.AccountCreationPrefillData;
import com.solletix.core.models.accounts.AccountInfo;
import com.solletix.core.models.accounts.AccountPatchAfterCreate;
import com.solletix.core.models.accounts.CreateAccount;
import com.solletix.core.models.accounts.NativeCheckoutPreferenceData;
import com.solletix.core.models.accounts.PasswordRecoveryResponse;
import com.solletix.core.models.accounts.Token;
import com.solletix.core.models.api.responses.AccountActivationResponse;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.SystemUtilProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Headers;

/**
 * The injector keeps a single instance, so every caller shares the same run loop, subjects and
 * session disposable.
 */
@Singleton
public class AccountManager {
    private final AccountStore accountStore;
    private final StorefrontScope storefrontScope;
    private final StorefrontApiController sfController;
    private final StoreConfiguration storeConfiguration;
    private final Scheduler mainThread;
    /**
     * Latest account id and token from the run loop. As a BehaviorSubject it hands its last value
     * to each new subscriber. This class only calls onNext on it, so a failing run loop never ends
     * the stream for subscribers.
     */
    private final BehaviorSubject<AccountIdWithToken> effectiveTokenSubject;
    /**
     * Each observable pushed here replaces the previous one through switchOnNext in the run loop,
     * so the most recent login, signup, patch or logout decides the active account. An error from
     * a pushed observable reaches the run loop's error handling, which is why most callers replace
     * errors with an empty stream before pushing.
     */
    private final PublishSubject<Observable<Account>> accountMutations;
    /**
     * Non-null while the run loop is subscribed. Null means paused, and resumeSession uses that to
     * decide whether to subscribe again.
     */
    private Disposable sessionDisposable;
    /**
     * Holds an empty Optional while a session runs, and the run loop's final error after the loop
     * gives up.
     */
    private final BehaviorSubject<Optional<Throwable>> errorSubject;
    /**
     * Payload-free signal that only refreshLoop listens to. Because it is a PublishSubject, a
     * signal sent while no refresh loop is subscribed is lost.
     */
    private final PublishSubject<Object> forceTokenRefreshSubject;
    private final SystemUtilProvider systemUtilProvider;
    private final SecurePreferences securePreferences;
    private final CrashReporter crashReporter;
    /**
     * Latest segments read by fetchUserSegmentsFromLocalStorage. A null list from the store is
     * kept as an empty Optional.
     */
    private final BehaviorSubject<Optional<List<String>>> userSegmentsSubject;
    private final Preferences preferences;
    private final ProfileImageManager profileImageManager;

    /**
     * Builds the storefront scope from the global scope and creates fresh subjects, then delegates
     * to the package-private constructor.
     */
    @Inject
    public AccountManager(
        AccountStore accountStore,
        GlobalScope globalScope,
        StorefrontScope.Factory storefrontFactory,
        StorefrontApiController sfController,
        StoreConfiguration storeConfiguration,
        @Named("mainThread") Scheduler mainThread,
        SecurePreferences securePreferences,
        SystemUtilProvider systemUtilProvider,
        CrashReporter crashReporter,
        Preferences preferences,
        ProfileImageManager profileImageManager
    ) {
        this(
            accountStore,
            storefrontFactory.create(globalScope),
            sfController,
            storeConfiguration,
            mainThread,
            BehaviorSubject.create(),
            PublishSubject.create(),
            systemUtilProvider,
            securePreferences,
            crashReporter,
            preferences,
            profileImageManager
        );
    }

    /**
     * Takes the token subject and the mutation subject as arguments, so code in the same package
     * can supply subjects it observes or drives itself.
     */
    AccountManager(
        AccountStore accountStore,
        StorefrontScope storefrontScope,
        StorefrontApiController sfController,
        StoreConfiguration storeConfiguration,
        Scheduler mainThread,
        BehaviorSubject<AccountIdWithToken> effectiveTokenSubject,
        PublishSubject<Observable<Account>> accountMutations,
        SystemUtilProvider systemUtilProvider,
        SecurePreferences securePreferences,
        CrashReporter crashReporter,
        Preferences preferences,
        ProfileImageManager profileImageManager
    ) {
        this.accountStore = accountStore;
        this.storefrontScope = storefrontScope;
        this.sfController = sfController;
        this.storeConfiguration = storeConfiguration;
        this.mainThread = mainThread;
        this.effectiveTokenSubject = effectiveTokenSubject;
        this.accountMutations = accountMutations;
        this.systemUtilProvider = systemUtilProvider;
        this.securePreferences = securePreferences;
        this.crashReporter = crashReporter;
        this.preferences = preferences;
        this.profileImageManager = profileImageManager;
        // These three subjects are always created here, whichever constructor is used.
        errorSubject = BehaviorSubject.create();
        forceTokenRefreshSubject = PublishSubject.create();
        userSegmentsSubject = BehaviorSubject.create();
        // Loads the segments of the last used account when the manager is built, before any
        // session starts.
        accountStore.updateLatestSegmentsInfo(accountStore.getLastUsedAccountId());
    }

    /**
     * For a non-guest effective account on the current storefront, re-reads the account from the
     * server and stores its user segments. This happens when the storefront asks for a refresh on
     * launch or its segmentation version changed, and only if segmentation is supported. It emits
     * true for each combined server/local result, and false once when no check runs.
     */
    public Observable<Boolean> checkAccountUpdatesOnLaunch() {
        if (sfController.getCurrentStorefront() != null) {
            final Account account = accountStore.getEffectiveAccount(
                sfController.getCurrentStorefront().getIdentifier()
            );
            if (account != null && !account.isGuest()) {
                // The stored version defaults to 0. On a first launch, a storefront version of 2
                // counts as changed and triggers a fetch, while a storefront version of 0 does
                // not.
                final int segmentationVersion = preferences.getInt(
                    "key_storefront_segmentation_version",
                    0
                );
                final boolean areSegmentationVersionsDifferent =
                    sfController.getCurrentStorefront().getConfiguration().getSegmentationVersion() != segmentationVersion;
                if (areSegmentationVersionsDifferent) {
                    // The new version is recorded before the fetch runs. The next launch with the
                    // same version will not count as changed, even if this fetch yields nothing.
                    preferences.putInt(
                        "key_storefront_segmentation_version",
                        sfController.getCurrentStorefront().getConfiguration().getSegmentationVersion()
                    );
                }

                if (
                    (sfController.getCurrentStorefront().getConfiguration().refreshAccountOnLaunch() ||
                     areSegmentationVersionsDifferent) &&
                    isUserSegmentationSupported()
                ) {
                    return fetchLatestUserSegments()
                        .map(
                            accountLatestData -> {
                                // Segments are only saved when the server returned an account
                                // whose handle matches the last used account's handle, ignoring
                                // case. This keeps another account's data from being stored under
                                // this id.
                                if (
                                    accountLatestData.first.getValueOrNull() != null &&
                                    Objects.requireNonNull(accountLatestData.first.get())
                                        .getHandle()
                                        .equalsIgnoreCase(accountLatestData.second.getHandle())
                                ) {
                                    // Reading the local segments here also publishes them on
                                    // userSegmentsSubject before any server segments are saved.
                                    if (
                                        Objects.requireNonNull(accountLatestData.first.get()).getUser_segments() !=
                                        fetchUserSegmentsFromLocalStorage(accountLatestData.second.getId())
                                    ) {
                                        saveSegmentsData(
                                            accountLatestData.second.getId(),
                                            accountLatestData.first.get().getUser_segments()
                                        );
                                    }
                                }
                                // True is emitted even when nothing was saved, so it only signals
                                // that a check ran.
                                return true;
                            }
                        );
                }
            }
        }
        // Covers the cases with no storefront, no account, a guest account, or no trigger.
        return Observable.just(false);
    }

    private void saveSegmentsData(Account.AccountId accountId, List<String> segments){
        accountStore.setLatestSegmentsInfo(accountId, segments);
    }

    /**
     * True only when a storefront is set and its configuration enables segmentation.
     */
    public boolean isUserSegmentationSupported() {
        return (
            sfController.getCurrentStorefront() != null &&
            sfController.getCurrentStorefront().getConfiguration().isUserSegmentationSupported()
        );
    }

    /**
     * combineLatest emits after both sources have emitted. It emits again each time the last used
     * account changes, pairing it with the single server result.
     */
    private Observable<Tuple<Optional<com.solletix.core.jsonmodels.Account>, Account>> fetchLatestUserSegments() {
        return Observable.combineLatest(
            fetchLatestAccountDetailsFromServer(),
            getLastUsedAccount(),
            Tuple::new
        );
    }

    /**
     * Publishes the result on userSegmentsSubject as well as returning it. Without segmentation
     * support, both get an empty list.
     */
    public List<String> fetchUserSegmentsFromLocalStorage(final Account.AccountId accountId) {
        if (
            sfController.getCurrentStorefront() != null &&
            sfController.getCurrentStorefront().getConfiguration().isUserSegmentationSupported()
        ) {
            List<String> segments = accountStore.getUserSegmentsForAccount(accountId);
            // A null list from the store becomes an empty Optional, which userSegmentsObservable
            // filters out.
            userSegmentsSubject.onNext(Optional.ofNullable(segments));
            return segments;
        }
        userSegmentsSubject.onNext(Optional.ofNullable(Collections.emptyList()));
        return Collections.emptyList();
    }

    private Observable<Optional<com.solletix.core.jsonmodels.Account>> fetchLatestAccountDetailsFromServer() {
        // nextInt(30) gives a delay of 0 to 29 seconds. It is chosen once per call, so a retry
        // waits the same number of seconds again.
        Random r = new Random();
        int seconds = r.nextInt(30);
        // Uses only the token current at subscription, waits the random delay, then requests the
        // account on the main-thread scheduler. Any error is retried once by resubscribing the
        // whole chain, including the delay. A second error becomes an empty Optional, so callers
        // never see a failure.
        return effectiveToken()
            .take(1)
            .delay(seconds, TimeUnit.SECONDS)
            .observeOn(mainThread)
            .switchMap(token -> {
                           final Storefront currentStorefront = sfController.getCurrentStorefront();
                           // Without a storefront the request cannot be built. The error goes
                           // through the single retry and then becomes an empty Optional.
                           if (currentStorefront == null) {
                               return Observable.error(
                                   new IllegalStateException("The storefrontApiController has no storefront yet")
                               );
                           }
                           final String storefrontIdentifier = currentStorefront.getIdentifier();

                           Request request = new Request();
                           request.setStorefront(storefrontIdentifier);
                           request.setToken(token.token.accessToken);
                           return storefrontScope.getAccount(request);
                       }
            )
            .map(Optional::of)
            .retry(1)
            .onErrorResumeNext(throwable -> Observable.just(Optional.empty()));
    }

    /**
     * Emits the currently active account with its token. This will be:
     * - the currently active account when there is an active account available
     * - a guest account if the guest token could be requested successfully
     * <p>
     * Use {@link #forceTokenRefresh()} to let this {@link Observable} emit a new item with the currently active account that has a newer
     * version of the token.
     */
    public Observable<AccountIdWithToken> effectiveToken() {
        // Returns the subject itself. A new subscriber gets the latest account and token at once
        // if one exists, then every later one.
        return effectiveTokenSubject;
    }

    /**
     * Use this method to get a specific account's token.
     * This will only emit items when the account is currently the active account. The {@link Observable} completes after the account isn't
     * active anymore.
     *
     * @param accountId the id of the account for which find the token
     * @return an {@link Observable} which emits every token of the account
     * with the given {@code accountId} or no item at all if that's not the active account.
     */
    public Observable<Token> effectiveToken(Account.AccountId accountId) {
        // takeWhile completes on the first item for another account. Because the subject replays
        // its current value, subscribing while a different account is active completes at once
        // with no items.
        return effectiveTokenSubject
            .takeWhile(idWithToken -> idWithToken != null && idWithToken.id.equals(accountId))
            .map(idWithToken-> idWithToken.token);
    }

    /**
     * Emits the currently active account for the current storefront.
     * This will be:
     * - the currently active account when there is an active account available
     * - a guest account
     * <p>
     * Use {@link #forceTokenRefresh()} to let this {@link Observable} emit a new item with a new version of the token for the currently
     * active
     * account.
     */
    public Observable<Account> effectiveAccount() {
        // Every token emission triggers a store lookup, so a refreshed token re-emits the same
        // account.
        return effectiveToken().map(accountIdToken -> accountStore.getOrCreateAccount(accountIdToken.id));
    }

    /**
     * Will trigger a refresh of the current effective token.
     * The token will be submitted as soon as it's possible.
     */
    public void forceTokenRefresh() {
        // Reaches only a refresh loop that is subscribed at that moment. It makes that loop
        // exchange its refresh token right away.
        forceTokenRefreshSubject.onNext(new Object());
    }

    /**
     * Clears the failed account's token and then pushes the ensured account to the loop. Because
     * the stored token is now gone, accountWithToken requests a new one.
     */
    public void authorizationFailed(Account.AccountId tokenForAccountId) {
        tokenRefreshFailed(tokenForAccountId);
        ensureAccount();
    }

    /**
     * Clears inactive accounts once and starts the manager if it's paused.
     */
    public void startSession() {
        // The flag lives in preferences, so inactive accounts are cleared only on the first call
        // for as long as that preference persists.
        if (!preferences.getBoolean("accounts_cleared", false)) {
            accountStore.clearInactiveAccounts();
            preferences.putBoolean("accounts_cleared", true);
        }

        resumeSession();
    }

    /**
     * Starts the manager if it's paused or cancelled. This will not invalidate any tokens.
     */
    public void resumeSession() {
        // The null check keeps a second subscription from running next to an active loop.
        if (sessionDisposable == null) {
            // Clears the previous error before the new run, so errors() subscribers do not receive
            // a stale one.
            errorSubject.onNext(Optional.empty());
            // Forwards each account and token to the subject. On a final error the session is
            // paused, which sets sessionDisposable to null so a later resume can start over, and
            // the error is published.
            sessionDisposable = effectiveAccountRunLoop(0).subscribe(effectiveTokenSubject::onNext, error -> {
                pauseSession();
                errorSubject.onNext(Optional.of(error));
            });
        }
    }

    /**
     * Stops the manager. No accounts are modified or removed in any way.
     */
    public void pauseSession() {
        // Safe to call repeatedly. Only the first call after a resume disposes anything.
        if (sessionDisposable != null) {
            sessionDisposable.dispose();
            sessionDisposable = null;
        }
    }

    /**
     * Stops the manager by pausing the session.
     */
    public void stopSession() {
        // Identical to pauseSession. No tokens or stored accounts are touched.
        pauseSession();
    }

    /**
     * Builds an {@link Observable} which will emit the currently active account and any subsequent active account and also keeps the
     * account tokens up to date by refreshing them as needed.
     * <p>
     * The main loop for this manager.
     */
    protected Observable<AccountIdWithToken> effectiveAccountRunLoop(int attempt) {
        // concat subscribes to the mutation stream only after the ensured account completes, which
        // take(1) inside ensuredAccount guarantees. Each account is recorded as last used, given a
        // token, then handed to refreshLoop. switchMap drops the refresh loop of the previous
        // account as soon as a new account arrives.
        return Observable
            .concat(ensuredAccount(), Observable.switchOnNext(accountMutations))
            .doOnNext(a-> accountStore.setLastUsedAccountId(a.getId()))
            .switchMap(this::accountWithToken)
            .switchMap(this::refreshLoop)
            .onErrorResumeNext(error -> {
                // Below three attempts, token errors clear state and restart at attempt 0, so they
                // do not count toward the limit. Other errors restart after 2 seconds with attempt
                // + 1. For example, failures at attempts 0, 1 and 2 give three delayed restarts,
                // and a fourth failure is passed on to resumeSession.
                if (attempt < 3) {
                    if (error instanceof TokenRefreshFailed) {
                        final TokenRefreshFailed refreshError = ((TokenRefreshFailed) error);
                        // Resets the token (or invalidates the guest) so the restarted loop
                        // requests a fresh token through accountWithToken.
                        tokenRefreshFailed(refreshError.accountIdWithToken.id);

                        return effectiveAccountRunLoop(0);
                    }
                    if (error instanceof TokenRequestFailed) {
                        final TokenRequestFailed refreshError = ((TokenRequestFailed) error);
                        // A token request rejected with HTTP 400 logs the account out, so the
                        // restarted loop resolves to whatever account is then effective.
                        logout(refreshError.id);

                        return effectiveAccountRunLoop(0);
                    }
                    if (error instanceof CredentialsReadFailed) {
                        final CredentialsReadFailed refreshError = ((CredentialsReadFailed) error);
                        // A non-guest account without a stored password cannot get a token, so it
                        // is logged out as well.
                        logout(refreshError.id);

                        return effectiveAccountRunLoop(0);
                    }

                    // The restart waits 2,000 ms on the main-thread scheduler before subscribing
                    // again.
                    return effectiveAccountRunLoop(attempt + 1)
                        .delaySubscription(2_000, TimeUnit.MILLISECONDS, mainThread);
                }
                return Observable.error(error);
            });
    }

    /**
     * For a guest, the whole guest record of its storefront is invalidated. For other accounts,
     * only the token is reset and the rest of the account is kept.
     */
    private void tokenRefreshFailed(Account.AccountId accountId) {
        if (accountId.isGuest) {
            accountStore.invalidateGuest(accountId.storefrontIdentifier);
        } else {
            accountStore.getOrCreateAccount(accountId, RoomAccount::resetToken);
        }
    }

    /**
     * Emits the given token first, then waits for the first of two triggers: half the remaining
     * lifetime, or a forced refresh. It then exchanges the refresh token, stores the new token and
     * recurses with it. For example, 3,600,000 ms remaining schedules the refresh at 1,800,000 ms.
     * An expired token gives a delay of 0, and a null lifetime waits only for a forced refresh.
     */
    protected Observable<AccountIdWithToken> refreshLoop(AccountIdWithToken accountIdWithToken) {
        final Long remainingLifeTimeMillis = accountIdWithToken.token.remainingLifeTimeMillis();
        final Observable<Object> refreshTrigger = Observable.merge(
            remainingLifeTimeMillis != null
                ? Observable
                    .timer(Math.max(0, remainingLifeTimeMillis / 2), TimeUnit.MILLISECONDS, mainThread)
                    .cast(Object.class)
                : Observable.never(),
            forceTokenRefreshSubject
        );

        // Read once, so every trigger at this level uses the refresh token of the token passed in.
        final String refreshToken = accountIdWithToken.token.refreshToken;
        // take(1) handles one trigger per level. The recursive flatMap then starts a new level
        // with the new token's lifetime and refresh token.
        return refreshTrigger
            .take(1)
            .flatMap(object -> {
                // Without a refresh token the account cannot be refreshed. The run loop then
                // resets the token and requests a new one.
                if (refreshToken == null) {
                    return Observable.error(new TokenRefreshFailed(accountIdWithToken));
                }
                RefreshTokenRequest request = new RefreshTokenRequest(refreshToken);
                return storefrontScope.getToken(request);
            })
            /*
             * While we enqueue the token request off the main thread, update the account token ONLY on the main thread.
             */
            .observeOn(mainThread)
            .map(t -> TokenParser.parse(t, systemUtilProvider))
            .doOnNext(token -> accountStore.getOrCreateAccount(
                accountIdWithToken.id,
                account -> account.updateToken(token)
            ))
            .map(t -> new AccountIdWithToken(accountIdWithToken.id, t))
            .flatMap(this::refreshLoop)
            .startWithItem(accountIdWithToken)
            .onErrorResumeNext(error -> {
                // Any HTTP status of 400 or more becomes TokenRefreshFailed. Other errors,
                // including those for which responseCode yields a value below 400, pass through
                // and take the run loop's delayed-retry path.
                if (HttpErrorThrowable.responseCode(error) >= 400) {
                    return Observable.error(new TokenRefreshFailed(accountIdWithToken));
                }
                return Observable.error(error);
            });
    }

    /**
     * The pushed observable keeps its errors, so a missing storefront reaches the run loop's retry
     * handling.
     */
    private void ensureAccount() {
        accountMutations.onNext(ensuredAccount());
    }

    /**
     * defer re-checks the storefront at each subscription, so every retry of the run loop sees the
     * current storefront.
     */
    protected Observable<Account> ensuredAccount() {
        return Observable.defer(() -> {
            final Storefront currentStorefront = sfController.getCurrentStorefront();
            if (currentStorefront == null) {
                // Starts a storefront update unless one is already pending. It still errors, and
                // the run loop tries again after its 2-second delay.
                if (!sfController.hasPendingStorefrontChange()) {
                    sfController.updateStorefront();
                }
                return Observable.error(new IllegalStateException("The storefrontApiController has no storefront yet"));
            }
            // An account migrated from legacy credentials wins over the stored effective account,
            // and take(1) keeps whichever emits first. The stored account is read when the
            // deferred block runs, even when the migration path supplies the account.
            return Observable
                .<Account> concat(
                    migratedAccountFromLegacyCredentialsManager(),
                    Observable.just(accountStore.getEffectiveAccount(currentStorefront.getIdentifier()))
                )
                .take(1);
        });
    }

    /**
     * The cart id is written to the stored account, creating the record if needed.
     */
    public void updateCartId(Account.AccountId accountId, String cartId) {
        accountStore.getOrCreateAccount(accountId, account -> account.updateCartId(cartId));
    }

    /**
     * @param createAccount The account information to be created.
     * @param login         Whether the account should be logged in after a successful account creation.
     * @return An observable that emits the new non-guest account after a successful signup.
     */
    public Observable<Account> createAccount(CreateAccount createAccount, boolean login) {
        // Creates the account on the server with a guest token and drops the guest. It then gets a
        // password token for the new handle, optionally creates a loyalty membership, stores
        // everything, and optionally applies checkout prefill data. replay(1).refCount() shares
        // one run between the run loop and the caller while both are subscribed.
        final Storefront currentStorefront = sfController.getCurrentStorefront();
        if (currentStorefront == null) {
            return Observable.error(new IllegalStateException("The storefrontApiController has no storefront yet"));
        }
        final String storefrontIdentifier = currentStorefront.getIdentifier();

        // Reuses the storefront's stored guest token or requests a new guest token. The signup
        // request is authorised with it.
        final Observable<Account> account = accountWithToken(
                accountStore.getOrCreateAccount(Account.AccountId.guestID(storefrontIdentifier))
            )
            .flatMap(accountIdWithToken -> {
                CreateAccountRequest request = new CreateAccountRequest(createAccount);
                request.setStorefront(storefrontIdentifier);
                request.setToken(accountIdWithToken.token.accessToken);
                return storefrontScope.createAccount(request);
            })
            .observeOn(mainThread)
            .doOnNext(jsonAccount -> accountStore.invalidateGuest(storefrontIdentifier))
            .flatMap(
                jsonAccount -> {
                    // The token is requested with the handle the server returned, together with
                    // the password the user chose.
                    PasswordTokenRequest request = new PasswordTokenRequest(jsonAccount.getHandle(), createAccount.getPassword());
                    request.setStorefront(storefrontIdentifier);
                    return storefrontScope
                        .getToken(request)
                        .map(token -> new Tuple<>(jsonAccount, TokenParser.parse(token, systemUtilProvider)));
                }
            )
            .flatMap(accountTokenTuple -> {
                // With loyalty disabled, the membership slot stays null, and applyChanges stores
                // no loyalty info.
                if (!storeConfiguration.isLoyaltyFeatureEnabled()) {
                    return Observable.just(
                        new Tuple3<com.solletix.core.jsonmodels.Account, Token, Account_loyalty>(
                            accountTokenTuple.first,
                            accountTokenTuple.second,
                            null
                        )
                    );
                }

                // A failed membership creation does not fail the signup. The account is stored
                // with null loyalty.
                Request request = new Request();
                request.setStorefront(storefrontIdentifier);
                request.setToken(accountTokenTuple.second.accessToken);
                return storefrontScope
                    .createLoyaltyMembership(request)
                    .map(
                        loyalty ->
                            new Tuple3<>(accountTokenTuple.first, accountTokenTuple.second, loyalty)
                    ).onErrorReturn( error ->
                        new Tuple3<>(accountTokenTuple.first, accountTokenTuple.second, null)
                    );
            })
            .observeOn(mainThread)
            .flatMap(tuple3 -> {
                final com.solletix.core.jsonmodels.Account jsonAccount = tuple3.first;
                // The id is built from the storefront and the handle returned by the server, not
                // from the submitted email.
                final Account.AccountId accountId = new Account.AccountId(
                    storefrontIdentifier,
                    jsonAccount.getHandle()
                );
                // Stores the new token, cart id, barcode, wishlist, loyalty, account info and
                // segments for the new account.
                Account account1 = applyChanges(accountId, tuple3.second, jsonAccount, tuple3.third);
                if (login) {
                    accountStore.makeAccountActive(accountId);
                }

                // The password is stored even without login, so accountWithToken can later request
                // a token for this account.
                accountStore.setPassword(accountId, createAccount.getPassword());

                if (createAccount.getCheckoutPrefill() != null) {
                    // Turns the checkout prefill and the names into a partial account used as the
                    // PATCH body.
                    final com.solletix.core.jsonmodels.Account patch = new AccountInfo.AccountAdapter(
                        createAccount.getCheckoutPrefill(),
                        createAccount.getFirstName(),
                        createAccount.getLastName()
                    ).getAccount();
                    final AccountIdWithToken accountWithToken = new AccountIdWithToken(accountId, tuple3.second);
                    final PatchAccountRequest patchRequest = new PatchAccountRequest(patch);
                    patchRequest.setToken(tuple3.second.accessToken);
                    // With login, the patch goes through updateAccountInfo, which also pushes the
                    // result to the run loop. Without login, the account is patched and stored
                    // without notifying the loop.
                    final Observable<Account> patched = login
                        ? updateAccountInfo(patch, accountWithToken)
                        : storefrontScope
                            .patchAccount(patchRequest)
                            .switchMap(fetchedAccount -> updateAccount(accountId, Observable.just(tuple3.second), false, fetchedAccount));
                    // A failed patch is reported as non-fatal, and the account stored before
                    // patching is emitted instead.
                    return patched
                        .onErrorReturn(error -> {
                            crashReporter.reportNonFatal(error);
                            return account1;
                        });
                }
                return Observable.just(account1);
            })
            .replay(1)
            .refCount();

        // Only with login does the run loop switch to the new account when it emits. The loop's
        // copy has its errors removed, while the caller still receives them from the returned
        // observable.
        if (login) {
            accountMutations.onNext(
                account.onErrorResumeNext(throwable -> {
                    // In this case onErrorResumeNext is a workaround to avoid forwarding the error to accountMutations.
                    return Observable.empty();
                })
            );
        }

        return account;
    }

    /**
     * Updates the current account info with the given data.
     * All properties will be transferred to the server when calling this method.
     * <p>
     * Current account logic applies here. Meaning the logic will first determine the active account as soon as possible.
     *
     * @param accountInfo the account to update containing the new information.
     * @return observable which emits an account when executed.
     */
    public Observable<Account> updateAccountInfo(AccountInfo accountInfo) {
        // Uses the account and token current at subscription, so a later account switch does not
        // re-send the patch.
        return effectiveToken()
            .take(1)
            .switchMap(token -> {
                com.solletix.core.jsonmodels.Account patch = new AccountInfo.AccountAdapter(accountInfo).getAccount();
                return updateAccountInfo(patch, token);
            });
    }

    private Observable<Account> updateAccountInfo(
        com.solletix.core.jsonmodels.Account accountInfo,
        AccountIdWithToken accountIdWithToken
    ) {
        // Patches with the account's access token. The server's response is passed on, so
        // updateAccount skips a second account GET.
        PatchAccountRequest request = new PatchAccountRequest(accountInfo);
        request.setToken(accountIdWithToken.token.accessToken);
        final Observable<Account> accountObservable = storefrontScope
            .patchAccount(request)
            .switchMap(
                fetchedAccount ->
                    updateAccount(accountIdWithToken.id, Observable.just(accountIdWithToken.token), false, fetchedAccount)
            )
            .replay(1).refCount();

        // The run loop re-runs with the patched account. On its copy, errors are reported and
        // replaced with an empty stream, while the returned observable still delivers them to the
        // caller.
        accountMutations.onNext(
            accountObservable.onErrorResumeNext(throwable-> {
                crashReporter.reportNonFatal(throwable);
                return Observable.empty();
            })
        );

        return accountObservable;
    }


    private Observable<Account> updateAccount(
        Account.AccountId accountId,
        Observable<Token> updatedTokenObservable,
        boolean updateToken,
        com.solletix.core.jsonmodels.Account fetchedAccount
    ) {
        // Only the first token is used. The account comes from fetchedAccount when given,
        // otherwise from a GET with that token, and loyalty is fetched alongside. Every call in
        // this class passes false for updateToken, so the token is always stored.
        final String storefrontIdentifier = accountId.storefrontIdentifier;
        return updatedTokenObservable
            .take(1)
            .flatMap(token -> {
                Observable<com.solletix.core.jsonmodels.Account> accountObservable;
                if (fetchedAccount != null) {
                    accountObservable = Observable.just(fetchedAccount);
                } else {
                    Request request = new Request();
                    request.setStorefront(storefrontIdentifier);
                    request.setToken(token.accessToken);
                    accountObservable = storefrontScope.getAccount(request);
                }
                Observable<Optional<Account_loyalty>> loyaltyMemberObservable;

                if (!storeConfiguration.isLoyaltyFeatureEnabled()) {
                    loyaltyMemberObservable = Observable.just(Optional.empty());
                } else {
                    Request request = new Request();
                    request.setStorefront(storefrontIdentifier);
                    request.setToken(token.accessToken);
                    loyaltyMemberObservable = storefrontScope.getLoyaltyMembership(request)
                            .map(Optional::of)
                            .onErrorResumeNext( errorThrowable -> {
                                final int errorCode = HttpErrorThrowable.responseCode(errorThrowable);
                                // 401, 403 and 404 are treated as having no membership. Any other
                                // error fails the whole update.
                                if( errorCode == 401 || errorCode ==403 || errorCode == 404) {
                                    return Observable.just(Optional.empty());
                                } else {
                                    return Observable.error(errorThrowable);
                                }
                            });
                }
                // Each of the three sources emits one value, so zip produces exactly one triple.
                return Observable.zip(accountObservable, loyaltyMemberObservable, Observable.just(token), Tuple3::create);
            })
            .observeOn(mainThread)
            .map(data ->
                applyChanges(
                    accountId,
                    updateToken ? null : data.third, // the token is stored unless updateToken is set
                    data.first,
                    data.second.getValueOrNull()
                )
            );
    }

    /**
     * Writes the server data into the stored record inside the store's update callback. A null
     * token keeps the stored token. Account info and segments are saved after the record.
     */
    private Account applyChanges(final Account.AccountId accountId, final Token token, final com.solletix.core.jsonmodels.Account jsonAccount, final Account_loyalty loyalty) {
        final Account account = accountStore.getOrCreateAccount(accountId,
            oldAccount -> {
                RoomAccount account1;
                if( token != null) {
                    account1 = oldAccount.updateToken(token);
                } else {
                    account1 = oldAccount;
                }
                // The server's cart id is copied on every update.
                account1.updateCartId(jsonAccount.getCart_id());

                // A barcode is kept only for the types "code128" and "qr". Any other type, such as
                // "ean13", or a missing barcode clears both value and type.
                if (jsonAccount.getCard_barcode() != null &&
                    (Objects.equals(jsonAccount.getCard_barcode().getType(), "code128") ||
                        Objects.equals(jsonAccount.getCard_barcode().getType(), "qr"))) {
                    account1 = account1.updateMembershipBarCode(jsonAccount.getCard_barcode().getValue()).updateMembershipBarCodeType(jsonAccount.getCard_barcode().getType());
                } else {
                    account1 =  account1
                        .updateMembershipBarCode(null)
                        .updateMembershipBarCodeType(null);
                }
                account1 = account1
                    .updateUserWishListId(jsonAccount.getWishlist_id())
                    .updateLoyaltyInfo(loyalty);

                // The updated record is written explicitly from inside the callback.
                accountStore.updateAccount(account1);

                return account1;
            }
        );

        accountStore.setAccountInfo(accountId, jsonAccount);
        // Segments are stored on every account update, whether or not segmentation is enabled.
        saveSegmentsData(accountId, jsonAccount.getUser_segments());
        return account;
    }

    /**
     * @return Returns an existing API token or an error if the necessary credentials or account handle
     * are not available, otherwise it uses the request method defined by the custom request parameters
     * and either returns the generated token or an error.
     */
    Observable<AccountIdWithToken> accountWithToken(Account account) {
        // A stored token is reused as it is. Its expiry is handled later by refreshLoop.
        final Account.AccountId accountId = account.getId();
        if (account.getToken() != null) {
            return Observable.just(new AccountIdWithToken(accountId, account.getToken()));
        }

        final Request request;
        // Guests use the guest grant. Other accounts need their stored password, and a missing one
        // makes the run loop log them out.
        if (account.isGuest()) {
            request = new GuestTokenRequest();
        } else {
            String password = accountStore.getPassword(accountId);
            if (password == null) {
                return Observable.error(new CredentialsReadFailed(account.getId()));
            }
            request = new PasswordTokenRequest(account.getHandle(), password);
        }
        // The token endpoint receives only the storefront header. No bearer token is sent.
        request.setStorefront(account.getStorefrontIdentifier());
        return storefrontScope
            .getToken(request)
            .map(t -> TokenParser.parse(t, systemUtilProvider))
            /*
             * While we enqueue the token request off the main thread, update the account token ONLY on the main thread.
             */
            .observeOn(mainThread)
            .doOnNext(token -> accountStore.getOrCreateAccount(accountId, a -> a.updateToken(token)))
            .map(token -> new AccountIdWithToken(accountId, token))
            .onErrorResumeNext(throwable-> {
                // Only HTTP 400 becomes TokenRequestFailed, which the run loop treats as a logout.
                // Other failures keep the delayed-retry path.
                if (HttpErrorThrowable.responseCode(throwable) == 400) {
                    return Observable.error(new TokenRequestFailed(account.getId()));
                }
                return Observable.error(throwable);
            });
    }

    public Observable<Account> login(String handle, String password) {
        // Exchanges handle and password for a token, loads account and loyalty with it, then
        // stores the password and makes the account active. One shared run serves both the run
        // loop and the caller.
        final Storefront currentStorefront = sfController.getCurrentStorefront();
        if (currentStorefront == null) {
            return Observable.error(new IllegalStateException("The storefrontApiController has no storefront yet"));
        }
        final String storefrontIdentifier = currentStorefront.getIdentifier();
        final Account.AccountId accountId = new Account.AccountId(storefrontIdentifier, handle);

        PasswordTokenRequest request = new PasswordTokenRequest(handle, password);
        request.setStorefront(storefrontIdentifier);
        final Observable<Account> accountObservable = storefrontScope
            .getToken(request)
            .observeOn(mainThread)
            .map(wrappedToken -> TokenParser.parse(wrappedToken, systemUtilProvider))
            .flatMap(token ->
                         updateAccount(accountId, Observable.just(token), false, null)
            )
            .doOnNext(account -> {
                // The password is saved and the account activated only after token, account and
                // loyalty have all succeeded.
                accountStore.setPassword(accountId,password);
                accountStore.makeAccountActive(accountId);
            })
            .replay(1).refCount();

        accountMutations.onNext(
            accountObservable.onErrorResumeNext(throwable-> {
                // In this case onErrorResumeNext is a workaround to avoid forwarding the error to accountMutations.
                return Observable.empty();
            })
        );

        // Callers see HTTP 400 as TokenRequestFailed with the original error as cause. The run
        // loop's copy has already dropped errors.
        return accountObservable
            .onErrorResumeNext(throwable-> {
                if (HttpErrorThrowable.responseCode(throwable) == 400) {
                    return Observable.error(new TokenRequestFailed(accountId).initCause(throwable));
                }
                return Observable.error(throwable);
            });
    }

    public Observable<Account> login(String singleSignOnCode) {
        // Exchanges a single sign-on code for a token. The account is fetched to learn its handle,
        // and then the account is stored and activated without a password.
        final Storefront currentStorefront = sfController.getCurrentStorefront();
        if (currentStorefront == null) {
            return Observable.error(new IllegalStateException("The storefrontApiController has no storefront yet"));
        }

        final String storefrontIdentifier = currentStorefront.getIdentifier();
        SsoTokenRequest request = new SsoTokenRequest(singleSignOnCode);
        request.setStorefront(storefrontIdentifier);
        final Observable<Account> accountObservable = storefrontScope
            .getToken(request)
            .observeOn(mainThread)
            .map(token -> TokenParser.parse(token, systemUtilProvider))
            .flatMap(token -> {
                         // This fetch only supplies the handle. updateAccount receives null for
                         // the account and requests it again.
                         Request request2 = new Request();
                         request2.setStorefront(storefrontIdentifier);
                         request2.setToken(token.accessToken);
                         return storefrontScope
                             .getAccount(request2)
                             .map(account -> new Tuple<>(
                                 new Account.AccountId(currentStorefront.getIdentifier(), account.getHandle()),
                                 token
                             ));
                     }
            )
            .flatMap(accountIdWithToken ->
                         updateAccount(accountIdWithToken.first, Observable.just(accountIdWithToken.second), false, null)
            )
            .doOnNext(account -> {
                /* Do not save credentials for accounts logged in from SSO. */
                accountStore.setPassword(account.getId(),null);
                // Activates by storefront and handle, because no account id exists before the
                // fetch.
                accountStore.makeAccountActive(currentStorefront.getIdentifier(), account.getHandle());
            })
            .replay(1).refCount();

        accountMutations.onNext(
            accountObservable.onErrorResumeNext(throwable-> {
                // In this case onErrorResumeNext is a workaround to avoid forwarding the error to accountMutations.
                return Observable.empty();
            })
        );

        return accountObservable
            .onErrorResumeNext(throwable-> {
                if (HttpErrorThrowable.responseCode(throwable) == 400) {
                    // The id is null because a rejected code yields no handle.
                    return Observable.error(new TokenRequestFailed(null));
                }
                return Observable.error(throwable);
            });
    }

    public Observable<Account> refreshEffectiveAccount() {
        // For guests, the current effective account is emitted once without a server call. For
        // other accounts, the server copy is fetched and stored with the current token.
        return effectiveToken()
            .take(1)
            .flatMap(jsonAccountAndToken -> {
                if (jsonAccountAndToken.id.isGuest) {
                    return effectiveAccount().take(1);
                } else {
                    return updateAccount(jsonAccountAndToken.id, Observable.just(jsonAccountAndToken.token), false, null);
                }
            });
    }

    public Observable<PasswordRecoveryResponse> passwordRecovery(String username) {
        // Errors are reported to the crash reporter as non-fatal.
        return storefrontScope
            .passwordRecovery(username)
            .onErrorResumeNext( error -> {
                crashReporter.reportNonFatal(error);
                return null;
            });
    }

    public Observable<AccountActivationResponse> activateAccount(String handle, String code, String password) {
        // HTTP errors are turned into a response describing the failure. Other errors are reported
        // and mapped to the unknown-result instance, so the caller never gets an error.
        return storefrontScope
            .activateAccount(handle, code, password)
            .onErrorResumeNext( error-> {
                if (error instanceof HttpErrorThrowable) {
                    return Observable.just(AccountActivationResponse.fromHttpError((HttpErrorThrowable)error));
                } else {
                    crashReporter.reportNonFatal(error);
                    return Observable.just(AccountActivationResponse.INSTANCE_UNKNOWN);
                }
            });
    }

    public Observable<Account> logout(Account.AccountId accountId) {
        // The token is read before any state changes, because the steps below invalidate or
        // deactivate the account.
        final Token token = accountStore.getAccount(accountId) != null ? accountStore.getAccount(accountId).getToken() : null;
        final String tokenString = (token !=null ) ? token.accessToken : null;
        
        // A guest is invalidated for its storefront. For other accounts the storefront's active
        // account is set to none.
        if (accountId.isGuest) {
            accountStore.invalidateGuest(accountId.storefrontIdentifier);
        } else {
            accountStore.makeAccountActive(accountId.storefrontIdentifier, null);
        }

        // Runs after deactivation, so the account just deactivated is no longer active when
        // inactive accounts are cleared.
        accountStore.clearInactiveAccounts();


        final Observable<Boolean> deleteTokenRequestObservable;
        // The server is asked to delete the token only when one existed. Otherwise deletion counts
        // as done.
        if( tokenString != null ) {
            DeleteTokenRequest request = new DeleteTokenRequest();
            request.setToken(tokenString);
            deleteTokenRequestObservable = storefrontScope
                .deleteToken(request)
                .map(response -> true);
        } else {
            deleteTokenRequestObservable = Observable.just(true);
        }

        profileImageManager.deleteProfileImage();

        // Shared so the run loop and the combination below use the same subscription of each.
        final Observable<Account> guestAccountAfterLogout = ensuredAccount().replay(1).refCount();
        final Observable<Account> activeAccountAfterLogout = effectiveAccount().replay(1).refCount();

        // Makes the run loop switch to the account that is effective after logout.
        accountMutations.onNext(guestAccountAfterLogout);

        // Emits once the run loop's effective account matches the ensured account; the
        // token-deletion result, which is false on failure, is only a gate. For example, the
        // subject first replays the logged-out user, whose id differs, so that result is filtered;
        // once the loop emits the guest, the ids match and take(1) finishes.
        return O.filterPresent(
                Observable.combineLatest(
                    guestAccountAfterLogout,
                    activeAccountAfterLogout,
                    deleteTokenRequestObservable
                        .onErrorReturnItem(false)
                        .observeOn(AndroidSchedulers.mainThread()),
                    (guestAccount, activeAccount, tokenDeleter) -> {
                        if (guestAccount.getId().equals(activeAccount.getId())) {
                            return Optional.of(activeAccount);
                        } else {
                            return Optional.<Account> empty();
                        }
                    }
                )
            )
            .take(1);
    }

    public void invalidateGuest(String storefrontIdentifier) {
        // Invalidates the guest account of the given storefront in the store.
        accountStore.invalidateGuest(storefrontIdentifier);
    }

    public Observable<Account> getLastUsedAccount() {
        // Emits the stored last used account first, if any, then every effective account.
        // distinctUntilChanged drops an item equal to the one before it.
        final Account lastUsedAccount = accountStore.getLastUsedAccount();
        return effectiveAccount()
            .startWith(lastUsedAccount == null ? Observable.empty() : Observable.just(lastUsedAccount))
            .distinctUntilChanged();
    }

    public Observable<Optional<String>> getStorefrontIdFromAccount() {
        // Emits the stored account's storefront id first, or an empty Optional without one, then
        // the id of each effective account. Any error ends the stream with an empty Optional.
        final Account lastUsedAccount = accountStore.getLastUsedAccount();
        final Optional<String> lastUsedAccountStorefrontIdentifier = lastUsedAccount != null ? Optional.of(
            lastUsedAccount.getStorefrontIdentifier()
        ) : Optional.empty();

        return effectiveAccount()
            .map(account -> Optional.of(account.getStorefrontIdentifier()))
            .startWithItem(lastUsedAccountStorefrontIdentifier)
            .onErrorReturnItem(Optional.empty());
    }

    protected Observable<Account> migratedAccountFromLegacyCredentialsManager() {
        // The stored credentials are removed before parsing, so migration is tried at most once
        // even when parsing fails. With both fields present, the result is a password login.
        // Otherwise the result is empty and the store's effective account is used.
        final String credentialsString = securePreferences.getString("key_credentials");
        if (credentialsString != null) {
            securePreferences.remove("key_credentials");
            try {
                JsonObject jsonObject = new JsonParser().parse(credentialsString).getAsJsonObject();
                if (jsonObject.has("username") && jsonObject.has("password")) {
                    final String username = jsonObject.get("username").getAsString();
                    final String password = jsonObject.get("password").getAsString();
                    return login(username, password);
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is reported as non-fatal and leads to the empty result.
                crashReporter.reportNonFatal(e);
            }
        }
        return Observable.empty();
    }

    public Observable<String> getSsoLoginUrl(String providerId, String redirectUrl) {
        // Returns the provider's login URL from the storefront scope.
        return storefrontScope.getSsoLoginUrl(providerId, redirectUrl);
    }

    public AccountStore getStore() {
        // Gives callers direct access to the store this manager writes to.
        return accountStore;
    }

    /**
     * Returns the stored native checkout preferences of an account.
     *
     * @param accountId the account for which to get native checkout preferences
     * @return The user preferences, if any, that were sent in the request for Native Checkout Data request.
     */
    public NativeCheckoutPreferenceData getNativeCheckoutPreferences(Account.AccountId accountId) {
        return accountStore.getNativeCheckoutPreferences(accountId);
    }

    /**
     * Stores the user preferences that were sent in the request for Native Checkout Data for the given account.
     *
     * @param nativeCheckoutPreferenceData user preferences that were sent in the Native Checkout Data request
     * @param accountId the id of the account associated to the given user preferences
     */
    public void setNativeCheckoutPreferences(Account.AccountId accountId, NativeCheckoutPreferenceData nativeCheckoutPreferenceData) {
        accountStore.setNativeCheckoutPreferences(accountId,nativeCheckoutPreferenceData);
    }

    /**
     * Returns a single {@link AccountCreationPrefillData} containing checkout user prefill data used to prefill some fields on a new account creation form.
     * If no prefill data has been set, nothing is emitted.
     *
     * @return observable emitting the user preferences data to prefill some fields on a new account creation form.
     */
    public Observable<AccountCreationPrefillData> getAccountCreationPrefillData() {
        // Emits nothing when no last used account or no preferences exist.
        return getNativeCheckoutPreferenceData()
                .map(AccountCreationPrefillData::new);
    }

    /**
     * Returns a single {@link Optional<AccountPatchAfterCreate>} containing checkout prefill data useful after new account creation.
     * If no prefill data has been set, an empty {@link Optional<AccountPatchAfterCreate>} is emitted.
     *
     * @return single emitting Optional of {@link AccountPatchAfterCreate} to update the info of the newly created user.
     */
    public Observable<Optional<AccountPatchAfterCreate>> getAccountCreationInfo() {
        // A null result from create becomes an empty Optional. defaultIfEmpty makes sure exactly
        // one item is emitted.
        return getNativeCheckoutPreferenceData()
                .map(checkoutPreferenceData -> Optional.ofNullable(AccountPatchAfterCreate.create(checkoutPreferenceData)))
                .defaultIfEmpty(Optional.<AccountPatchAfterCreate>empty());
    }

    private Observable<NativeCheckoutPreferenceData> getNativeCheckoutPreferenceData() {
        // Only the first last used account is considered. Without a stored account, it waits for
        // the first effective account. A null id or missing preferences complete the stream
        // without an item.
        return getLastUsedAccount().firstElement().toObservable()
                .switchMap(account -> {
                    final Account.AccountId accountId = account.getId();
                    if (accountId == null) {
                        return Observable.empty();
                    }

                    final NativeCheckoutPreferenceData nativeCheckoutPreferenceData = getNativeCheckoutPreferences(accountId);
                    if (nativeCheckoutPreferenceData == null) {
                        return Observable.empty();
                    }

                    return Observable.just(nativeCheckoutPreferenceData);
                });
    }

    /**
     * Contains {@link Throwable}s which happen during the session run loop.
     */
    public Observable<Throwable> errors() {
        // Empty resets are filtered out. The BehaviorSubject replays the last error to new
        // subscribers until the next resume clears it.
        return O.filterPresent(errorSubject);
    }

    public Observable<List<String>> userSegmentsObservable() {
        // Replays the latest published non-null segments and skips empty Optionals.
        return O.filterPresent(userSegmentsSubject);
    }

    /**
     * The account's segments as the API calls take them: comma separated, once; empty where the
     * storefront has no user segmentation.
     */
    public Observable<String> userSegmentsParameter() {
        // Support is checked when this method is called. take(1) waits until some segments have
        // been published. For example, ["vip","beta"] gives "vip,beta", and an empty list gives
        // "".
        return isUserSegmentationSupported()
            ? userSegmentsObservable().take(1).map(segments -> String.join(",", segments))
            : Observable.just("");
    }

    /**
     * Carries the account and token whose refresh failed, so the run loop can reset that token.
     */
    private class TokenRefreshFailed extends Throwable {

        final AccountIdWithToken accountIdWithToken;

        TokenRefreshFailed(AccountIdWithToken accountIdWithToken) {
            this.accountIdWithToken = accountIdWithToken;
        }
    }

    /**
     * Public because login callers receive it. For a single sign-on failure its id is null.
     */
    public class TokenRequestFailed extends Throwable {

        final Account.AccountId id;

        TokenRequestFailed(Account.AccountId id) {
            this.id = id;
        }
    }

    /**
     * Raised when a non-guest account has no stored password to request a token with.
     */
    private class CredentialsReadFailed extends Throwable {

        private final Account.AccountId id;

        CredentialsReadFailed(Account.AccountId id) {
            this.id = id;
        }
    }

    /**
     * Pairs an account id with its token. Equality covers both, so a refreshed token makes a
     * different value for the same account.
     */
    public static class AccountIdWithToken {

        public final Account.AccountId id;
        public final Token token;

        public AccountIdWithToken(Account.AccountId id, Token token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AccountIdWithToken that = (AccountIdWithToken) o;
            // Null-safe comparison of ids, then of tokens.
            if (id != null ? !id.equals(that.id) : that.id != null) {
                return false;
            }

            return token != null ? token.equals(that.token) : that.token == null;
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            // Combines the id and token hashes with the usual factor of 31, treating null as 0.
            result = 31 * result + (token != null ? token.hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            return "AccountIdWithToken{" + "id=" + id + ", token=" + token + '}';
        }
    }

    /**
     * Body parameters and headers for one storefront API call. The setters overwrite an earlier
     * header of the same name.
     */
    public static class Request {

        public final Map<String, Object> bodyParamMap = new HashMap<>();
        public final Headers.Builder headerBuilder = new Headers.Builder();

        public void setStorefront(String storefrontIdentifier) {
            headerBuilder.set("X-Selected-Storefront", storefrontIdentifier);
        }

        public void setToken(String accessToken) {
            // Sends the access token as a bearer Authorization header.
            headerBuilder.set("Authorization", "Bearer " + accessToken);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Request request = (Request) o;
            // Compares body maps and the header multimaps, which are built fresh from the builders
            // on each call.
            return Objects.equals(bodyParamMap, request.bodyParamMap) &&
                    Objects.equals(headerBuilder.build().toMultimap(), request.headerBuilder.build().toMultimap());
        }

        @Override
        public int hashCode() {
            return Objects.hash(bodyParamMap, headerBuilder.build().toMultimap());
        }
    }

    public static class CreateAccountRequest extends Request {

        /**
         * The email is sent both as email and as handle. The marketing opt-in is sent only when it
         * is set.
         */
        CreateAccountRequest(CreateAccount account) {
            bodyParamMap.put("email", account.getEmail());
            bodyParamMap.put("handle", account.getEmail());
            bodyParamMap.put("password", account.getPassword());
            bodyParamMap.put("first_name", account.getFirstName());
            bodyParamMap.put("last_name", account.getLastName());
            bodyParamMap.put("custom", account.getCustom());
            if( account.getMarketingOptIn() != null) {
                bodyParamMap.put("marketing_optin", account.getMarketingOptIn());
            }
        }
    }

    /**
     * Has no body. The token to delete is passed with setToken.
     */
    public static class DeleteTokenRequest extends Request {

    }

    public static class GuestTokenRequest extends Request {

        /**
         * Body for a guest token grant.
         */
        GuestTokenRequest() {
            bodyParamMap.put("grant_type", "guest");
        }
    }

    public static class PasswordTokenRequest extends Request {

        /**
         * Body for a password token grant with handle and password.
         */
        PasswordTokenRequest(String handle, String password) {
            bodyParamMap.put("grant_type", "password");
            bodyParamMap.put("username", handle);
            bodyParamMap.put("password", password);
        }
    }

    public static class PatchAccountRequest extends Request {

        /**
         * serializeNulls keeps null fields, so every property of the patch appears in the body,
         * with null where unset. The object is converted to a JSON tree and then to a map, which
         * is copied into the body.
         */
        PatchAccountRequest(com.solletix.core.jsonmodels.Account patch) {

            final Gson gson = GsonUtils.getGsonBuilder().serializeNulls().create();
            final Type stringStringMap = new TypeToken<Map<String, Object>>() {}.getType();
            final JsonElement tree = gson.toJsonTree(patch);
            final Map<String, Object> map = gson.fromJson(tree, stringStringMap);
            bodyParamMap.putAll(map);
        }
    }

    public static class RefreshTokenRequest extends Request {

        /**
         * Body for exchanging a refresh token for a new token.
         */
        RefreshTokenRequest(String refreshToken) {
            bodyParamMap.put("grant_type", "refresh_token");
            bodyParamMap.put("refresh_token", refreshToken);
        }
    }

    public static class SsoTokenRequest extends Request {

        /**
         * Body for exchanging a single sign-on code for a token.
         */
        SsoTokenRequest(String code) {
            bodyParamMap.put("grant_type", "authorization_code");
            bodyParamMap.put("code", code);
        }
    }
}
