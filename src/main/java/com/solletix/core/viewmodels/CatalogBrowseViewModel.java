package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the catalog browse screen.
 */
public class CatalogBrowseViewModel extends BaseViewModel<CatalogBrowseViewModel.Dependencies, CatalogBrowseViewModel.Model, CatalogBrowseViewModel.Bindings> implements FragmentViewModel {

    public CatalogBrowseViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    @Nonnull
    @Override
    public Model unbind() {
        return getModel();
    }

    /**
     * The toolbar's navigation item leads back.
     */
    @Nonnull
    public Observable<NavigationRequest> navigationRequests() {
        return getBindings().toolbarNavigationItemClicks.map(click -> BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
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

    /**
     * The restorable state of the screen; it keeps nothing across recreation.
     */
    public static class Model {
    }

    /**
     * The view's inputs.
     */
    public static class Bindings {
        @Nonnull
        public final Observable<Unit> toolbarNavigationItemClicks;

        public Bindings(@Nonnull final Observable<Unit> toolbarNavigationItemClicks) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
        }
    }
}
