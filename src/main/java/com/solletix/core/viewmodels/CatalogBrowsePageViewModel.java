package com.solletix.core.viewmodels;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;

import javax.inject.Inject;

/**
 * View model of one page of the catalog browser (a category's sub-categories or products), styled
 * by the store theme.
 */
public class CatalogBrowsePageViewModel {

    @Inject
    StoreTheme storeTheme;

    private final String title;

    public CatalogBrowsePageViewModel(String title) {
        this.title = title;
        SolletixApplication.getComponent().inject(this);
    }

    public String getTitle() {
        return title;
    }

    public StoreTheme getStoreTheme() {
        return storeTheme;
    }
}
