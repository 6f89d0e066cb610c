package com.solletix.core.util;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StorefrontApiController;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stores a user has bookmarked, kept per account and storefront. One instance is shared by
 * the store list and store availability items.
 */
@Singleton
public class BookmarkedStoresManager {

    private final AccountManager accountManager;
    private final Preferences preferences;
    private final StorefrontApiController storefrontApiController;

    @Inject
    public BookmarkedStoresManager(AccountManager accountManager, Preferences preferences,
                                   StorefrontApiController storefrontApiController) {
        this.accountManager = accountManager;
        this.preferences = preferences;
        this.storefrontApiController = storefrontApiController;
    }
}
