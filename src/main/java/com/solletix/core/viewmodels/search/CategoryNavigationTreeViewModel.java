package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.menu.AllSubcategoryMenuItemsProvider;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The category tree shown on the idle search screen, built from the catalog menu.
 */
public class CategoryNavigationTreeViewModel {

    private final CatalogMenuController catalogMenuController;
    private final AnalyticsTracker analyticsTracker;
    private final Resources resources;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public CategoryNavigationTreeViewModel(CatalogMenuController catalogMenuController, AnalyticsTracker analyticsTracker, Resources resources) {
        this.catalogMenuController = catalogMenuController;
        this.analyticsTracker = analyticsTracker;
        this.resources = resources;
    }

    public CatalogMenuController getCatalogMenuController() {
        return catalogMenuController;
    }

    /** Opens the products of the row's category (of an "all" row, its parent's). */
    public void open(MenuItem item) {
        String categoryId = item instanceof AllSubcategoryMenuItemsProvider.AllSubcategoryMenuItem
                ? ((AllSubcategoryMenuItemsProvider.AllSubcategoryMenuItem) item).getCategoryId() : CatalogMenuController.categoryId(item.getId());
        if (categoryId != null) {
            navigationRequests.onNext(new CatalogBrowseNavigationRequest(categoryId, null));
        }
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }
}
