package com.solletix.core.library.checkout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solletix.core.R;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * Different strategies a web checkout session can take.
 * - How the checkout web page is requested?
 * - Is the payment processor opened within the checkout webview itself or in a new window/app?
 * - Is the checkout webview visible or hidden to the user (a spinner view is displayed in its place)?
 */
public abstract class WebCheckoutStrategy<S extends WebCheckoutSession> {

    private static final String EVENT_SCHEME = "solletix-web-checkout";

    protected final ApiService apiService;
    protected final Endpoints endpoints;
    private final ApiUrlBuilder urlBuilder;
    protected final Resources resources;

    private final Analytics analytics;
    private final CrashReporter crashReporter;

    private Observable<S> sessions;

    PublishSubject<Uri> checkoutEvents;

    public WebCheckoutStrategy(ApiService apiService, Endpoints endpoints, ApiUrlBuilder urlBuilder, Resources resources, Analytics analytics, CrashReporter crashReporter) {
        this.apiService = apiService;
        this.endpoints = endpoints;
        this.urlBuilder = urlBuilder;
        this.resources = resources;
        this.analytics = analytics;
        this.crashReporter = crashReporter;
        checkoutEvents = PublishSubject.create();
        // A BehaviorSubject replays the latest completion reason to a subscriber that arrives
        // after it was sent, so a late onCheckoutCompletion subscriber still sees it.
        completionReasonSubject = BehaviorSubject.create();
        inAppBrowserUriSubject = PublishSubject.create();
    }

    protected Observable<S> getSessions() {
        return sessions;
    }

    public Analytics getAnalytics() {
        return this.analytics;
    }


    public Observable<WebCheckoutStrategyEvent> run(
            WebView webView,
            Observable<? extends WebCheckoutSession> sessions) {
        // The cast is unchecked, so callers must pass sessions of the subclass's own session type
        // or a ClassCastException appears later, when an item is used. This must run before
        // getSessions, getCheckoutWebViewClient, getPaymentWebViewClient or onCheckoutCompletion,
        // which all read this field and would see null otherwise.
        this.sessions = (Observable<S>) sessions;
        return Observable.empty();
    }

    /**
     * Whether a loading indicator should be shown. By default, the inverse of doneLoading.
     */
    public Observable<Boolean> showLoading() {
        // A subclass that overrides doneLoading changes this too, unless it also overrides
        // showLoading.
        return doneLoading().map(done -> !done);
    }

    /**
     * Payment URIs to open. Empty by default.
     */
    public Observable<Uri> onOpenPayment() {
        return Observable.empty();
    }

    /**
     * Requests to reload the checkout web view. Empty by default.
     */
    public Observable<Object> onReloadWebView() {
        return Observable.empty();
    }

    /**
     * Requests to restart the session. Empty by default.
     */
    public Observable<Object> onRestartSession() {
        return Observable.empty();
    }

    public Observable<CheckoutWebViewClient> getCheckoutWebViewClient(StoreConfiguration storeConfiguration) {
        CheckoutWebViewClient webViewClient = new CheckoutWebViewClient(this, storeConfiguration);
        // The client is emitted once, straight away, through startWith. Subscribing also
        // subscribes to run(sessions), which keeps the client's configuration updated with each
        // new session. ignoreElements drops those per-session items, so the client is never
        // emitted twice.
        return webViewClient.run(sessions)
                .map(__ -> webViewClient)
                .ignoreElements()
                .startWith(Observable.just(webViewClient));
    }

    public Observable<PaymentWebViewClient> getPaymentWebViewClient() {
        return sessions.map(session -> new PaymentWebViewClient(session));
    }

    private PublishSubject<Uri> inAppBrowserUriSubject;

    /**
     * Events to open Legal terms in In-App browser tab.
     */
    public Observable<Uri> onOpenInAppBrowser() {
        return inAppBrowserUriSubject;
    }

    /**
     * Activities that handle plain https links, keyed by activity name.
     */
    private Map<String, ResolveInfo> webHandlerMap;

    /**
     * Returns an intent to open the url in an external app, or null if the web view should load it.
     */
    private Intent resolvedIntentForExternalApp(WebView webView, Uri url) {
        PackageManager packageManager = webView.getContext().getPackageManager();
        // The list of browser activities is built once, on the first call, and kept for the life
        // of this strategy. It comes from a query for a plain https link, so it holds every
        // activity that opens ordinary web links. Apps installed or removed later are not
        // reflected.
        if (webHandlerMap == null) {
            List<ResolveInfo> handlers = packageManager
                    .queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")),
                            PackageManager.MATCH_DEFAULT_ONLY);

            webHandlerMap = new HashMap<>();
            for (ResolveInfo handler : handlers) {
                // The key is the activity class name, not the package, so one package can have
                // both browser and non-browser activities.
                webHandlerMap.put(handler.activityInfo.name, handler);
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        List<Intent> genericIntents = new ArrayList<>();

        // Generate a list of generic intents from the possible intent to open the url in an app.
        for (ResolveInfo info : infos) {
            // Exclude host package from the results.
            if (!webView.getContext().getPackageName().equals(info.activityInfo.packageName)
                    // Exclude browser apps.
                    && !webHandlerMap.containsKey(info.activityInfo.name)) {
                genericIntents.add(new Intent(Intent.ACTION_VIEW, url).setPackage(info.activityInfo.packageName));
            }
        }

        // There are zero generic intents, resolve the intent as the webview context would.
        if (genericIntents.size() == 0) {
            List<String> webSchemes = Arrays.asList("http", "https", "about");

            // Web links stay in the web view.
            if (webSchemes.contains(url.getScheme())) {
                return null;
            }
            // No app on the device can handle this link.
            if (intent.resolveActivity(webView.getContext().getPackageManager()) == null) {
                return null;
            }
        } else if (genericIntents.size() == 1) {
            // Exactly one app can open the url, target it directly.
            return genericIntents.get(0);
        }

        // If we got here, we try to let the user choose an app to open this in.
        return intent;
    }

    private Intent resolvedIntentForExternalAppAndroidRPlus(WebView webView, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        // On Android R and later this flag makes the launch resolve only to activities that are
        // not browsers, so the browser lookup cache used below R is not needed here.
        intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        PackageManager packageManager = webView.getContext().getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        String ourPackage = webView.getContext().getPackageName();
        // If any matching activity exists outside this app, the system picks the non-browser
        // handler at launch time, and fails the launch if only browsers match.
        for (ResolveInfo info : infos) {
            if (ourPackage.equals(info.activityInfo.packageName)) {
                continue;
            }
            return intent;
        }
        return null;
    }

    public abstract Observable<Boolean> doneLoading();

    public abstract Observable<Request> getCheckoutRequest();

    public abstract Observable<Object> onDismissCheckout();

    public abstract void onPageStarted(WebView view, String url);

    public abstract void onPageFinished(WebView view, String url);

    /**
     * Whether the payment pages are loaded in the checkout browser window.
     */
    public abstract boolean isPaymentOpenedInCheckoutBrowser();

    private BehaviorSubject<CheckoutCompletionReason.Type> completionReasonSubject;

    /**
     * Returning true stops the web view from loading the url. Returning false lets it load
     * normally.
     */
    private boolean onPaymentBrowserLoading(WebView webView, String url, CheckoutConfiguration c) {
        final Uri uri = Uri.parse(url);

        // The checks run in a fixed order: a configured payment outcome comes first, then a
        // checkout-completion deeplink, then hand-off to an external app. A url that matches an
        // earlier check never reaches the later ones.
        final Boolean paymentOutcome = c.paymentOutcome(uri);
        if (paymentOutcome != null) {
            completionReasonSubject.onNext(paymentOutcome
                    ? CheckoutCompletionReason.Type.PAYMENT_SUCCEEDED
                    : CheckoutCompletionReason.Type.PAYMENT_FAILED);
            return true;
        }

        final DeeplinkUri deeplinkUri = DeeplinkUri.parse(uri);
        if (deeplinkUri instanceof DeeplinkUri.CheckoutCompletion) {
            completionReasonSubject.onNext(((DeeplinkUri.CheckoutCompletion) deeplinkUri).reasonType);
            return true;
        }

        // An external intent or non-HTTP or HTTPS scheme handler may exist for the scheme
        // If so, open the link in the corresponding app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Intent intent = resolvedIntentForExternalAppAndroidRPlus(webView, uri);
            if (intent != null) {
                try {
                    webView.getContext().startActivity(intent);
                    completionReasonSubject.onNext(CheckoutCompletionReason.Type.EXTERNAL_PAYMENT);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                    // Fall through to the scheme handling below.
                }
            }
        } else {
            final Intent intent = resolvedIntentForExternalApp(webView, uri);
            if (intent != null) {
                webView.getContext().startActivity(intent);
                completionReasonSubject.onNext(CheckoutCompletionReason.Type.EXTERNAL_PAYMENT);
                return true;
            }
        }

        // No receiver: only look for scheme handlers other than for ordinary HTTP/HTTPS URLs
        if (Objects.equals(uri.getScheme(), "http") || Objects.equals(uri.getScheme(), "https")) {
            return false;
        }
        Intent intent;
        try {
            // Non-web schemes, such as intent: urls, are turned into an intent and opened in
            // whatever app handles them.
            intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Web content must not target specific components directly.
            intent.setComponent(null);
            intent.setSelector(null);

            webView.getContext().startActivity(intent);
            completionReasonSubject.onNext(CheckoutCompletionReason.Type.EXTERNAL_PAYMENT);
        } catch (URISyntaxException | android.content.ActivityNotFoundException e) {
            crashReporter.reportNonFatal(new Throwable("Cannot open non-http link in external app. The checkout browser will show an error to the user, possibly blocking payment.", e));
            Toast.makeText(webView.getContext(), R.string.checkout_non_installed_app_was_found, Toast.LENGTH_LONG).show();
            // True is returned even on failure, so the web view does not try to load a scheme it
            // cannot display. The user sees a toast instead.
            return true;
        }

        // The link was handed to an external app.
        return true;
    }

    protected boolean onCheckoutBrowserLoading(WebView webView, String url, CheckoutConfiguration c) {
        final Uri uri = Uri.parse(url);
        // Event-scheme urls are handled before the configuration check, so checkout events are
        // delivered even before the first session's configuration has arrived.
        if (EVENT_SCHEME.equals(uri.getScheme())) {
            checkoutEvents.onNext(uri);
            return true;
        }
		else if (c == null) {
            Log.w("HS", "loading url in checkout webViewClient before configuration is available:" + url);
            // Until a configuration exists, every other url loads in the web view unchanged.
            return false;
        } else if (isPaymentOpenedInCheckoutBrowser()) {
            if (onPaymentBrowserLoading(webView, url, c)) {
                return true;
            }
        }

        // This is an exact string match against the configured terms url. A url that differs only
        // in a query string or a trailing slash will load in the checkout web view.
        if (url.equals(c.getTermsUrl())) {
            inAppBrowserUriSubject.onNext(uri);
            return true;
        }

        return false;
    }

    /**
     * Handles back navigation in the checkout web view.
     */
    public abstract boolean goBack(WebView webView);

    /**
     * Specification of the left navigation button.
     */
    public abstract Observable<NavigationItemSpec.LeftButtonSpec> getLeftButtonSpec();

    /**
     * Specification of the right navigation button.
     */
    public abstract Observable<NavigationItemSpec.RightButtonSpec> getRightButtonSpec();

    /**
     * Title of the checkout screen.
     */
    public abstract Observable<String> getTitle();

    /**
     * Allowing the strategy to catch left and right Button clicks
     */
    public abstract void doLeftNavigationButtonClick(WebView webView);

    public abstract void doRightNavigationButtonClick(WebView webView);

    /**
     * Bundles all the strategy events together.
     */
    public abstract Observable<WebCheckoutStrategyEvent> getStrategyEvents();

    /**
     * Completion reasons from the payment browser and the strategy events,
     * paired with the account of the latest session.
     */
    public Observable<CheckoutCompletionReason> onCheckoutCompletion() {
        // withLatestFrom drops any completion reason that arrives before the first session has
        // been emitted, because there is no account to pair it with yet.
        return Observable.merge(
                completionReasonSubject,
                getStrategyEvents()
                        .ofType(WebCheckoutStrategyEvent.Completed.class)
                        .map(completed -> completed.reasonType)
        ).withLatestFrom(
                sessions,
                (type, session) -> new CheckoutCompletionReason(type, session.getAccountId())
        );
    }


    /**
     * A web view client for a separate payment browser. Every navigation is routed through
     * onPaymentBrowserLoading, using the configuration of the session it was created for.
     */
    public class PaymentWebViewClient extends WebViewClient {

        private final WebCheckoutSession session;

        public PaymentWebViewClient(WebCheckoutSession session) {
            this.session = session;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each payment client is bound to one session, so a new session needs a new client.
            // getPaymentWebViewClient emits one client per session.
            return onPaymentBrowserLoading(view, url, session.getConfiguration());
        }
    }

    /**
     * Forwards page lifecycle callbacks to the strategy and routes url loading through
     * onCheckoutBrowserLoading.
     */
    public static class CheckoutWebViewClient extends WebViewClient {

        private final WebCheckoutStrategy<? extends WebCheckoutSession> strategy;
        private final StoreConfiguration storeConfiguration;

        /**
         * This stays null until the first session passes through run. Until then,
         * onCheckoutBrowserLoading receives null and lets most urls load.
         */
        private CheckoutConfiguration configuration;

        public CheckoutWebViewClient(WebCheckoutStrategy<? extends WebCheckoutSession> strategy, StoreConfiguration storeConfiguration) {
            this.strategy = strategy;
            this.storeConfiguration = storeConfiguration;
        }

        public Observable<Object> run(Observable<? extends WebCheckoutSession> sessions) {
            return sessions
                    .doOnNext(session -> configuration = session.getConfiguration())
                    .cast(Object.class);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            strategy.onPageStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            strategy.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This reads the configuration of the most recent session seen by run.
            return strategy.onCheckoutBrowserLoading(view, url, configuration);
        }
    }

    public static class Factory {

        private final ApiService apiService;
        private final Endpoints endpoints;
        private final ApiUrlBuilder urlBuilder;
        private final Resources resources;

        private final Analytics analytics;
        private final CrashReporter crashReporter;

        @Inject
        public Factory(
                ApiService apiService,
                Endpoints endpoints,
                ApiUrlBuilder urlBuilder,
                Resources resources,
                Analytics analytics,
                CrashReporter crashReporter) {
            this.apiService = apiService;
            this.endpoints = endpoints;
            this.urlBuilder = urlBuilder;
            this.resources = resources;
            this.analytics = analytics;
            this.crashReporter = crashReporter;
        }

        /**
         * Always builds the external strategy with the injected dependencies. The result is a raw
         * WebCheckoutStrategy type, so its session type is not checked.
         */
        public WebCheckoutStrategy external() {
            return new ExternalWebCheckoutStrategy(apiService, endpoints, urlBuilder, resources, analytics, crashReporter);
        }
    }

    /**
     * Value objects describing the navigation bar. equals and hashCode compare by content, so
     * identical specs can be detected and duplicate updates ignored.
     */
    public static class NavigationItemSpec {

        public static class TitleSpec {
            public String titlePosition;
            public String titleString;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                TitleSpec titleSpec = (TitleSpec) o;

                // Two null fields are treated as equal. A null field never equals a non-null one.
                if (titlePosition != null ? !titlePosition.equals(titleSpec.titlePosition) : titleSpec.titlePosition != null)
                    return false;
                return titleString != null ? titleString.equals(titleSpec.titleString) : titleSpec.titleString == null;
            }

            @Override
            public int hashCode() {
                int result = titlePosition != null ? titlePosition.hashCode() : 0;
                // This combines the field hashes with the multiplier 31, in the same order as
                // equals, so equal specs give equal hashes. For example, two null fields give 31 *
                // 0 + 0 = 0.
                result = 31 * result + (titleString != null ? titleString.hashCode() : 0);
                return result;
            }
        }

        public static class LeftButtonSpec {
            public String backUrl;
            public boolean showingBackButton;
            public boolean showingTextualButton;
            public String textualButtonTitle;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                LeftButtonSpec that = (LeftButtonSpec) o;

                if (showingBackButton != that.showingBackButton) return false;
                if (showingTextualButton != that.showingTextualButton) return false;
                if (backUrl != null ? !backUrl.equals(that.backUrl) : that.backUrl != null)
                    return false;
                return textualButtonTitle != null ? textualButtonTitle.equals(that.textualButtonTitle) : that.textualButtonTitle == null;
            }

            @Override
            public int hashCode() {
                int result = backUrl != null ? backUrl.hashCode() : 0;
                result = 31 * result + (showingBackButton ? 1 : 0);
                result = 31 * result + (showingTextualButton ? 1 : 0);
                result = 31 * result + (textualButtonTitle != null ? textualButtonTitle.hashCode() : 0);
                return result;
            }
        }

        public static class RightButtonSpec {
            public boolean active;
            public boolean bold;
            public boolean showing;
            public String title;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                RightButtonSpec that = (RightButtonSpec) o;

                if (active != that.active) return false;
                if (bold != that.bold) return false;
                if (showing != that.showing) return false;
                return title != null ? title.equals(that.title) : that.title == null;
            }

            @Override
            public int hashCode() {
                int result = (active ? 1 : 0);
                result = 31 * result + (bold ? 1 : 0);
                result = 31 * result + (showing ? 1 : 0);
                result = 31 * result + (title != null ? title.hashCode() : 0);
                return result;
            }
        }

        /**
         * The nested specs are final and created eagerly, so equals and hashCode can call them
         * without null checks.
         */
        public final LeftButtonSpec left = new LeftButtonSpec();
        public final RightButtonSpec right = new RightButtonSpec();
        public final TitleSpec title = new TitleSpec();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NavigationItemSpec that = (NavigationItemSpec) o;

            if (!left.equals(that.left)) return false;
            if (!right.equals(that.right)) return false;
            return title.equals(that.title);
        }

        @Override
        public int hashCode() {
            int result = left.hashCode();
            result = 31 * result + right.hashCode();
            result = 31 * result + title.hashCode();
            return result;
        }
    }

}
