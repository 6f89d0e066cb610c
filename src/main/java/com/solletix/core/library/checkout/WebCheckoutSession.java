package com.solletix.core.library.checkout;

import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.models.accounts.Account;

/**
 * One web checkout session: the checkout configuration it runs with (payment URL patterns, terms
 * page) and the account it was started for.
 */
public abstract class WebCheckoutSession {
    private final CheckoutConfiguration configuration;
    private final Account.AccountId accountId;

    protected WebCheckoutSession(CheckoutConfiguration configuration, Account.AccountId accountId) {
        this.configuration = configuration;
        this.accountId = accountId;
    }

    public CheckoutConfiguration getConfiguration() {
        return configuration;
    }

    public Account.AccountId getAccountId() {
        return accountId;
    }
}
