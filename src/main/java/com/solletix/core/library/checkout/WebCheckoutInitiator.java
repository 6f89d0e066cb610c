package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Starts web checkout sessions: a new session for each checkout configuration and effective
 * account, and again whenever the strategy asks for a restart.
 */
public class WebCheckoutInitiator {

    private final ApiService apiService;
    private final Provider<ExternalWebCheckoutStrategy> strategyProvider;
    private final Scheduler mainThread;
    private final AccountManager accountManager;
    private ExternalWebCheckoutStrategy strategy;

    WebCheckoutInitiator(ApiService apiService,
                         Provider<ExternalWebCheckoutStrategy> strategyProvider,
                         Scheduler mainThread,
                         AccountManager accountManager) {
        this.apiService = apiService;
        this.strategyProvider = strategyProvider;
        this.mainThread = mainThread;
        this.accountManager = accountManager;
    }

    /** The strategy that runs the sessions; fetched on first use. */
    public synchronized ExternalWebCheckoutStrategy getStrategy() {
        if (strategy == null) {
            strategy = strategyProvider.get();
        }
        return strategy;
    }

    public Observable<WebCheckoutSession> sessions() {
        Observable<Account> accounts = Observable.combineLatest(
                getStrategy().onRestartSession().startWithItem(true),
                accountManager.effectiveAccount(),
                (restart, account) -> account);
        return Observable.combineLatest(apiService.session.getCheckoutConfiguration(), accounts,
                        (configuration, account) -> (WebCheckoutSession) new Session(configuration, account.getId()))
                .observeOn(mainThread);
    }

    /** A session of the web checkout opened outside the app. */
    static final class Session extends WebCheckoutSession {
        Session(CheckoutConfiguration configuration, Account.AccountId accountId) {
            super(configuration, accountId);
        }
    }

    /** Dagger builds this for each web checkout screen. */
    public static class Factory {
        private final ApiService apiService;
        private final Provider<ExternalWebCheckoutStrategy> strategyProvider;
        private final Scheduler mainThread;
        private final AccountManager accountManager;

        public Factory(ApiService apiService,
                       StoreConfiguration storeConfiguration,
                       Provider<ExternalWebCheckoutStrategy> strategyProvider,
                       Scheduler mainThread,
                       AccountManager accountManager,
                       MiddlewareAnalytics middlewareAnalytics,
                       CheckoutCompletionPreferences checkoutCompletionPreferences,
                       Analytics analytics,
                       StoreConfiguration configuration,
                       ProductCartItemViewModel.Factory productCartItemViewModelFactory,
                       SessionManager sessionManager) {
            this.apiService = apiService;
            this.strategyProvider = strategyProvider;
            this.mainThread = mainThread;
            this.accountManager = accountManager;
        }

        public WebCheckoutInitiator create() {
            return new WebCheckoutInitiator(apiService, strategyProvider, mainThread, accountManager);
        }
    }
}
