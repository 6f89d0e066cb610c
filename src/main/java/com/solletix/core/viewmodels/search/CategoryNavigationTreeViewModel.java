package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;

/**
 * The category tree shown on the idle search screen, built from the catalog menu.
 */
public class CategoryNavigationTreeViewModel {

    private final CatalogMenuController catalogMenuController;
    private final AnalyticsTracker analyticsTracker;
    private final Resources resources;

    public CategoryNavigationTreeViewModel(CatalogMenuController catalogMenuController, AnalyticsTracker analyticsTracker, Resources resources) {
        this.catalogMenuController = catalogMenuController;
        this.analyticsTracker = analyticsTracker;
        this.resources = resources;
    }

    public CatalogMenuController getCatalogMenuController() {
        return catalogMenuController;
    }
}
