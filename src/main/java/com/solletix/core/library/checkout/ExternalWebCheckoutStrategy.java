package com.solletix.core.library.checkout;

import android.net.Uri;
import android.webkit.WebView;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * For each session it fetches the signed checkout page, which the checkout screen's web view
 * shows with its payment; the checkout ends at the configuration's success or failure address
 * (or through the checkout-completion deep link), which the checkout web view client watches.
 */
public class ExternalWebCheckoutStrategy extends WebCheckoutStrategy<WebCheckoutSession> {

    private final BehaviorSubject<Boolean> doneLoading = BehaviorSubject.createDefault(false);
    /** Built on first use (after run has set the sessions) and shared, so each page is fetched once. */
    private Observable<WebCheckoutStrategyEvent> events;

    @Inject
    public ExternalWebCheckoutStrategy(ApiService apiService, Endpoints endpoints, ApiUrlBuilder urlBuilder, Resources resources, Analytics analytics, CrashReporter crashReporter) {
        super(apiService, endpoints, urlBuilder, resources, analytics, crashReporter);
    }

    @Override
    public Observable<Boolean> doneLoading() {
        return doneLoading;
    }

    /** The checkout page request of the latest session, signed with the session token. */
    @Override
    public Observable<Request> getCheckoutRequest() {
        return getSessions().switchMap(session -> apiService.session.getInternalCheckoutRequest());
    }

    /** Each session's checkout page is opened outside the app. */
    @Override
    public Observable<Uri> onOpenPayment() {
        return getStrategyEvents()
                .ofType(WebCheckoutStrategyEvent.OpenPayment.class)
                .map(event -> event.paymentUri);
    }

    @Override
    public Observable<Object> onDismissCheckout() {
        return getStrategyEvents().ofType(WebCheckoutStrategyEvent.Completed.class).cast(Object.class);
    }

    /** The page to open; the checkout goes on in it until its outcome's address. */
    @Override
    public synchronized Observable<WebCheckoutStrategyEvent> getStrategyEvents() {
        if (events != null) {
            return events;
        }
        events = getCheckoutRequest()
                .doOnNext(request -> doneLoading.onNext(true))
                .<WebCheckoutStrategyEvent>map(request -> new WebCheckoutStrategyEvent.OpenPayment(Uri.parse(request.url().toString())))
                .replay(1).refCount();
        return events;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public boolean isPaymentOpenedInCheckoutBrowser() {
        return true;
    }

    @Override
    public boolean goBack(WebView webView) {
        return false;
    }

    @Override
    public Observable<NavigationItemSpec.LeftButtonSpec> getLeftButtonSpec() {
        return Observable.empty();
    }

    @Override
    public Observable<NavigationItemSpec.RightButtonSpec> getRightButtonSpec() {
        return Observable.empty();
    }

    @Override
    public Observable<String> getTitle() {
        return Observable.empty();
    }

    @Override
    public void doLeftNavigationButtonClick(WebView webView) {
    }

    @Override
    public void doRightNavigationButtonClick(WebView webView) {
    }
}
