package com.solletix.core.viewmodels.productdescription;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * View model of the "at a glance" item of a product description: the product's caption and
 * description, following the product shown.
 */
public class ProductDescriptionGlanceItemViewModel {

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final Observable<ProductInfo> productInfo;

    public ProductDescriptionGlanceItemViewModel(Resources resources, StoreConfiguration storeConfiguration, Observable<ProductInfo> productInfo) {
        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
        this.productInfo = productInfo;
    }

    public Observable<Optional<String>> getCaption() {
        return productInfo.map(info -> Optional.ofNullable(info.getCaption()));
    }

    public Observable<Optional<String>> getDescription() {
        return productInfo.map(info -> Optional.ofNullable(info.getDescription()));
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Context context;
        private final ThemingEngine themingEngine;
        private final StoreConfiguration storeConfiguration;
        private final Resources resources;
        private final CssThemingSubject.Factory cssThemingSubjectFactory;
        private final ExtensionProvider extensionProvider;
        private final AnalyticsTracker analyticsTracker;
        private final CrashReporter crashReporter;

        @Inject
        public Factory(Context context, ThemingEngine themingEngine, StoreConfiguration storeConfiguration, Resources resources, CssThemingSubject.Factory cssThemingSubjectFactory, ExtensionProvider extensionProvider, AnalyticsTracker analyticsTracker, CrashReporter crashReporter) {
            this.context = context;
            this.themingEngine = themingEngine;
            this.storeConfiguration = storeConfiguration;
            this.resources = resources;
            this.cssThemingSubjectFactory = cssThemingSubjectFactory;
            this.extensionProvider = extensionProvider;
            this.analyticsTracker = analyticsTracker;
            this.crashReporter = crashReporter;
        }

        public ProductDescriptionGlanceItemViewModel create(Observable<ProductInfo> productInfo) {
            return new ProductDescriptionGlanceItemViewModel(resources, storeConfiguration, productInfo);
        }
    }
}
