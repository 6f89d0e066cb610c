/*
 * Drives an in-app checkout web page. Page events arrive as URIs and are turned into strategy
 * events, and the page is answered by evaluating JavaScript calls such as setCheckoutSession,
 * tokenChanged and loginFailed. run must be called once with the session stream. It builds one
 * shared event loop, and doneLoading, showLoading, onOpenPayment and the other event getters
 * filter that loop, so they all need run first. A stack of navigation item specs, seeded with one
 * default item, is edited by navigation events and feeds the title and button streams. Guest info
 * and credentials live in secure preferences under per-storefront keys.
 */
package com.solletix.core.library.checkout;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.reactive.helpers.collection.ObservableList;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.accounts.Token;
import com.solletix.core.util.CrashReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class InternalWebCheckoutStrategy extends WebCheckoutStrategy<InternalWebCheckoutSession> {
    /**
     * Event names are matched against the host of each URI from the page. For example, a URI whose
     * host is done becomes a Completed event.
     */
    public static final String CHECKOUT_EVENT_NAVIGATION = "navigation";
    public static final String CHECKOUT_EVENT_DONE_LOADING = "done_loading";
    public static final String CHECKOUT_EVENT_DONE = "done";
    public static final String CHECKOUT_EVENT_FAILED = "failed";
    public static final String CHECKOUT_EVENT_READY_FOR_INFO = "ready_for_info";
    public static final String CHECKOUT_EVENT_PAYMENT = "payment";
    public static final String CHECKOUT_EVENT_DISMISS = "cancel";
    public static final String CHECKOUT_EVENT_RELOAD = "refresh";
    public static final String CHECKOUT_EVENT_RESTART = "restart";
    public static final String CHECKOUT_EVENT_LOGOUT = "logout";
    public static final String CHECKOUT_EVENT_LOGIN = "login";
    public static final String CHECKOUT_EVENT_SAVE_GUEST_INFO = "save_guest_info";

    /**
     * Navigation actions are matched against the first path segment of a navigation URI. Push and
     * update also need an item query parameter that holds a JSON NavigationItemSpec.
     */
    public static final String NAVIGATION_ACTION_PUSH = "push";
    public static final String NAVIGATION_ACTION_POP_TO_ROOT = "pop_to_root";
    public static final String NAVIGATION_ACTION_POP = "pop";
    public static final String NAVIGATION_ACTION_UPDATE = "update";

    public static final String NAVIGATION_PARAM_ITEM = "item";
    public static final String NAVIGATION_PARAM_INDEX = "index";

    public static final String PARAM_URL = "url";
    /**
     * Two double-quote characters, an empty JavaScript string literal, sent in place of missing
     * checkout data.
     */
    public static final String DOUBLE_QUOTES = "\"\"";

    /**
     * Never loses its root item at index 0. Both pop methods refuse to shrink the stack below
     * initialStackSize, and updates only replace entries.
     */
    private final ObservableList<NavigationItemSpec> navigationStack;
    /**
     * Equals 1 after seeding. goBack and the pop methods compare against it so the root item is
     * never removed.
     */
    private final int initialStackSize;

    /**
     * Null until run assigns it. A second call to run is rejected, so it is assigned once.
     */
    private Observable<WebCheckoutStrategyEvent> runLoop;

    private final SecurePreferences securePreferences;
    private final CrashReporter crashReporter;
    private final Gson gson;
    private final StorefrontApiController storefrontApiController;
    private final AccountManager accountManager;
    private final Scheduler mainThread;

    @Inject
    public InternalWebCheckoutStrategy(
            ApiService apiService,
            Endpoints endpoints,
            ApiUrlBuilder apiUrlBuilder,
            Resources resources,
            Analytics analytics,
            SecurePreferences securePreferences,
            CrashReporter crashReporter,
            StorefrontApiController storefrontApiController,
            AccountManager accountManager,
            @Named("mainThread") Scheduler mainThread
    ) {
        super(apiService, endpoints, apiUrlBuilder, resources, analytics);
        this.securePreferences = securePreferences;
        this.crashReporter = crashReporter;
        this.storefrontApiController = storefrontApiController;
        this.accountManager = accountManager;
        this.mainThread = mainThread;
        navigationStack = new ObservableList<>();
        // The seeded default item is the root, and it gives the title and button streams their
        // first value.
        navigationStack.add(new NavigationItemSpec());
        initialStackSize = navigationStack.size();
        gson = GsonUtils.getGson();
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public Observable<Request> getCheckoutRequest() {
        // Any error while building the request becomes an empty completion, so subscribers get no
        // request instead of an error.
        return apiService.session.getInternalCheckoutRequest().onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<String> getTitle() {
        // Every stack change re-emits, but distinctUntilChanged suppresses repeats, so a push or
        // pop that keeps the same title emits nothing. A null top item maps to a null title.
        return topNavigationItemSpec().map(x -> x != null ? x.title.titleString : null).distinctUntilChanged();
    }

    @Override
    public Observable<NavigationItemSpec.RightButtonSpec> getRightButtonSpec() {
        return topNavigationItemSpec().map(x -> x != null ? x.right : null).distinctUntilChanged();
    }

    @Override
    public Observable<NavigationItemSpec.LeftButtonSpec> getLeftButtonSpec() {
        return topNavigationItemSpec().map(x -> x != null ? x.left : null).distinctUntilChanged();
    }

    private Observable<NavigationItemSpec> topNavigationItemSpec() {
        return navigationStack.asObservable().map(F::last);
    }

    // Applies a navigation action from the checkout page (push, update, pop, pop to root)
    // to the navigation stack.
    public void handleNavigationEvent(Uri uri) {
        List<String> path = uri.getPathSegments();
        // A URI with no path segments carries no action and is ignored.
        if (path == null || path.size() <= 0) {
            return;
        }
        // The item is parsed before the action is known. Malformed JSON is reported as non-fatal
        // and then aborts every action, including pop.
        String stringParam = uri.getQueryParameter(NAVIGATION_PARAM_ITEM);
        NavigationItemSpec parsedParam = null;
        if (stringParam != null) {
            try {
                parsedParam = gson.fromJson(stringParam, NavigationItemSpec.class);
            } catch (JsonSyntaxException e) {
                crashReporter.reportNonFatal(e);
                return;
            }
        }

        switch (path.get(0)) {
            case NAVIGATION_ACTION_PUSH:
                if (parsedParam != null) {
                   pushNavigationItem(parsedParam);
                }
                break;

            case NAVIGATION_ACTION_UPDATE:
                if (parsedParam != null) {
                    Integer index = null;
                    // a missing or malformed index updates the top item
                    try {
                        index = Integer.valueOf(uri.getQueryParameter(NAVIGATION_PARAM_INDEX));
                    } catch (NumberFormatException ignored) { }

                    // For example, index 2 on a stack of three items replaces the third item. An
                    // out-of-range index is ignored by updateNavigationItem.
                    if (index != null) {
                        updateNavigationItem(index, parsedParam);
                    } else {
                        updateNavigationItem(parsedParam);
                    }
                }
                break;

            case NAVIGATION_ACTION_POP_TO_ROOT:
                popToNavigationRoot();
                break;

            case NAVIGATION_ACTION_POP:
                popNavigation();
                break;

            default: break;
        }
    }

    @Override
    public boolean goBack(WebView webView) {
        // The back press is routed to the page's leftButton() only when something was pushed above
        // the root and the top item's left button shows as back or as text.
        NavigationItemSpec.LeftButtonSpec spec = navigationStack.get(navigationStack.size() - 1).left;
        boolean leftNavButtonIsBack = spec.showingBackButton || spec.showingTextualButton;
        if (navigationStack.size() > initialStackSize && leftNavButtonIsBack) {
            webView.evaluateJavascript("leftButton()", null);
            return true;
        }
        return false;
    }

    @Override
    public void doLeftNavigationButtonClick(WebView view) {
        view.evaluateJavascript("leftButton()", null);
    }

    @Override
    public void doRightNavigationButtonClick(WebView view) {
        view.evaluateJavascript("rightButton()", null);
    }

    @Override
    public Observable<WebCheckoutStrategyEvent> run(WebView webView, Observable<? extends WebCheckoutSession> sessionsStream) {
        // A second call would build a second loop and replace the one the getters read.
        if (runLoop != null) {
            throw new IllegalStateException("run already called. May only be called once");
        }

        // ofType drops sessions of any other subclass, so only internal sessions reach the loop.
        Observable<InternalWebCheckoutSession> sessionStream = sessionsStream.ofType(InternalWebCheckoutSession.class);
        // The parent's run result is merged with this loop's events, so the caller gets both from
        // one stream.
        Observable<WebCheckoutStrategyEvent> navCallbacks = super.run(webView, sessionStream);
        // share lets all the getters subscribe to one underlying loop, so each page event is
        // handled once however many getters are listening.
        runLoop = runLoop(webView, sessionStream, checkoutEvents).share();
        return Observable.merge(navCallbacks, runLoop);
    }

    @Override
    public Observable<WebCheckoutStrategyEvent> getStrategyEvents() {
        if(runLoop == null) {
            throw new IllegalStateException("Must call run() before getStrategyEvents()");
        }
        return runLoop;
    }

    private Observable<WebCheckoutStrategyEvent> runLoop(WebView webView, Observable<InternalWebCheckoutSession> sessions, PublishSubject<Uri> checkoutEvents) {
        // withLatestFrom pairs each page event with the latest session. Events that arrive before
        // the first session are dropped.
        Observable<WebCheckoutStrategyEvent> checkoutEventHandlers = checkoutEvents.withLatestFrom(sessions, Tuple::create).map(states -> {
            Uri event = states.first;
            InternalWebCheckoutSession session = states.second;
            // Cases that only cause a side effect break and reach return null, and the final
            // filter removes those nulls.
            switch (event.getHost()) {
                case CHECKOUT_EVENT_READY_FOR_INFO:
                    // Handled by the session stream below, which sets the checkout session
                    break;
                case CHECKOUT_EVENT_SAVE_GUEST_INFO:
                {
                    String info = event.getQueryParameter("info");
                    if (info != null && securePreferences != null) {
                      // The value is stored under the key for the session's storefront, and
                      // setSessionJsCommand reads it back the next time the session is set.
                      securePreferences.putString(getGuestInfoKey(session), info);
                    }
                    break;
                }
                case CHECKOUT_EVENT_PAYMENT:
                {
                    String url = event.getQueryParameter(PARAM_URL);
                    // A payment event without a url produces no event.
                    if (url != null) {
                        return new WebCheckoutStrategyEvent.OpenPayment(Uri.parse(url));
                    }
                    break;
                }
                case CHECKOUT_EVENT_DONE:
                    return new WebCheckoutStrategyEvent.Completed(CheckoutCompletionReason.Type.COMPLETED_WITHOUT_PAYMENT);
                case CHECKOUT_EVENT_FAILED:
                    return new WebCheckoutStrategyEvent.Completed(CheckoutCompletionReason.Type.FAILED);

                case CHECKOUT_EVENT_DISMISS:
                    return WebCheckoutStrategyEvent.Dismiss.INSTANCE;

                case CHECKOUT_EVENT_RELOAD:
                    return WebCheckoutStrategyEvent.Reload.INSTANCE;

                case CHECKOUT_EVENT_RESTART:
                    return WebCheckoutStrategyEvent.Restart.INSTANCE;

                case CHECKOUT_EVENT_DONE_LOADING:
                    return WebCheckoutStrategyEvent.DoneLoading.INSTANCE;

                case CHECKOUT_EVENT_NAVIGATION:
                    handleNavigationEvent(event);
                    break;

                case CHECKOUT_EVENT_LOGOUT:
                    logoutCommand();
                    break;

                case CHECKOUT_EVENT_LOGIN:
                    String handle = event.getQueryParameter("handle");
                    String password = event.getQueryParameter("password");

                    // On success loginJsCommand yields null, which is filtered out, so nothing is
                    // evaluated. A missing handle or password yields loginFailed(), and an error
                    // from login or from the token also evaluates loginFailed().
                    loginJsCommand(handle, password).filter(value -> value != null).subscribe(
                            command -> webView.evaluateJavascript(command, null),
                            e -> webView.evaluateJavascript(loginFailedJsCommand(), null)
                    );
                    break;
            }
            return null;
        });

        // Later token changes are pushed to the page; the first token is sent with the checkout session
        Observable<Token> jsTokenPipe = sessions.switchMap(s -> accountManager.effectiveToken(s.getAccountId())).skip(1);
        // The map exists only for its side effect. It returns null, so these never appear as
        // events.
        Observable<WebCheckoutStrategyEvent> jsTokenEvents = jsTokenPipe.map(token -> {
            tokenChangedJsCommand(webView, token);
            return null;
        });

        // Sets the checkout session once the page is ready for it
        Observable<WebCheckoutStrategyEvent> cookieAccountSync =
                Observable.combineLatest(sessions, checkoutEvents
                                    .filter(uri -> Objects.equals(uri.getHost(), CHECKOUT_EVENT_READY_FOR_INFO)),
                        (session, uri) -> session)
                        .map(session -> {
                            setSession(webView, session);
                            // emits no event; nulls are filtered out below
                            return null;
                        });


        // Only non-null values are real events. Everything else was a side effect.
        return Observable.merge(cookieAccountSync, checkoutEventHandlers, jsTokenEvents).filter(x -> x != null);
    }

    @Override
    public Observable<Boolean> doneLoading() {
        // Emits true once on the first DoneLoading and then completes.
        return runLoop.
                filter(x -> x instanceof WebCheckoutStrategyEvent.DoneLoading).first().map(x -> true);
    }

    @Override
    public Observable<Boolean> showLoading() {
        // Emits true on Restart and false on DoneLoading, so loading shows from a restart until
        // the page finishes loading.
        return runLoop
                .filter(x -> x instanceof WebCheckoutStrategyEvent.DoneLoading || x instanceof WebCheckoutStrategyEvent.Restart)
                .map(x -> x instanceof WebCheckoutStrategyEvent.Restart);
    }

    @Override
    public boolean isPaymentOpenedInCheckoutBrowser() {
        return false;
    }

    @Override
    public Observable<Uri> onOpenPayment() {
        return runLoop
                .map(e -> {
                    // Non-payment events map to null and are filtered out, leaving only payment
                    // URIs.
                    if (e instanceof WebCheckoutStrategyEvent.OpenPayment) {
                        return ((WebCheckoutStrategyEvent.OpenPayment) e).paymentUri;
                    }
                    return null;
                })
                .filter(uri -> uri != null);
    }

    @Override
    public Observable<Object> onDismissCheckout() {
        // The cast only widens the element type to match the declared Observable<Object>.
        return runLoop.filter(e -> e instanceof WebCheckoutStrategyEvent.Dismiss).cast(Object.class);
    }


    @Override
    public Observable<Object> onReloadWebView() { return runLoop.filter(e -> e instanceof WebCheckoutStrategyEvent.Reload).cast(Object.class); }
    @Override
    public Observable<Object> onRestartSession() { return runLoop.filter(e -> e instanceof WebCheckoutStrategyEvent.Restart).cast(Object.class); }

    private void tokenChangedJsCommand(WebView webView, Token token) {
        // The token goes through jsString, so it is a quoted, escaped literal. For example, abc
        // gives tokenChanged("abc");.
        String command = String.format(Locale.US, "tokenChanged(%s);", jsString(token.accessToken));
        webView.evaluateJavascript(command, null);
    }

    String loginFailedJsCommand() {
        return "loginFailed();";
    }

    private void setSession(WebView webView, InternalWebCheckoutSession session) {
        // Uses the first token that arrives within two seconds on mainThread. A timeout or error
        // is swallowed, and the page then receives no setCheckoutSession call.
        accountManager.effectiveToken().first().timeout(2, TimeUnit.SECONDS, mainThread)
                .subscribe(accountToken -> webView.evaluateJavascript(setSessionJsCommand(session, accountToken), null), error -> {});
    }

    String setSessionJsCommand(InternalWebCheckoutSession session, AccountManager.AccountIdWithToken accountIdWithToken) {
        String checkoutData = session.getCheckoutData();
        // The page expects a value here, so an empty JS string is sent instead of null
        if (checkoutData == null) {
            checkoutData = DOUBLE_QUOTES;
        } else {
            // Parsing and re-serializing inserts the data as a JSON literal, not as a quoted
            // string. Invalid JSON throws JsonSyntaxException out of this method. When parsing
            // yields null, an empty JS string is used.
            JsonElement parsedCheckoutData = gson.fromJson(checkoutData, JsonElement.class);
            checkoutData = parsedCheckoutData != null ? gson.toJson(parsedCheckoutData) : DOUBLE_QUOTES;
        }

        // Stays null without secure preferences. String.format then writes it as null, the same
        // text used when nothing is stored.
        String guestInfo = null;
        if (securePreferences != null) {
            String guestInfoString = securePreferences.getString(getGuestInfoKey(session));
            if (StringUtils.isNotEmpty(guestInfoString)) {
                Map<String, Object> map = new HashMap<>();
                // For example, stored text abc gives {"info":"abc"}.
                map.put("info", guestInfoString);
                guestInfo = gson.toJson(map);
            } else {
                guestInfo = "null";
            }
        }

        // Only the host of the store's effective API endpoint reaches the page.
        String host = HttpUrl.parse(session.getStoreConfiguration().getEffectiveApiEndpoint()).host();
        if (host == null) {
            throw new IllegalStateException("host is null when setting checkout session");
        }

        JsonElement rawStorefront = storefrontApiController.getCurrentRawStorefront();
        if (rawStorefront == null) {
            throw new IllegalStateException("current storefront is null when setting checkout session");
        }

        JsonObject storefrontObject = rawStorefront.getAsJsonObject();
        // The configuration object is inserted as raw JSON, and the identifier as a plain string
        // to be quoted below.
        String configuration = GsonUtils.getGson().toJson(storefrontObject.get("configuration"));
        String identifier = storefrontObject.get("identifier").getAsString();

        // The nine arguments are, in order: access token, grant type, checkout data, guest info,
        // host, language, storefront identifier, storefront configuration and analytics. Only the
        // values meant as strings go through jsString.
        return String.format(Locale.US,
                "setCheckoutSession(%s, %s, %s, %s, %s, %s, %s, %s, %s );",
                jsString(accountIdWithToken.token.accessToken),
                jsString(accountIdWithToken.id.grantType()),
                checkoutData,
                guestInfo,
                jsString(host),
                jsString(resources.getLanguage()),
                jsString(identifier),
                configuration,
                getAnalyticsJsonRepresentation()
        );
    }

    private String jsString(Object value) {
        // Gson serializes a String as a double-quoted, escaped JSON string, which is also a valid
        // JavaScript literal. String.valueOf makes a null value the text null before quoting.
        return gson.toJson(String.valueOf(value));
    }

    private String getGuestInfoKey(InternalWebCheckoutSession session) {
        // For example, storefront identifier s1 gives key_guest_info_s1. logoutCommand builds the
        // same key to remove it.
        return "key_guest_info_" + session.getAccountId().storefrontIdentifier;
    }

    Observable<String> loginJsCommand(String handle, String password) {
        if (handle != null && password != null) {
            // combineLatest waits for both the login result and a token. first takes a single
            // pair, so later token changes do not repeat the guest cleanup.
            return Observable.combineLatest(accountManager.login(handle, password), accountManager.effectiveToken(), (ignored, token) -> token)
                    .first()
                    .map(token -> {
                        // Clear the guest account state for this storefront after logging in
                        accountManager.invalidateGuest(token.id.storefrontIdentifier);
                        // A null command tells runLoop's filter to evaluate nothing after a
                        // successful login.
                        return (String) null;
                    });
        }

        // Without both credentials, no login is attempted and the page is told the login failed.
        return Observable.just(loginFailedJsCommand());
    }

    void logoutCommand() {
        // Uses the same two-second timeout as setSession, and errors are swallowed. It removes
        // stored credentials and this storefront's guest info, then logs out the token's account.
        accountManager.effectiveToken().first().timeout(2, TimeUnit.SECONDS, mainThread).subscribe(accountToken -> {
            if (securePreferences != null) {
                securePreferences.remove("key_credentials");
                securePreferences.remove("key_guest_info_" + accountToken.id.storefrontIdentifier);
            }
            accountManager.logout(accountToken.id);
        }, error -> {});
    }

    String getAnalyticsJsonRepresentation() {
        // The payloads from mapping the trackers through payloadForCheckoutRequest are serialized
        // as the last argument of setCheckoutSession.
        List<?> analyticsPayloads = F.mapNull(getAnalytics().getTrackers(), AnalyticsTracker::payloadForCheckoutRequest, null);
        return gson.toJson(analyticsPayloads);
    }

    void pushNavigationItem(NavigationItemSpec spec) {
        navigationStack.add(spec);
    }

    void updateNavigationItem(NavigationItemSpec spec) {
        if (navigationStack.size() > 0) {
            // Targets the top item. The root item keeps the size above zero.
            updateNavigationItem(navigationStack.size() - 1, spec);
        }
    }

    void updateNavigationItem(int index, NavigationItemSpec spec) {
        // An out-of-range index leaves the stack unchanged.
        if (index < navigationStack.size() && index >= 0) {
            navigationStack.set(index, spec);
        }
    }

    void popToNavigationRoot() {
        if (navigationStack.size() > initialStackSize) {
          // Removes indices 1 through size minus 1 and keeps the root. For example, a stack of
          // four items shrinks to one.
          navigationStack.removeRange(1, navigationStack.size());
        } else {
            Log.w("HS", "Could not pop to root on an empty navigation stack");
        }
    }

    void popNavigation() {
        if (navigationStack.size() > initialStackSize) {
            // Removes only the top item. A stack holding just the root logs a warning instead.
            navigationStack.remove(navigationStack.size() - 1);
        } else {
            Log.w("HS", "Could not pop an item off the checkout navigation stack");
        }
    }
}
