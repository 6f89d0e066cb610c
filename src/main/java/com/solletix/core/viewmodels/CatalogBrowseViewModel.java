package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the catalog browse screen.
 */
public class CatalogBrowseViewModel extends BackOnlyFragmentViewModel<CatalogBrowseViewModel.Dependencies> {

    public CatalogBrowseViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public static class Dependencies {
        public final Resources resources;
        public final CatalogMenuController catalogMenuController;
        public final AnalyticsTracker analyticsTracker;
        public final LiveCatalogBrowseSpec.Factory liveCatalogBrowseSpecFactory;
        public final StoreTheme storeTheme;
        public final StoreConfiguration storeConfiguration;

        @Inject
        public Dependencies(Resources resources,
                CatalogMenuController catalogMenuController,
                AnalyticsTracker analyticsTracker,
                LiveCatalogBrowseSpec.Factory liveCatalogBrowseSpecFactory,
                StoreTheme storeTheme,
                StoreConfiguration storeConfiguration) {
            this.resources = resources;
            this.catalogMenuController = catalogMenuController;
            this.analyticsTracker = analyticsTracker;
            this.liveCatalogBrowseSpecFactory = liveCatalogBrowseSpecFactory;
            this.storeTheme = storeTheme;
            this.storeConfiguration = storeConfiguration;
        }
    }
}
