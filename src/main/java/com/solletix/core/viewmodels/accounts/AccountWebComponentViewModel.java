package com.solletix.core.viewmodels.accounts;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.R;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.HttpUrl;

public class AccountWebComponentViewModel implements FragmentViewModel {

    private static final String KEY_TYPE = "web_component_type_key";
    private static final String KEY_DEEPLINK = "web_component_deeplink_key";

    private Observable<WebComponentEvent> runLoop;

    private String title;
    private String deeplink;
    private String initialUrl;

    private Observable<Object> toolbarBackClicks;
    private Observable<Optional<String>> webStarts;

    private WebView webView;

    private final Resources resources;
    private final AccountManager accountManager;
    private final StorefrontApiController sfController;
    private final StoreConfiguration storeConfiguration;
    private final CrashReporter crashReporter;

    /**
     * Packs the arguments that setArguments(Bundle) later reads back through type and deeplink; a
     * null deeplink is stored as is and later means no deeplink.
     */
    public static Bundle bundle(String type, String deeplink) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_DEEPLINK, deeplink);
        return args;
    }

    public static String type(Bundle args) {
        return F.optionalMap(args, a -> a.getString(KEY_TYPE));
    }

    public static String deeplink(Bundle args) {
        return F.optionalMap(args, a -> a.getString(KEY_DEEPLINK));
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WebEvent {
    }

    private static final String EVENT_DONE = "done";
    private static final String EVENT_READY = "ready";
    private static final String EVENT_FATAL_ERROR = "fatalError";
    private static final String EVENT_AUTHORIZATION_FAILED = "authorizationFailed";
    private static final String EVENT_CLOSE = "close";
    private static final String EVENT_SCREEN_BRIGHTNESS = "screenBrightness";

    @Inject
    AccountWebComponentViewModel(
        Resources resources,
        AccountManager accountManager,
        StorefrontApiController sfController,
        StoreConfiguration storeConfiguration,
        CrashReporter crashReporter) {
        this.resources = resources;
        this.accountManager = accountManager;
        this.sfController = sfController;
        this.storeConfiguration = storeConfiguration;
        this.crashReporter = crashReporter;

        // Created here, not in bind, so that a WebViewClient from getWebViewClient has a subject
        // to push into before and between binds.
        eventUris = PublishSubject.create();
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

    // region Navigation

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // Reads fields that only bind sets, so it must be called while bound. A toolbar back click
        // only closes the screen when handleBackPressed could not step back in the WebView
        // history; a Close event from the page always does.
        return Observable.merge(
            toolbarBackClicks.filter(i -> !handleBackPressed()),
            runLoop.ofType(WebComponentEvent.Close.class))
            .map(i -> (NavigationRequest) BackRequest.INSTANCE)
            .filter(Objects::nonNull);
    }

    public Disposable bind(
        WebView webView,
        Observable<Object> backClicks,
        Observable<Unit> errorDismissClicks) {
        CompositeDisposable disposable = new CompositeDisposable();

        this.webView = webView;
        this.toolbarBackClicks = backClicks;
        // replay(1).refCount() lets every getter share one subscription to the event stream and
        // hands the latest event to late subscribers; runLoop is set first because webStarts below
        // reads it through getWebEvents.
        this.runLoop = runLoop(webView, accountManager.effectiveToken(), eventUris)
            .replay(1)
            .refCount();
        // Each error dismiss click is paired with the latest FatalError so the retry reopens that
        // error's deeplink; the first item is the deeplink from the arguments, so the page loads
        // once on subscribe.
        this.webStarts = errorDismissClicks.withLatestFrom(
                getWebEvents().ofType(WebComponentEvent.FatalError.class),
                (errorClick, fatalError) -> Optional.ofNullable(fatalError.getDeeplink()))
            .startWithItem(Optional.ofNullable(deeplink))
            .replay(1)
            .refCount();

        // When the page reports Ready, sends it the info command built from the latest start
        // deeplink and the latest token. combineLatest emits nothing until both sources have, and
        // withLatestFrom drops any Ready that arrives before then.
        disposable.add(getWebEvents().ofType(WebComponentEvent.Ready.class)
            .withLatestFrom(
                Observable.combineLatest(webStarts, accountManager.effectiveToken(), Tuple::create),
                (ready, optionalDeeplinkAndAccount) -> optionalDeeplinkAndAccount)
            .map(optionalDeeplinkAndAccount -> {
                webView.evaluateJavascript(infoJsCommand(
                    optionalDeeplinkAndAccount.first.getValueOrNull(),
                    optionalDeeplinkAndAccount.second,
                    sfController.getCurrentRawStorefront()), null);
                return Unit.INSTANCE;
            })
            .subscribe());

        // Clears the bound references on dispose so the WebView and its streams are not held past
        // the view's life; a later bind creates them anew.
        disposable.add(Disposable.fromAction(() -> {
            this.webView = null;
            this.toolbarBackClicks = null;
            this.runLoop = null;
            this.webStarts = null;
        }));

        return disposable;
    }

    // endregion

    // region Public Getters

    public Observable<String> getTitle() {
        return Observable.just(title);
    }

    public String getErrorTitle() {
        return resources.getString(R.string.web_component_error_title);
    }

    public String getErrorSubTitle() {
        return resources.getString(R.string.web_component_error_subtitle);
    }

    public String getErrorButtonText() {
        return resources.getString(R.string.web_component_error_button);
    }

    /**
     * The spinner is requested on each page start and removed when the page sends done.
     */
    public Observable<Change<Boolean>> getLoadingVisibility() {
        return Observable.merge(
            getWebEvents()
                .ofType(WebComponentEvent.DoneLoading.class)
                .map(i -> new Change<>(false, true)),
            webStarts
                .map(i -> new Change<>(true, false)));
    }

    public Observable<Change<Boolean>> getErrorVisibility() {
        return animateSubsequent(Observable.merge(
            getWebEvents()
                .ofType(WebComponentEvent.FatalError.class)
                .map(i -> true),
            webStarts
                .map(i -> false)));
    }

    /**
     * Pairs each value with its position through WithIndex and passes false as the second Change
     * argument for the first value and true for every later one, so true, false gives Change(true,
     * false) then Change(false, true).
     */
    private Observable<Change<Boolean>> animateSubsequent(Observable<Boolean> observable) {
        return observable
            .lift(new WithIndex<>())
            .map(i -> new Change<>(i.second, i.first > 0));
    }

    // endregion

    // region Web View

    Observable<WebComponentEvent> getWebEvents() {
        return runLoop;
    }

    private Observable<WebComponentEvent> runLoop(
        WebView webView,
        Observable<AccountManager.AccountIdWithToken> accountIdWithTokenObservable,
        PublishSubject<Uri> eventUris) {
        // authorizationFailed only asks for a new token and emits no event; screenBrightness is
        // accepted and dropped; any other unknown host is reported as a non-fatal error instead of
        // failing the stream.
        return O.filterPresent(Observable.merge(
            eventUris.map(eventUri -> {
                switch (eventUri.getHost()) {
                    case EVENT_DONE:
                        return Optional.<WebComponentEvent>of(WebComponentEvent.DoneLoading.INSTANCE);
                    case EVENT_READY:
                        return Optional.<WebComponentEvent>of(WebComponentEvent.Ready.INSTANCE);
                    case EVENT_AUTHORIZATION_FAILED:
                        accountManager.forceTokenRefresh();
                        return Optional.<WebComponentEvent>empty();
                    case EVENT_FATAL_ERROR:
                        return Optional.<WebComponentEvent>of(new WebComponentEvent.FatalError(eventUri.getQueryParameter("deeplink")));
                    case EVENT_CLOSE:
                        return Optional.<WebComponentEvent>of(WebComponentEvent.Close.INSTANCE);
                    case EVENT_SCREEN_BRIGHTNESS:
                        return Optional.<WebComponentEvent>empty();
                    default:
                        crashReporter.reportNonFatal(new IllegalArgumentException("Ignored unknown web event " + eventUri.toString()));
                        return Optional.<WebComponentEvent>empty();
                }
            }),
            accountIdWithTokenObservable.skip(1)
                .map(idWithToken -> {
                    webView.evaluateJavascript(tokenChangedJsCommand(idWithToken.token.accessToken), null);
                    return Optional.empty();
                })));
    }

    PublishSubject<Uri> eventUris;

    private class ComponentWebViewClient extends WebViewClient {

        private static final String EVENT_SCHEME = "hs";

        // The web component signals events by navigating to hs://<event>
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri u = Uri.parse(url);

            if (u.getScheme().equals(EVENT_SCHEME)) {
                if (isComponentOrigin(view.getUrl())) {
                    eventUris.onNext(u);
                }
                return true;
            }
            return false;
        }

        private boolean isComponentOrigin(String pageUrl) {
            if (pageUrl == null || initialUrl == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri component = Uri.parse(initialUrl);
            return Objects.equals(page.getScheme(), component.getScheme())
                && Objects.equals(page.getHost(), component.getHost())
                && page.getPort() == component.getPort();
        }
    }

    public WebViewClient getWebViewClient() {
        // Each call returns a new client, but all of them push into the same eventUris subject.
        return new ComponentWebViewClient();
    }

    // endregion

    // region Configuration

    public void setArguments(Bundle args) {
        String type = type(args);
        String deeplink = deeplink(args);

        // Only "orders" and "vouchers" are accepted, each with its own title string; a missing or
        // other type throws.
        if (type == null) {
            throw new IllegalArgumentException("arguments does not contain a type");
        }

        String title;
        switch (type) {
            case "orders":
                title = resources.getString(R.string.accounts_order_history);
                break;
            case "vouchers":
                title = resources.getString(R.string.accounts_loyalty_vouchers);
                break;
            default:
                throw new IllegalArgumentException("WebComponent type " + type + " unknown");
        }

        final String initialUrl = String.format(Locale.US, "https://loyalty%s.components.example/%s.html?%s",
            storeConfiguration.getLoyaltyWebComponentsEnvironment().getUrlSuffix(),
            storeConfiguration.getEffectiveMerchantIdentifier(),
            type);

        setArguments(title, deeplink, initialUrl);
    }

    void setArguments(String title, String deeplink, String initialUrl) {
        this.title = title;
        this.deeplink = deeplink;
        this.initialUrl = initialUrl;
    }

    /**
     * Emits the same URL for each page start; the deeplink of a retry reaches the page through the
     * info command, not through the URL.
     */
    public Observable<String> getUrlsToLoad() {
        return webStarts
            .map(i -> initialUrl);
    }

    // endregion

    // region Lifecycle events

    public boolean handleBackPressed() {
        // Returns true when the back press was used to step back in the WebView history, so the
        // caller should not also leave the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // endregion

    // region Helpers

    private final static String INFO_COMMAND_FORMAT = "info('%s', %d, %s, '%s', '%s', '%s', %s, '%s')";
    private final static String BEARER_TOKEN_CHANGE_COMMAND_FORMAT = "tokenChanged('%s')";

    /**
     * Builds the info(...) call for the page. The hostname comes from the effective API endpoint,
     * the second argument is always 1, the deeplink is JSON-encoded into a quoted string or the
     * bare literal null, and the storefront configuration is inserted as raw JSON. Throws if there
     * is no current storefront.
     */
    private String infoJsCommand(
        String deeplink,
        AccountManager.AccountIdWithToken accountIdWithToken,
        JsonElement currentStorefront) {
        String hostname = HttpUrl.parse(storeConfiguration.getEffectiveApiEndpoint()).host();

        if (currentStorefront == null) {
            throw new IllegalStateException("current storefront is null when setting checkout session");
        }

        JsonObject config = currentStorefront.getAsJsonObject();
        String sfId = config.get("identifier").getAsString();
        String sfConfiguration = GsonUtils.getGson().toJson(config.get("configuration"));
        String deepLinkString = deeplink == null ? "null" : GsonUtils.getGson().toJson(deeplink);

        return String.format(
            Locale.US,
            INFO_COMMAND_FORMAT,
            hostname,
            1,
            deepLinkString,
            accountIdWithToken.id.grantType(),
            accountIdWithToken.token.accessToken,
            sfId,
            sfConfiguration,
            resources.getLanguage());
    }

    private String tokenChangedJsCommand(String accessToken) {
        // Wraps the access token in a tokenChanged('...') call for evaluateJavascript.
        return String.format(Locale.US, BEARER_TOKEN_CHANGE_COMMAND_FORMAT, accessToken);
    }

    // endregion
}
