/*
 * Holds what one internal web checkout needs: the checkout data fetched for the cart, the store
 * configuration and the checkout configuration. The configuration and account id are passed up to
 * the parent, and the configuration is also kept here so the overridden getter can return it.
 */
package com.solletix.core.library.checkout;

import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.accounts.Account;

// Represents an internal web checkout session with the cart's checkout data.
public class InternalWebCheckoutSession extends WebCheckoutSession {
    /**
     * The strategy reads this when it builds the setCheckoutSession call. A null value is replaced
     * there by an empty JavaScript string, and any other value is parsed as JSON.
     */
    private final String checkoutData;
    private final StoreConfiguration storeConfiguration;
    private final CheckoutConfiguration configuration;

    public InternalWebCheckoutSession(String checkoutData, StoreConfiguration storeConfiguration, CheckoutConfiguration configuration, Account.AccountId id) {
        super(configuration, id);
        this.checkoutData = checkoutData;
        this.storeConfiguration = storeConfiguration;
        this.configuration = configuration;
    }

    public String getCheckoutData() {
        return checkoutData;
    }

    @Override
    public CheckoutConfiguration getConfiguration() {
        return configuration;
    }

    public StoreConfiguration getStoreConfiguration() {
        return storeConfiguration;
    }
}
