package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartFragment_MembersInjector;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FavoritesFragment_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.ui.Button_MembersInjector;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextToolbar_MembersInjector;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.FavoritesViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartButton_MembersInjector;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CartTotalsView_MembersInjector;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.ConfigurableItemOptionView_MembersInjector;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductCartItemView_MembersInjector;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductConfigurationButtonView_MembersInjector;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductDetailItemView_MembersInjector;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductInfoView_MembersInjector;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductItemView_MembersInjector;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.gallery.GalleryViewPager_MembersInjector;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires dependencies into fragments and views that are created outside the injector, such as by
 * the framework or by layout inflation. Each inject method fills the fields of an existing
 * instance and returns that same instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These providers are set once when the component is built and are only read afterwards. Each
     * get() call follows the provider's own scoping, so the same object is shared only where that
     * scope says so.
     */
    private Provider<SystemFontScale> systemFontScaleProvider;

    private Provider<StoreTheme> provideStoreThemeProvider;

    private Provider<StoreConfiguration> provideStoreConfigurationProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<ContentViewModel.Factory> factoryProvider37;

    private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider17;

    private Provider<StorefrontApiController> storefrontApiControllerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<SystemUtilProvider> provideSystemUtilProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<ImageService> imageServiceProvider;

    private Provider<ThemingEngine> themingEngineProvider;

    private Provider<ContentSizeCalculator> provideBottomSheetSizeCalculatorProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ExtensionProvider> provideExtensionProvider;

    private Provider<PerformanceTracker> providePerformanceTrackerProvider;

    private Provider<AnalyticsService> analyticsServiceProvider;

    private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider5;

    private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider6;

    private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider9;

    private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider10;

    private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

    /**
     * Values marked as non-null are called straight on this module on every injection rather than
     * cached in providers. How often a new object results therefore depends on the module.
     */
    private ApplicationModule applicationModule;

    private Provider<ApiService> apiServiceProvider;

    private Provider<CartCoordinator.Factory> factoryProvider6;

    /**
     * Builds a new favorites view-model factory for each fragment instance. The factory captures
     * the main-thread scheduler and the shared wishlist and navigation providers as they are at
     * injection time.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        // Every module method result is wrapped in checkNotNull, so a module that returns null
        // fails here with a NullPointerException carrying this message. The null never reaches the
        // fragment. The same rule holds for every applicationModule call in this class.
        FavoritesFragment_MembersInjector.injectVmFactory(instance, new FavoritesViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), defaultUserWishListDataControllerProvider.get(), topLevelNavigationManagerProvider.get()));
        FavoritesFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private CartFragment injectCartFragment(CartFragment instance) {
        CartViewModel.Factory factory;
        // Builds the cart view-model factory by hand on every injection. The nested product-info,
        // pricing, totals, promotions and configuration-sheet factories are all new objects per
        // fragment. Only values behind providers may be shared, depending on how those providers
        // are scoped.
        factory = new CartViewModel.Factory(providesResourcesProvider.get(),
                Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()), "Cannot return null from a non-@Nullable @Provides method"),
                new ProductCartItemViewModel.Factory(providesResourcesProvider.get(),
                        new ProductInfoViewModel.Factory(new PricePairViewModel.Factory(providesResourcesProvider.get(), provideStoreConfigurationProvider.get()),
                                new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())),
                        imageServiceProvider.get()),
                new CartTotalsViewModel(provideStoreConfigurationProvider.get(),
                        Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"),
                        Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()), "Cannot return null from a non-@Nullable @Provides method")),
                new CartPromotionsDrawerViewModel.Factory(apiServiceProvider.get(), accountManagerProvider.get(),
                        new CartPromotionsDrawerItemViewModel.Factory(providesResourcesProvider.get(),
                                Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), imageServiceProvider.get()),
                        Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), provideSystemUtilProvider.get(),
                        storefrontApiControllerProvider.get(), provideStoreConfigurationProvider.get(),
                        providesResourcesProvider.get()),
                new ConfigurationSheetPageViewModel.Factory(factoryProvider17, providesResourcesProvider.get(),
                        storefrontApiControllerProvider.get(),
                        new LastSelectedSizeStorage(providePreferencesProvider.get(), provideStoreConfigurationProvider.get(),
                                storefrontApiControllerProvider.get(),
                                Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")), systemFontScaleProvider.get()),
                provideStoreConfigurationProvider.get(),
                Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        // The fields are set only after the whole factory graph has been built. A checkNotNull
        // failure while building leaves the fragment with none of these fields set.
        CartFragment_MembersInjector.injectCartFactory(instance, factory);
        CartFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        CartFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        CartFragment_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        // The main-thread scheduler comes from a fresh module call, not from a field. Whether it
        // matches the one given to the view models depends on the module.
        CartFragment_MembersInjector.injectMainThread(instance, Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
        CartFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        CartFragment_MembersInjector.injectBottomSheetSizeCalculator(instance, provideBottomSheetSizeCalculatorProvider.get());
        return instance;
    }

    private ContentFragment injectContentFragment(ContentFragment instance) {
        // The content view-model factory comes from a provider field, unlike the cart and
        // favorites factories, which are built inline per injection.
        ContentFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider37.get());
        ContentFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        ContentFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
        return instance;
    }

    private CheckoutContainerFragment injectCheckoutContainerFragment(CheckoutContainerFragment instance) {
        // The provider itself is handed over rather than a resolved value, so the fragment decides
        // when to build its view-model dependencies; nothing is constructed here.
        CheckoutContainerFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider5);
        CheckoutContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private CheckoutLoadingFragment injectCheckoutLoadingFragment(CheckoutLoadingFragment instance) {
        CheckoutLoadingFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private CheckoutAddressesFragment injectCheckoutAddressesFragment(CheckoutAddressesFragment instance) {
        // Like the container fragment, this receives a provider of view-model dependencies, so
        // they are built when the fragment asks for them, not here.
        CheckoutAddressesFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider6);
        CheckoutAddressesFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // A new form dependency holder is made per injection. The addresses, overview and
        // select-method fragments each get their own holder, built from the same resources,
        // theming engine and scheduler providers.
        CheckoutAddressesFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(providesResourcesProvider.get(), themingEngineProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private CheckoutOverviewFragment injectCheckoutOverviewFragment(CheckoutOverviewFragment instance) {
        CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider9);
        CheckoutOverviewFragment_MembersInjector.injectDependencies(instance, new FormComponentFragment.Dependencies(providesResourcesProvider.get(), themingEngineProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        CheckoutOverviewFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        // A new MiddlewareAnalytics is built for each overview fragment. It pairs the analytics
        // service with a crash reporter from a separate module call than the one injected one line
        // above.
        CheckoutOverviewFragment_MembersInjector.injectMiddlewareAnalytics(instance, new MiddlewareAnalytics(analyticsServiceProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private CheckoutSelectMethodFragment injectCheckoutSelectMethodFragment(CheckoutSelectMethodFragment instance) {
        CheckoutSelectMethodFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider10);
        CheckoutSelectMethodFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        CheckoutSelectMethodFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        CheckoutSelectMethodFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(providesResourcesProvider.get(), themingEngineProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private ProductCartItemView injectProductCartItemView(ProductCartItemView instance) {
        ProductCartItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductCartItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private CartTotalsView injectCartTotalsView(CartTotalsView instance) {
        // A new ExtensionManager wraps the shared extension provider each time. Extension managers
        // are never shared between views, even though their provider may be.
        CartTotalsView_MembersInjector.injectExtensionManager(instance, new ExtensionManager<>(provideExtensionProvider.get()));
        CartTotalsView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartTotalsView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    private ProductDetailItemView injectProductDetailItemView(ProductDetailItemView instance) {
        ProductDetailItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductDetailItemView_MembersInjector.injectExtensionProvider(instance, provideExtensionProvider.get());
        // A new LottieManager is made per item view, using the application context rather than the
        // view's own context.
        ProductDetailItemView_MembersInjector.injectLottieManager(instance, new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
        ProductDetailItemView_MembersInjector.injectPerformanceTracker(instance, providePerformanceTrackerProvider.get());
        return instance;
    }

    private ProductItemView injectProductItemView(ProductItemView instance) {
        ProductItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductItemView_MembersInjector.injectExtensionProvider(instance, provideExtensionProvider.get());
        ProductItemView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        ProductItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        ProductItemView_MembersInjector.injectPerformanceTracker(instance, providePerformanceTrackerProvider.get());
        return instance;
    }

    private ProductInfoView injectProductInfoView(ProductInfoView instance) {
        ProductInfoView_MembersInjector.injectExtensionManager(instance, new ExtensionManager<>(provideExtensionProvider.get()));
        return instance;
    }

    private GalleryViewPager injectGalleryViewPager(GalleryViewPager instance) {
        GalleryViewPager_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private TextToolbar injectTextToolbar(TextToolbar instance) {
        TextToolbar_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        TextToolbar_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private ProductDescriptionGlanceItemViewable injectProductDescriptionGlanceItemViewable(
            ProductDescriptionGlanceItemViewable instance) {
        ProductDescriptionGlanceItemViewable_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectExtensionProvider(instance, provideExtensionProvider.get());
        // The CSS theming factory is built on the theme that exists at injection time. A later
        // change in the theme provider does not reach views that are already injected.
        ProductDescriptionGlanceItemViewable_MembersInjector.injectCssFactory(instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
        return instance;
    }

    private ConfigurableItemOptionView injectConfigurableItemOptionView(ConfigurableItemOptionView instance) {
        ConfigurableItemOptionView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ConfigurableItemOptionView_MembersInjector.injectExtensionManager(instance, new ExtensionManager<>(provideExtensionProvider.get()));
        ConfigurableItemOptionView_MembersInjector.injectSfApiController(instance, storefrontApiControllerProvider.get());
        ConfigurableItemOptionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private ProductConfigurationButtonView injectProductConfigurationButtonView(
            ProductConfigurationButtonView instance) {
        // Both the base button's injector and this view's own injector set the theming engine. The
        // base-class members go first so the subclass injection runs last, matching the usual
        // superclass-before-subclass order.
        Button_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductConfigurationButtonView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        return instance;
    }

    private CartButton injectCartButton(CartButton instance) {
        // The cart button gets its coordinator from its own call to the module, and the same
        // sharing rule as in the cart fragment applies.
        CartButton_MembersInjector.injectCartCoordinator(instance, Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()), "Cannot return null from a non-@Nullable @Provides method"));
        CartButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartButton_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        CartButton_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }
}
