package com.solletix.core.library.util;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.LookbookRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds what the top-level navigation (bottom tabs, lookbooks menu entry) is built from: the
 * storefront controller, the lookbook repository and the store configuration. One instance is
 * shared by the application, the bottom tab provider and the lookbooks menu item provider.
 */
@Singleton
public class TopLevelNavigationManager {

    private final StorefrontApiController storefrontApiController;
    private final LookbookRepository lookbookRepository;
    private final StoreConfiguration storeConfiguration;

    @Inject
    public TopLevelNavigationManager(StorefrontApiController storefrontApiController,
                                     LookbookRepository lookbookRepository,
                                     StoreConfiguration storeConfiguration) {
        this.storefrontApiController = storefrontApiController;
        this.lookbookRepository = lookbookRepository;
        this.storeConfiguration = storeConfiguration;
    }
}
