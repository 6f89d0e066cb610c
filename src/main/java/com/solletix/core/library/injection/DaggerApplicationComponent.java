/*
 * Builds the application's object graph once and then hands its parts to activities, fragments,
 * views, view models and services when they ask to be injected. The private constructor runs three
 * wiring stages that fill the Provider fields, and later stages read fields set by earlier ones,
 * so their order matters. Providers wrapped in DoubleCheck give every caller one shared instance
 * for the component's lifetime. Plain factories and the `new` expressions inside the inject
 * helpers build a fresh object for each request. Each public inject overload forwards to a private
 * helper that writes values through that type's MembersInjector, and some overloads do nothing.
 */
package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.newstore.debug.utils.screentracking.ScreenTracker;
import com.solletix.core.SolletixApplication;
import com.solletix.core.SolletixApplication_MembersInjector;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.activities.MainActivity_MembersInjector;
import com.solletix.core.activities.MembershipInstantAppActivity;
import com.solletix.core.activities.MembershipInstantAppActivity_MembersInjector;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.analytics.AnalyticsDebuggerIntegration;
import com.solletix.core.analytics.AnalyticsDebuggerIntegrationProvider_Factory;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntryProvider_Factory;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.DeeplinkingServiceProvider_Factory;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.extensions.EmarsysExtensionManager_Factory;
import com.solletix.core.extensions.EmarsysExtensionPoint;
import com.solletix.core.extensions.EmarsysSDKExtension;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BarcodeScannerFragment_MembersInjector;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.BrandStoryFragment_MembersInjector;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartFragment_MembersInjector;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment_MembersInjector;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment_MembersInjector;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.CatalogBrowseFragment_MembersInjector;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ComponentFragment_Dependencies_MembersInjector;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment_MembersInjector;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.ContentExtensionFragment_MembersInjector;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FavoritesFragment_MembersInjector;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FilterableProductListFragment_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment_MembersInjector;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.HomeWallFragment_MembersInjector;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.InAppBrowserFragment_MembersInjector;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductDetailFragment_MembersInjector;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.ProductListFragment_MembersInjector;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SearchFragment_MembersInjector;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SettingsFragment_MembersInjector;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment_MembersInjector;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreAvailabilityFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment_MembersInjector;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.StorefrontPickerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountCreationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment_MembersInjector;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment_MembersInjector;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment_MembersInjector;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment_MembersInjector;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment_MembersInjector;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountManager_Factory;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.accounts.AccountStore_Factory;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.accounts.VisitorManager_Factory;
import com.solletix.core.library.analytics.AccessibilityPropertiesProvider;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.Analytics_Factory;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.AppInstanceIdManager_Factory;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.analytics.ConsentManager_Factory;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics_Factory;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.analytics.SessionManager_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Dependencies_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader_Factory;
import com.solletix.core.library.api.ApiResources;
import com.solletix.core.library.api.ApiResources_Factory;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiService_Factory;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.ApiUrlBuilder_Factory;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.api.Endpoints_Factory;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.GlobalScope_Factory;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.api.ImageService_Factory;
import com.solletix.core.library.api.SessionScope;
import com.solletix.core.library.api.SessionScope_Factory_Factory;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.api.StorefrontScope_Factory_Factory;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.appstatus.AppStatusController_Factory;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.barcodescanner.CameraWrapper_Factory;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartCoordinator_Factory_Factory;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.cart.CartServerOperation_Factory_Factory;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec_Factory_Factory;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy_Factory;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.checkout.NativeCheckoutInitiator_Factory_Factory;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.checkout.NativeCheckoutSessionController_Factory;
import com.solletix.core.library.checkout.WebCheckoutInitiator;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface_MembersInjector;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.contentpages.ContentPagesApiController_Factory;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CacheController_Factory;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.CategoriesParser_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.DataCore_Factory;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datacore.ProductParser_Factory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.ProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.library.datasources.VouchersDatasource_Factory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.deeplinks.DeeplinkApiController_Factory;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.MainActivityState_Machine_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CatalogMenuController_Factory;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.onboarding.OnboardingController_Factory;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences_Factory;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.presentation.OverlayPresentationController_Transition_MembersInjector;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider_Factory_Factory;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.push.NotificationsApiController_Factory_Factory;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.reactive.RxOkHttpWrapper_Factory;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.recommendations.PersonalRecommendations_MembersInjector;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.AndroidResources_Factory;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.CountriesApiController_Factory;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.stores.StorefrontApiController_Factory;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.theming.HierarchyListener_MembersInjector;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.ThemingEngine_Factory;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.theming.subjects.CssThemingSubject_Factory_Factory;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.ApplicationType_Factory;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.BrandedMediaManager_Factory;
import com.solletix.core.library.util.FileManager;
import com.solletix.core.library.util.FileManager_Factory;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.library.util.InAppReviewManager_Factory;
import com.solletix.core.library.util.ApiInterceptorProvider;
import com.solletix.core.library.util.ApiInterceptorProvider_Factory;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.SystemFontScale_Factory;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.util.TopLevelNavigationManager_Factory;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController_Factory;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.ProductCartItem_Factory_Factory;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.models.cart.VoucherCartItem_Factory_Factory;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.BrandStoryRepository_Factory;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.CategoryRepository_Factory;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.HSVoucherRepository_Factory;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.HomeWallRepository_Factory;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.LinkedResourcePreloadingManager_Factory;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LiveStoreStockRepository_Factory;
import com.solletix.core.repositories.LocalWishListRepository;
import com.solletix.core.repositories.LocalWishListRepository_Factory;
import com.solletix.core.repositories.LocationProvider;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LocationRepository_Factory;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.LookbookRepository_Factory;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.OrderRepository_Factory;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductRepository_Factory;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.ProductSelectionRepository_Factory;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.RelatedProductsRepository_Factory;
import com.solletix.core.repositories.RemoteWishListRepository;
import com.solletix.core.repositories.RemoteWishListRepository_Factory;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreRepository_Factory;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.repositories.UserProductListRepository_Factory;
import com.solletix.core.repositories.UserWishListRepository;
import com.solletix.core.repositories.UserWishListRepository_Factory;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.services.SolletixFirebaseMessagingService_MembersInjector;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.AutoResizeTextView_MembersInjector;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.Button_MembersInjector;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.DateInputText_MembersInjector;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.FilterButton_MembersInjector;
import com.solletix.core.ui.QABManager;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.SpinnerItem_MembersInjector;
import com.solletix.core.ui.Spinner_MembersInjector;
import com.solletix.core.ui.TextInputLayout;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextToolbar_MembersInjector;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.TextViewWithImages_MembersInjector;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.ui.Toolbar_MembersInjector;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.util.BookmarkedStoresManager_Factory;
import com.solletix.core.util.BottomSheetSizeCalculator_Factory;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.AvatarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel_MembersInjector;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.FavoritesViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel_MembersInjector;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.GalleryViewModel_Factory_Factory;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel_Factory;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel_Factory;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.PricePairViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel_MembersInjector;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_MembersInjector;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.SettingsViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel_Factory;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel_Factory;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel_Factory;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel_Factory;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager_Factory;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel_MembersInjector;
import com.solletix.core.viewmodels.cart.CartTotalsViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.WebCheckoutToolbarViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory_Factory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage_Factory;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.BuyProductViewModel_Factory_Factory;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel_Factory_Factory;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel_Factory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel_Factory;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel_Factory_Factory;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel_Factory;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.lookbooks.LookDetailItemLookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.viewmodels.navigation.ContentViewModel_Factory_Factory;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel_Factory;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel_Factory;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel_Factory;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.SearchBarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel_Factory;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel_Dependencies_Factory;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AccountsMainHeaderView_MembersInjector;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.AvatarView_MembersInjector;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BackButton_MembersInjector;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BonusProductPopoverView_MembersInjector;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BottomCategoryNavigationBar_MembersInjector;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BrandStoryPageView_MembersInjector;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartButton_MembersInjector;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartPromotionsDrawerView_MembersInjector;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CartTotalsView_MembersInjector;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryNavigationTreeListItemView_MembersInjector;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CategoryRecommendationsListView_MembersInjector;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.CloseButton_MembersInjector;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.ConfigurableItemOptionView_MembersInjector;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HomeWallProductListTileView_MembersInjector;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.HorizontalProductListView_MembersInjector;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyInfoView_MembersInjector;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.LoyaltyPromoBannerView_MembersInjector;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.MultiTagSelector_MembersInjector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.NotifyMePopoverView_MembersInjector;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.OpeningTimesListView_MembersInjector;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointItemView_MembersInjector;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PickUpPointSelectionView_MembersInjector;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PopoverView_MembersInjector;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.PricePairView_MembersInjector;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductAnnotationLayout_MembersInjector;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductCartItemView_MembersInjector;
import com.solletix.core.views.BuyProductConfigurationButtonView;
import com.solletix.core.views.BuyProductConfigurationButtonView_MembersInjector;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductDetailItemView_MembersInjector;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductInfoView_MembersInjector;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductItemView_MembersInjector;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductLoadingErrorView_MembersInjector;
import com.solletix.core.views.ProductPromotionLabelView;
import com.solletix.core.views.ProductPromotionLabelView_MembersInjector;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreListItemsViewModel_Factory;
import com.solletix.core.views.StoreListItemsViewModel_MembersInjector;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StoreLocatorSwitchNavigationView_MembersInjector;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.StorefrontItemView_MembersInjector;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.VideoActionsView_MembersInjector;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.gallery.GalleryViewPager_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.lookbooks.LookbookVideoView_MembersInjector;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable_MembersInjector;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.views.sorting.SortingSelectionView_MembersInjector;
import com.solletix.core.workers.AnalyticsEventUploadWork;
import com.solletix.core.workers.AnalyticsEventUploadWork_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;


/**
 * The application's dependency injection component, which wires providers for view models,
 * repositories, services and extension managers.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each field holds a javax.inject Provider for one node of the graph. The initialize methods
     * fill these fields during construction, and nothing reassigns them afterwards. Later wiring
     * steps and the inject helpers read them. Whether get() returns a shared object or a fresh one
     * depends on how the field was assigned, not on its declared type. Check the assignment for
     * DoubleCheck.provider before relying on two callers seeing the same object.
     */
    private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;
    private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;
    /**
     * Scoped with DoubleCheck, so AppStatusController, VisitorManager, Analytics, the cart
     * coordinator factory, the wish list controller and many view model factories all work with
     * one AccountManager. It has to be wired after the storefront scope factory, which it takes as
     * input, and before the session scope factory, which takes it.
     */
    private Provider<AccountManager> accountManagerProvider;
    private Provider<AccountStore> accountStoreProvider;
    private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;
    private Provider<AccountsMainViewModel> accountsMainViewModelProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<AnalyticsStorage> analyticsStorageProvider;
    private Provider<AnalyticsUploader> analyticsUploaderProvider;
    private Provider<AndroidResources> androidResourcesProvider;
    private Provider<ApiResources> apiResourcesProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiUrlBuilder> apiUrlBuilderProvider;
    private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;
    private Provider<AppStatusController> appStatusControllerProvider;
    /**
     * Kept as the module itself rather than a provider because many inject helpers call module
     * methods on it directly, such as provideCrashReporter, provideMainThreadScheduler and
     * provideAnalyticsTracker. Each result is wrapped in Preconditions.checkNotNull. Every such
     * call is a new call into the module, so whether two callers get the same object is the
     * module's decision. It is set in the first stage, before any inject helper can run.
     */
    private ApplicationModule applicationModule;
    private Provider<ApplicationType> applicationTypeProvider;
    private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;
    private Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;
    private Provider<BrandStoryRepository> brandStoryRepositoryProvider;
    private Provider<BrandedMediaManager> brandedMediaManagerProvider;
    private Provider<CacheController> cacheControllerProvider;
    private Provider<CameraWrapper> cameraWrapperProvider;
    private Provider<CatalogMenuController> catalogMenuControllerProvider;
    private Provider<CategoriesParser> categoriesParserProvider;
    private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;
    private Provider<ConsentManager> consentManagerProvider;
    private Provider<ContentPagesApiController> contentPagesApiControllerProvider;
    private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;
    private Provider<CountriesApiController> countriesApiControllerProvider;
    private Provider<CustomerCardViewModel> customerCardViewModelProvider;
    private Provider<DataCore> dataCoreProvider;
    private Provider<DeeplinkApiController> deeplinkApiControllerProvider;
    private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;
    private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;
    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

    /**
     * The AnalyticsService.Dependencies factory read by AnalyticsUploader, AnalyticsStorage and
     * AnalyticsService. It is not wrapped in DoubleCheck, so each get() on it builds a new
     * Dependencies object from eleven inputs. Those three consumers are each scoped, so each of
     * them is created at most once however many times they are requested.
     */
    private Provider<AnalyticsService.Dependencies> dependenciesProvider;
    /**
     * The numeric suffixes on dependenciesProviderN and factoryProviderN only tell fields apart;
     * the generic type says what each one yields. Many of these Dependencies providers go to
     * fragments as providers rather than instances, so the fragment decides when a bundle is built
     * and how many. Others only feed another bundle inside this class, for example the coupon
     * bundle feeding the overview bundle.
     */
    private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider10;

    // Account VM Dependencies
    private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider12;
    /**
     * Account creation and login both build on the social-login bundle, so that bundle's factory
     * must exist before theirs are wired. Creation gets it through a local variable and login
     * through this class's field; both refer to the same factory object.
     */
    private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider13;
    private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider14;
    private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider15;
    private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider16;
    private Provider<AccountEditViewModel.Dependencies> dependenciesProvider17;

    // StoreLocator VM Dependencies
    private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider18;
    private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider19;
    private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider20;
    private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider21;

    // OrderHistory VM Dependencies
    private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider22;
    private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider23;

    // Video VM Dependencies
    private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider24;

    // StoreHub VM dependencies
    private Provider<StoreHubViewModel.Dependencies> dependenciesProvider25;
    private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider26;

    // StoreAvailability VM dependencies
    private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider27;

    private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider28;
    private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider29;
    private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider3;
    private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider30;

    // WebviewAdvancedExtensions dependencies
    private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;
    private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;

    // IA ViewModel dependencies
    private Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider33;
    private Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider34;
    private Provider<MembershipInstantAppActivityViewModel.Dependencies> dependenciesProvider35;

    // Checkout ViewModel dependencies
    private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider5;
    private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider6;
    private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider8;
    private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider9;

    /**
     * Unscoped, so every get() builds a new DetailedProductDatasourceFactory from seven inputs.
     * The product datasource factory, ProductDetailViewModel and the resource preloading manager
     * take it as a provider. The product detail navigation request instead constructs one directly
     * with the same seven values.
     */
    private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;
    private Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;
    private Provider<Endpoints> endpointsProvider;
    /**
     * The eight ExtensionManager providers are all built from the same scoped ExtensionProvider
     * and none is scoped itself, so each consumer receives its own manager. Only the type
     * arguments differ between them; they pick which extension point and which extension kind that
     * manager serves. Views such as CartTotalsView and ProductInfoView bypass these fields and
     * construct an ExtensionManager directly.
     */
    private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;
    private Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider10;
    private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider11;
    private Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider2;
    private Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider3;
    private Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider4;
    private Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider5;
    private Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider6;
    private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;
    /**
     * StorefrontScope.Factory is unscoped; AccountManager and ApiService receive it as a provider,
     * and each get() made on it yields a new factory object. The session scope factory has the
     * same shape but takes the AccountManager instead of the storefront controller.
     */
    private Provider<StorefrontScope.Factory> factoryProvider;
    private Provider<PricePairViewModel.Factory> factoryProvider10;
    private Provider<ProductCoreInfoViewModel.Factory> factoryProvider11;
    private Provider<ProductInfoViewModel.Factory> factoryProvider12;
    private Provider<ProductDescriptionStackViewModel.Factory> factoryProvider13;
    private Provider<BuyProductConfigurationButtonViewModel.Factory> factoryProvider14;
    private Provider<PDVKeyActionButtonsViewModel.Factory> factoryProvider15;
    private Provider<BuyProductViewModel.Factory> factoryProvider16;
    private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider17;
    private Provider<ConfigurationSheetPageViewModel.Factory> factoryProvider18;
    private Provider<ConfigurationSheetViewModel.Factory> factoryProvider19;
    private Provider<SessionScope.Factory> factoryProvider2;
    private Provider<CssThemingSubject.Factory> factoryProvider20;
    private Provider<ProductDescriptionGlanceItemViewModel.Factory> factoryProvider21;
    private Provider<ProductItemViewModel.Factory> factoryProvider22;
    private Provider<ProductCardItemViewModel.Factory> factoryProvider23;
    private Provider<CategoryRecommendationsListViewModel.Factory> factoryProvider24;
    private Provider<DefaultDescriptionItemProvider.Factory> factoryProvider25;
    private Provider<ProductDetailItemViewModel.Factory> factoryProvider26;
    private Provider<LiveCatalogBrowseSpec.Factory> factoryProvider27;
    /**
     * ProductCartItem, VoucherCartItem and CartServerOperation factories are the three item and
     * operation builders handed to the cart coordinator factory. All three take the Room Database
     * provider and the main-thread scheduler. The product item factory also needs the product
     * repository and the configurator factory.
     */
    private Provider<ProductCartItem.Factory> factoryProvider3;
    private Provider<AvatarViewModel.Factory> factoryProvider31;
    private Provider<ProductCartItemViewModel.Factory> factoryProvider33;
    private Provider<ContentViewModel.Factory> factoryProvider37;
    private Provider<NativeCheckoutInitiator.Factory> factoryProvider38;
    private Provider<VoucherCartItem.Factory> factoryProvider4;
    private Provider<HomeWallTileViewModel.Factory> factoryProvider45;
    private Provider<CartServerOperation.Factory> factoryProvider5;
    private Provider<SearchBarViewModel.Factory> factoryProvider52;
    private Provider<LookbookVideoProductItemViewModel.Factory> factoryProvider54;
    private Provider<LookbookVideoProductDrawerViewModel.Factory> factoryProvider55;
    /**
     * Scoped, so CacheController, the checkout session controller, several view model factories
     * and both add-to-cart extension bundles share one CartCoordinator.Factory. Inject helpers
     * reach a coordinator by passing factoryProvider6.get() to
     * applicationModule.provideDefaultCartCoordinator. That module call is repeated in each place,
     * so the module decides whether the coordinators are the same object.
     */
    private Provider<CartCoordinator.Factory> factoryProvider6;
    private Provider<NotificationsApiController.Factory> factoryProvider7;
    private Provider<GalleryItemViewModel.Factory> factoryProvider8;
    private Provider<GalleryViewModel.Factory> factoryProvider9;
    private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;
    private Provider<FileManager> fileManagerProvider;
    private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;
    private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;
    private Provider<GlobalScope> globalScopeProvider;
    private Provider<HSVoucherRepository> hSVoucherRepositoryProvider;
    private Provider<HomeWallRepository> homeWallRepositoryProvider;
    private Provider<HomeWallViewModel> homeWallViewModelProvider;
    private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;
    private Provider<ImageService> imageServiceProvider;
    private Provider<InAppReviewManager> inAppReviewManagerProvider;
    private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;
    private Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;
    private Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;
    private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;
    private Provider<LocalWishListRepository> localWishListRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<LookbookRepository> lookbookRepositoryProvider;
    /**
     * MainActivityState.Machine is unscoped: each get() builds a new state machine from eighteen
     * inputs. MainActivityViewModel and the membership instant-app activity bundle both take this
     * provider, so each of them can obtain its own machine instead of sharing one through this
     * field.
     */
    private Provider<MainActivityState.Machine> machineProvider;
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  /**
   * Scoped, so the account creation fragment, the login fragment and the account container view
   * model factory all see the same ApplicationState object.
   */
  private Provider<ApplicationState> provideApplicationStateProvider;

  /**
   * Scoped application Context. It feeds the profile image manager, Glide, location, consent, font
   * scale, file handling, in-app review, video cache and many view model factories. It is assigned
   * before the profile image manager, the first consumer wired in the first stage.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * The one OkHttpClient; the comment on its wiring gives its inputs. Besides GlobalScope and
   * RxOkHttpWrapper, CacheController receives it, and it is also injected straight into the
   * application object.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  /**
   * Unscoped IO scheduler. In this class it feeds only the PDVKeyActionButtonsViewModel factory;
   * every other consumer uses the main-thread or computation scheduler.
   */
  private Provider<Scheduler> provideIOSchedulerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<VisitorManager> visitorManagerProvider;

  private Provider<UserWishListRepository> userWishListRepositoryProvider;

  /**
   * Scoped system utility provider used by AccountManager, VouchersDatasource and CartFragment's
   * promotions drawer factory.
   */
  private Provider<SystemUtilProvider> provideSystemUtilProvider;

  private Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Database> providesRoomProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<ApiInterceptorProvider> apiInterceptorProviderProvider;

  /**
   * Unscoped: each get() calls the module's provideMainThreadScheduler again. Inject helpers
   * usually skip this field and call the module method directly, checking the result for null.
   */
  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;

  /**
   * The three String providers are told apart only by their field names. Each is unscoped and
   * calls the module on every get(). The AnalyticsService bundle takes all three. The package name
   * alone also feeds the overlay and barcode scanner view models, and the checkout completion
   * factory fetches it from the module directly.
   */
  private Provider<String> providesPackageNameProvider;

  private Provider<String> providesPackageVersionCodeProvider;

  private Provider<String> providesPackageVersionNameProvider;

  private Provider<OnboardingController> onboardingControllerProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  /**
   * Scoped ExoPlayer Cache. The home wall view model and fragment, the lookbooks fragment, the
   * lookbook video bundle, DefaultExoPlayerManager and the brand story player manager all receive
   * the same Cache object.
   */
  private Provider<Cache> provideVideoCacheProvider;

  /**
   * Unscoped crash reporter: each get() calls provideCrashReporter on the module. Many inject
   * helpers make that same module call directly rather than going through this field.
   */
  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<Preferences> providePreferencesProvider;

  /**
   * Unscoped: each get() passes the shared CartCoordinator.Factory to the module's
   * provideDefaultCartCoordinator. The product detail item factory receives this provider.
   */
  private Provider<CartCoordinator> provideDefaultCartCoordinatorProvider;

  private Provider<VouchersDatasource> vouchersDatasourceProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Interface-typed store repository, scoped through the module. The underlying StoreRepository
   * factory field is unscoped, so readers of that field get new repositories while readers of this
   * one share a single IStoreRepository.
   */
  private Provider<IStoreRepository> provideStoreRepositoryProvider;

  private Provider<IOrderRepository> provideOrderRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<ProfileImageManager> provideProfileImageManagerProvider;

  private Provider<NativeCheckoutAnalytics> provideNativeCheckoutAnalyticsProvider;

  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<ILocationRepository> provideLocationRepositoryProvider;

  private Provider<StoreStockRepository> provideLiveStoreStockRepositoryProvider;

  private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  /**
   * The shared Resources object, built from the store theme. Many inject helpers pass it in. The
   * accounts header view is an exception: it constructs its own AndroidResources from the context
   * and the theme.
   */
  private Provider<Resources> providesResourcesProvider;

  private Provider<ContentSizeCalculator> provideBottomSheetSizeCalculatorProvider;

  private Provider<ScreenTracker> provideScreenTrackerProvider;

  private Provider<Glide> provideGlideProvider;

  /**
   * Interface-typed view of NativeCheckoutInitiator.Factory, produced by the module from the
   * unscoped initiator factory. It is assigned inline while the checkout session controller is
   * wired, which is that controller's only use of it in this class.
   */
  private Provider<NativeCheckoutInitiatorI.FactoryI> provideNativeCheckoutInitiatorFactoryProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<IVoucherRepository> provideVoucherRepositoryProvider;

  private Provider<AnalyticsDebuggerIntegration> provideAnalyticsDebuggerIntegrationProvider;

  private Provider<AnalyticsDebuggerSettingsEntry> provideAnalyticsDebuggerSettingsEntryProvider;

  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  /**
   * View model providers like this one are unscoped and are handed to fragments as providers. Each
   * fragment therefore controls when, and how many times, a view model is built.
   */
  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<BottomTabProvider> provideBottomTabProvider;

  private Provider<SortingAndFilterListViewModel> sortingAndFilterListViewModelProvider;

  private Provider<StoreListItemsViewModel> storeListItemsViewModelProvider;

  private Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  private Provider<UiTestPreferences> provideUiTestPreferencesProvider;

  /**
   * Supplies a Callable rather than a number, so a consumer holds a way to read a Long when it
   * needs one instead of a value fixed at wiring time. SessionManager, OnboardingController and
   * the main activity state machine take it.
   */
  private Provider<Callable<Long>> providesSystemTimeProvider;

  /**
   * Unscoped Callable<UUID> source. ApiInterceptorProvider and the extension manager in the first
   * stage receive it as a provider.
   */
  private Provider<Callable<UUID>> providesUUIDProvider;

  private Provider<ProductParser> productParserProvider;

  private Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  /**
   * Scoped font scale derived from the context and store configuration. It is shared by the main
   * activity, account, product list, price, store and configuration views that read it.
   */
  private Provider<SystemFontScale> systemFontScaleProvider;

  /**
   * The three stages run in a fixed order because each later stage reads fields the earlier ones
   * set. For example, the second stage uses the cart coordinator factory and the third uses the
   * state machine and brand story repository. A provider captured while its field is still null
   * would only fail when its consumer first calls get().
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * The constructor is private, so this is the only way to obtain the component; build() on the
   * returned Builder checks that the module was supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

    /**
     * Creates the providers of the application's object graph from the builder's module.
     */
    private void initialize(final DaggerApplicationComponent.Builder builder) {
        // ThemingEngine and DataCore have no inputs, so they come first. DoubleCheck makes each a
        // single instance for the component. DataCore is then shared by the catalog menu, the
        // repositories, the parsers, CacheController and the content pages controller.
        this.themingEngineProvider = DoubleCheck.provider(ThemingEngine_Factory.create());
        this.dataCoreProvider = DoubleCheck.provider(DataCore_Factory.create());
        // Unscoped: each get() calls provideMainThreadScheduler on the module again. Whether
        // callers see one Scheduler object is therefore decided by the module, not by this
        // component.
        this.provideMainThreadSchedulerProvider = ApplicationModule_ProvideMainThreadSchedulerFactory.create(builder.applicationModule);
        // CatalogMenuController takes DataCore and the scheduler provider, both assigned just
        // above. The application object, the live catalog browse spec factory, the catalog bundle,
        // CacheController and the category tree view model all read this one instance.
        this.catalogMenuControllerProvider = DoubleCheck.provider(CatalogMenuController_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider));
        // Store configuration and theme are scoped and need nothing from this component. Many
        // later providers take one or both, so these two are wired before anything that reads
        // them.
        this.provideStoreConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreConfigurationFactory.create(builder.applicationModule));
        this.provideStoreThemeProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreThemeFactory.create(builder.applicationModule));
        // Resources are derived from the theme, so the theme provider must already be assigned.
        // The first providesResourcesProvider.get() triggers one provideStoreThemeProvider.get().
        // After that, get() on either provider returns the cached objects without calling the
        // module again.
        this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(builder.applicationModule, this.provideStoreThemeProvider));
        // Developer preferences read configuration and resources. They then feed the HTTP client,
        // GlobalScope, the storefront controller, AppStatusController, the state machine and
        // MainActivityViewModel.
        this.provideDeveloperPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeveloperPreferencesFactory.create(builder.applicationModule, this.provideStoreConfigurationProvider, this.providesResourcesProvider));
        this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule));
        // UiTestPreferences is built from the scoped Preferences, so it sees the same Preferences
        // object as the other readers of providePreferencesProvider.
        this.provideUiTestPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUiTestPreferencesFactory.create(builder.applicationModule, this.providePreferencesProvider));
        // Unscoped, so each get() asks the module again for a Callable<UUID>.
        // ApiInterceptorProvider and the extension manager wired later in this stage take it.
        this.providesUUIDProvider = ApplicationModule_ProvidesUUIDFactory.create(builder.applicationModule);
        // Scoped and built before the HTTP client, which takes it as its last input. It also reads
        // the shared Preferences.
        this.apiInterceptorProviderProvider = DoubleCheck.provider(ApiInterceptorProvider_Factory.create(this.providePreferencesProvider, this.providesUUIDProvider));
        // The single shared OkHttpClient is assembled from developer and UI-test preferences,
        // store configuration, resources and the ApiInterceptorProvider instance. All HTTP users
        // below get this one client, either directly or through GlobalScope and RxOkHttpWrapper.
        this.provideHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, this.provideDeveloperPreferencesProvider, this.provideUiTestPreferencesProvider, this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.apiInterceptorProviderProvider));
        // ApiUrlBuilder reads the store configuration, and ApiResources combines it with
        // Endpoints. Both are scoped. GlobalScope and both scope factories share the one
        // ApiResources. ExternalWebCheckoutStrategy takes Endpoints and ApiUrlBuilder directly.
        this.apiUrlBuilderProvider = DoubleCheck.provider(ApiUrlBuilder_Factory.create(this.provideStoreConfigurationProvider));
        this.endpointsProvider = DoubleCheck.provider(Endpoints_Factory.create());
        this.apiResourcesProvider = DoubleCheck.provider(ApiResources_Factory.create(this.apiUrlBuilderProvider, this.endpointsProvider));
        // Unscoped: each get() calls the module's provideCrashReporter. Repositories, controllers
        // and factories take this provider, while inject helpers often call the module directly
        // with a null check.
        this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(builder.applicationModule);
        // Scoped performance tracker. It is shared by GlobalScope, both scope factories, the
        // product, category and product selection repositories, and the product views.
        this.providePerformanceTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvidePerformanceTrackerFactory.create(builder.applicationModule));
        // GlobalScope takes the shared client, ApiResources, configuration, developer preferences,
        // crash reporter and performance tracker. The storefront controller and ApiService both
        // receive this same GlobalScope object.
        this.globalScopeProvider = DoubleCheck.provider(GlobalScope_Factory.create(this.provideHttpClientProvider, this.apiResourcesProvider, this.provideStoreConfigurationProvider, this.provideDeveloperPreferencesProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider));
        // Scoped controller with seven inputs. The account manager, analytics, app status,
        // navigation manager and a long list of view model factories and views read it. The
        // storefront scope factory needs it, so it is wired first.
        this.storefrontApiControllerProvider = DoubleCheck.provider(StorefrontApiController_Factory.create(this.globalScopeProvider, this.providesResourcesProvider, this.provideMainThreadSchedulerProvider, this.provideDeveloperPreferencesProvider, this.provideUiTestPreferencesProvider, this.provideCrashReporterProvider, this.providePreferencesProvider));
        // Unscoped: each get() made on it yields a new StorefrontScope.Factory built from five
        // inputs.
        this.factoryProvider = StorefrontScope_Factory_Factory.create(this.apiResourcesProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider);
        // The Room database takes Preferences and is scoped. The account store, the cart item and
        // operation factories, the cart coordinator factory, the checkout initiator and the user
        // product list repository all receive the one Database.
        this.providesRoomProvider = DoubleCheck.provider(ApplicationModule_ProvidesRoomFactory.create(builder.applicationModule, this.providePreferencesProvider));
        this.provideSecurePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSecurePreferencesFactory.create(builder.applicationModule));
        // AccountStore needs both the database and secure preferences, so both are wired just
        // before it. The account manager and visitor manager share this one store.
        this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create(this.providesRoomProvider, this.provideSecurePreferencesProvider));
        this.provideSystemUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideSystemUtilProviderFactory.create(builder.applicationModule));
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
        // The profile image manager is scoped and takes the application context. It later reaches
        // AccountManager, MainActivityViewModel and the avatar view model factory.
        this.provideProfileImageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideProfileImageManagerFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // AccountManager takes eleven inputs, including StorefrontScope.Factory. That is why the
        // storefront scope factory is wired before it, while the session scope factory, which
        // needs AccountManager, comes after.
        this.accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(this.accountStoreProvider, this.globalScopeProvider, this.factoryProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideMainThreadSchedulerProvider, this.provideSecurePreferencesProvider, this.provideSystemUtilProvider, this.provideCrashReporterProvider, this.providePreferencesProvider, this.provideProfileImageManagerProvider));
        // Unscoped like the storefront scope factory, but its first input is the AccountManager
        // provider and it has no storefront controller input.
        this.factoryProvider2 = SessionScope_Factory_Factory.create(this.accountManagerProvider, this.apiResourcesProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider);
        // ApiService joins three inputs: GlobalScope as a shared instance and the two scope
        // factories as providers. Repositories, controllers and several view model factories below
        // all go through this one ApiService.
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(this.globalScopeProvider, this.factoryProvider, this.factoryProvider2));
        // The module is stored in a field here, after several factories have already captured
        // builder.applicationModule directly. The inject helpers read this field, and
        // Builder.build rejects a null module, so it is set for every helper call.
        this.applicationModule = builder.applicationModule;
        // Unscoped, so the navigation manager gets a provider that builds a new LookbookRepository
        // for each get(). Several inject helpers also construct a LookbookRepository directly from
        // the same four inputs.
        this.lookbookRepositoryProvider = LookbookRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider);
        // Scoped navigation manager shared by the application object, the bottom tab provider, the
        // favorites view model factory and the accounts main view model.
        this.topLevelNavigationManagerProvider = DoubleCheck.provider(TopLevelNavigationManager_Factory.create(this.storefrontApiControllerProvider, this.lookbookRepositoryProvider, this.provideStoreConfigurationProvider));
        // Takes the store configuration and, in this class, is injected only into the application
        // object.
        this.provideScreenTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenTrackerFactory.create(builder.applicationModule, this.provideStoreConfigurationProvider));
        // Unscoped, but each wrapper it builds uses the one shared OkHttpClient.
        // AppStatusController is its only consumer in this class.
        this.rxOkHttpWrapperProvider = RxOkHttpWrapper_Factory.create(this.provideHttpClientProvider);
        // Unscoped computation scheduler. The store hub fragment's customer card view model calls
        // the module method directly instead of using this field.
        this.provideComputationSchedulerProvider = ApplicationModule_ProvideComputationSchedulerFactory.create(builder.applicationModule);
        // AppStatusController takes eight inputs, including the AccountManager and storefront
        // controller assigned above. The content pages controller and the state machine share this
        // one instance.
        this.appStatusControllerProvider = DoubleCheck.provider(AppStatusController_Factory.create(this.rxOkHttpWrapperProvider, this.provideStoreConfigurationProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.provideApplicationContextProvider, this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideDeveloperPreferencesProvider));
        // The deep link controller needs only ApiService and is scoped; the state machine is its
        // only consumer here.
        this.deeplinkApiControllerProvider = DoubleCheck.provider(DeeplinkApiController_Factory.create(this.apiServiceProvider));
        // ProductParser is unscoped. The product, related products, product selection and remote
        // wish list repositories each receive this provider, so they need not share a parser.
        this.productParserProvider = ProductParser_Factory.create(this.providesResourcesProvider, this.provideCrashReporterProvider);
        // Scoped ProductRepository with eight inputs, the AccountManager last. The configurator
        // factory, cart item factory, wish list layers, order detail bundle, store availability
        // bundle and gallery view model all share it.
        this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, this.productParserProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider, this.provideCrashReporterProvider, this.accountManagerProvider));
        // LastSelectedSizeStorage is unscoped. The configurator factory, the configuration option
        // and page factories and the product detail item factory each receive this provider.
        // CartFragment instead constructs one directly from the same four inputs.
        this.lastSelectedSizeStorageProvider = LastSelectedSizeStorage_Factory.create(this.providePreferencesProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider);
        // Scoped configurator factory. It receives the size storage as a provider, so when storage
        // objects get built is up to the configurator factory.
        this.productConfiguratorFactoryProvider = DoubleCheck.provider(ProductConfiguratorFactory_Factory.create(this.productRepositoryProvider, this.provideStoreConfigurationProvider, this.lastSelectedSizeStorageProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider));
        // Product cart items need the database, product repository, configurator factory and
        // scheduler. That is why this is wired after the configurator factory.
        this.factoryProvider3 = ProductCartItem_Factory_Factory.create(this.providesRoomProvider, this.productRepositoryProvider, this.productConfiguratorFactoryProvider, this.provideMainThreadSchedulerProvider);
        this.factoryProvider4 = VoucherCartItem_Factory_Factory.create(this.providesRoomProvider, this.provideMainThreadSchedulerProvider);
        // The cart server operation factory talks through ApiService and the database. With the
        // two item factories above it completes the inputs the cart coordinator factory expects.
        this.factoryProvider5 = CartServerOperation_Factory_Factory.create(this.apiServiceProvider, this.providesRoomProvider, this.provideMainThreadSchedulerProvider);
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        // Scoped ExtensionProvider. Every ExtensionManager in this class is built from it, and
        // several views and view model factories also receive it directly.
        this.provideExtensionProvider = DoubleCheck.provider(ApplicationModule_ProvideExtensionProviderFactory.create(builder.applicationModule));
        // The first of the eight ExtensionManager factories. This one, typed for analytics
        // extensions, goes into Analytics.
        this.extensionManagerProvider = ExtensionManager_Factory.create(this.provideExtensionProvider);
        // Scoped VisitorManager built from the account manager, account store, ApiService and
        // scheduler. It is shared by Analytics, MainActivityViewModel, the home wall and personal
        // recommendations.
        this.visitorManagerProvider = DoubleCheck.provider(VisitorManager_Factory.create(this.accountManagerProvider, this.accountStoreProvider, this.apiServiceProvider, this.provideMainThreadSchedulerProvider));
        // Package version name, package name, version code and system time are unscoped module
        // providers; each get() calls the module again.
        this.providesPackageVersionNameProvider = ApplicationModule_ProvidesPackageVersionNameFactory.create(builder.applicationModule);
        this.providesPackageNameProvider = ApplicationModule_ProvidesPackageNameFactory.create(builder.applicationModule);
        this.providesPackageVersionCodeProvider = ApplicationModule_ProvidesPackageVersionCodeFactory.create(builder.applicationModule);
        this.providesSystemTimeProvider = ApplicationModule_ProvidesSystemTimeFactory.create(builder.applicationModule);
        // SessionManager reads Preferences and the time Callable and is scoped. The
        // AnalyticsService bundle, the native checkout initiator factory and the web checkout
        // initiator factory therefore share one session manager.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(this.providePreferencesProvider, this.providesSystemTimeProvider));
        // Scoped app instance id manager built from Preferences; only the AnalyticsService bundle
        // takes it here.
        this.appInstanceIdManagerProvider = DoubleCheck.provider(AppInstanceIdManager_Factory.create(this.providePreferencesProvider));
        // ApplicationType needs the Application and the crash reporter. It feeds the analytics
        // bundle, the account creation bundle and the account creation fragment.
        this.applicationTypeProvider = DoubleCheck.provider(ApplicationType_Factory.create(this.provideApplicationProvider, this.provideCrashReporterProvider));
        // Eleven inputs: context, scheduler, configuration, ApiService, Preferences, the three
        // package strings, session manager, app instance id manager and application type. All must
        // be assigned before this line.
        this.dependenciesProvider = AnalyticsService_Dependencies_Factory.create(this.provideApplicationContextProvider, this.provideMainThreadSchedulerProvider, this.provideStoreConfigurationProvider, this.apiServiceProvider, this.providePreferencesProvider, this.providesPackageVersionNameProvider, this.providesPackageNameProvider, this.providesPackageVersionCodeProvider, this.sessionManagerProvider, this.appInstanceIdManagerProvider, this.applicationTypeProvider);
        // The module turns an analytics debugger integration provider factory into one scoped
        // integration. AnalyticsUploader and AnalyticsService share it.
        this.provideAnalyticsDebuggerIntegrationProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsDebuggerIntegrationFactory.create(builder.applicationModule, AnalyticsDebuggerIntegrationProvider_Factory.create()));
        // Uploader and storage are built before the service because the service takes both. All
        // three are scoped and read the same unscoped bundle provider.
        this.analyticsUploaderProvider = DoubleCheck.provider(AnalyticsUploader_Factory.create(this.dependenciesProvider, this.provideAnalyticsDebuggerIntegrationProvider));
        this.analyticsStorageProvider = DoubleCheck.provider(AnalyticsStorage_Factory.create(this.dependenciesProvider));
        this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsService_Factory.create(this.dependenciesProvider, this.analyticsUploaderProvider, this.analyticsStorageProvider, this.provideAnalyticsDebuggerIntegrationProvider));
        // Unscoped, so each get() wraps the one AnalyticsService in a new MiddlewareAnalytics.
        // Several inject helpers do the same with new, passing a crash reporter fetched from the
        // module.
        this.middlewareAnalyticsProvider = MiddlewareAnalytics_Factory.create(this.analyticsServiceProvider, this.provideCrashReporterProvider);
        // Scoped ConsentManager with four inputs. Analytics, the marketing extension manager built
        // next, MainActivityViewModel and the settings screen share it.
        this.consentManagerProvider = DoubleCheck.provider(ConsentManager_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider));
        // The second ExtensionManager factory, typed for the SDK extension point, is consumed by
        // the scoped extension manager wired on the next line. That manager also reads the UUID
        // source.
        this.extensionManagerProvider2 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.emarsysExtensionManagerProvider = DoubleCheck.provider(EmarsysExtensionManager_Factory.create(this.provideApplicationProvider, this.storefrontApiControllerProvider, this.extensionManagerProvider2, this.providePreferencesProvider, this.consentManagerProvider, this.providesUUIDProvider));
        // Analytics gathers thirteen inputs, so every one of them, including the middleware
        // wrapper, consent manager and extension managers, must be wired first. It is scoped, and
        // every analytics tracker obtained from the module is derived from this one object.
        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(this.provideApplicationProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.extensionManagerProvider, this.accountManagerProvider, this.visitorManagerProvider, this.middlewareAnalyticsProvider, this.providePerformanceTrackerProvider, this.providePreferencesProvider, this.analyticsServiceProvider, this.consentManagerProvider, this.provideCrashReporterProvider, this.emarsysExtensionManagerProvider));
        // Unscoped: each get() passes the shared Analytics to the module's
        // provideAnalyticsTracker. Inject helpers that call that module method directly follow the
        // same path.
        this.provideAnalyticsTrackerProvider = ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.applicationModule, this.analyticsProvider);
        // Scoped cart coordinator factory. It needs the three cart factories, the account manager
        // and the analytics tracker, so it must come after Analytics.
        this.factoryProvider6 = DoubleCheck.provider(CartCoordinator_Factory_Factory.create(this.providesRoomProvider, this.provideMainThreadSchedulerProvider, this.factoryProvider3, this.factoryProvider4, this.factoryProvider5, this.accountManagerProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider));
        // CacheController reads DataCore, the catalog menu, the cart coordinator factory and the
        // shared HTTP client. It is scoped, and MainActivityViewModel and the state machine share
        // it.
        this.cacheControllerProvider = DoubleCheck.provider(CacheController_Factory.create(this.dataCoreProvider, this.catalogMenuControllerProvider, this.factoryProvider6, this.provideHttpClientProvider, this.provideCrashReporterProvider));
        // Unscoped deep linking service built from the context, scheduler and extension provider;
        // the state machine is its consumer here.
        this.deeplinkingServiceProvider = DeeplinkingServiceProvider_Factory.create(this.provideApplicationContextProvider, this.provideMainThreadSchedulerProvider, this.provideExtensionProvider);
        // The raw StoreRepository factory is unscoped; the module then wraps it into a scoped
        // IStoreRepository. The locator, checkout overview and store hub use the scoped one, while
        // store detail takes the raw factory.
        this.storeRepositoryProvider = StoreRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        this.provideStoreRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreRepositoryFactory.create(builder.applicationModule, this.storeRepositoryProvider));
        // The same two-step pattern for live store stock: an unscoped repository factory, then a
        // scoped interface-typed provider from the module.
        this.liveStoreStockRepositoryProvider = LiveStoreStockRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider);
        this.provideLiveStoreStockRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLiveStoreStockRepositoryFactory.create(builder.applicationModule, this.liveStoreStockRepositoryProvider));
        // Scoped location provider from the context. The location repository built next combines
        // it with the store and stock repositories.
        this.provideLocationProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationProviderFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        this.locationRepositoryProvider = LocationRepository_Factory.create(this.provideStoreRepositoryProvider, this.provideLiveStoreStockRepositoryProvider, this.provideLocationProvider);
        this.provideLocationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationRepositoryFactory.create(builder.applicationModule, this.locationRepositoryProvider));
        // The notifications controller factory takes ten inputs and is scoped. The module then
        // produces a scoped NotificationsApiController from it, which onboarding, the main
        // activity, settings, messaging and the notify-me popover share.
        this.factoryProvider7 = DoubleCheck.provider(NotificationsApiController_Factory_Factory.create(this.apiServiceProvider, this.provideMainThreadSchedulerProvider, this.storefrontApiControllerProvider, this.accountManagerProvider, this.provideApplicationContextProvider, this.providesResourcesProvider, this.providePreferencesProvider, this.provideAnalyticsTrackerProvider, this.emarsysExtensionManagerProvider, this.provideCrashReporterProvider));
        this.provideNotificationsApiControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsApiControllerFactory.create(builder.applicationModule, this.factoryProvider7));
        // Unscoped onboarding controller. The onboarding container fragment builds its own with
        // new instead of using this provider.
        this.onboardingControllerProvider = OnboardingController_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.provideNotificationsApiControllerProvider, this.providesSystemTimeProvider);
        // The state machine takes eighteen inputs. Every provider it lists, from app status and
        // cache controller to onboarding and location repository, must be assigned above this
        // line.
        this.machineProvider = MainActivityState_Machine_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.appStatusControllerProvider, this.storefrontApiControllerProvider, this.deeplinkApiControllerProvider, this.provideMainThreadSchedulerProvider, this.cacheControllerProvider, this.provideCrashReporterProvider, this.provideAnalyticsTrackerProvider, this.provideDeveloperPreferencesProvider, this.accountManagerProvider, this.providesSystemTimeProvider, this.deeplinkingServiceProvider, this.provideLocationRepositoryProvider, this.onboardingControllerProvider, this.emarsysExtensionManagerProvider);
        // Unscoped MainActivityViewModel with fifteen inputs. MainActivity receives the provider
        // itself, so it decides when the view model is built.
        this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(this.machineProvider, this.providePreferencesProvider, this.accountManagerProvider, this.visitorManagerProvider, this.provideNotificationsApiControllerProvider, this.provideAnalyticsTrackerProvider, this.provideDeveloperPreferencesProvider, this.provideCrashReporterProvider, this.provideProfileImageManagerProvider, this.storefrontApiControllerProvider, this.cacheControllerProvider, this.provideStoreConfigurationProvider, this.consentManagerProvider, this.emarsysExtensionManagerProvider, this.provideMainThreadSchedulerProvider);
        // Scoped activity provider; the ScreenOrientationManager instances built in several inject
        // helpers read it.
        this.provideActivityProvider = DoubleCheck.provider(ApplicationModule_ProvideActivityProviderFactory.create(builder.applicationModule));
        this.systemFontScaleProvider = DoubleCheck.provider(SystemFontScale_Factory.create(this.provideApplicationContextProvider, this.provideStoreConfigurationProvider));
        // Glide is scoped from the context, and ImageService wraps it together with resources,
        // configuration and the crash reporter. Both are single instances shared by gallery,
        // product, store, order, lookbook and avatar code.
        this.provideGlideProvider = DoubleCheck.provider(ApplicationModule_ProvideGlideFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(this.provideGlideProvider, this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider));
        // The gallery item factory is unscoped. The gallery view model factory receives it as a
        // provider, and the fullscreen gallery view model builds its own gallery factory from the
        // same provider.
        this.factoryProvider8 = GalleryItemViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.imageServiceProvider, this.providesResourcesProvider, this.providePerformanceTrackerProvider);
        this.factoryProvider9 = GalleryViewModel_Factory_Factory.create(this.factoryProvider8, this.storefrontApiControllerProvider);
        // Price pair and core info factories combine into the product info factory. CartFragment,
        // web checkout and the look detail fragment rebuild this same three-part composition with
        // new.
        this.factoryProvider10 = PricePairViewModel_Factory_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider11 = ProductCoreInfoViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider);
        this.factoryProvider12 = ProductInfoViewModel_Factory_Factory.create(this.factoryProvider10, this.factoryProvider11);
        // The third ExtensionManager factory and the scoped related products repository feed the
        // description stack factory together with resources and the storefront controller.
        this.extensionManagerProvider3 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.relatedProductsRepositoryProvider = DoubleCheck.provider(RelatedProductsRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.productParserProvider, this.accountManagerProvider));
        this.factoryProvider13 = ProductDescriptionStackViewModel_Factory_Factory.create(this.providesResourcesProvider, this.extensionManagerProvider3, this.storefrontApiControllerProvider, this.relatedProductsRepositoryProvider);
        this.factoryProvider14 = BuyProductConfigurationButtonViewModel_Factory_Factory.create(this.providesResourcesProvider);
        this.extensionManagerProvider4 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        // Scoped bookmarked stores manager. The key action buttons factory, store availability
        // bundle and store availability item view models share it.
        this.bookmarkedStoresManagerProvider = DoubleCheck.provider(BookmarkedStoresManager_Factory.create(this.accountManagerProvider, this.providePreferencesProvider, this.storefrontApiControllerProvider));
        this.provideIOSchedulerProvider = ApplicationModule_ProvideIOSchedulerFactory.create(builder.applicationModule);
        // The key action buttons factory takes eight inputs, including both the main-thread and IO
        // schedulers.
        this.factoryProvider15 = PDVKeyActionButtonsViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.provideExtensionProvider, this.bookmarkedStoresManagerProvider, this.apiServiceProvider, this.provideLocationRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideIOSchedulerProvider);
        // The buy view model factory takes the configuration button and key action buttons
        // factories. Both are wired just above, and the product detail item factory receives this
        // one later.
        this.factoryProvider16 = BuyProductViewModel_Factory_Factory.create(this.providesResourcesProvider, this.storefrontApiControllerProvider, this.factoryProvider14, this.extensionManagerProvider4, this.provideStoreConfigurationProvider, this.factoryProvider15);
    }

    // Wires the wish list, product detail, catalog, checkout, account, store, order and voucher providers.
    private void initialize2(final Builder builder) {
        // The three configuration factories nest. The option factory is built and stored in
        // factoryProvider17, then passed into the page factory stored in factoryProvider18, which
        // goes into the sheet factory stored in factoryProvider19. Java evaluates the innermost
        // assignment first, so all three fields are set when the statement ends. CartFragment
        // later reads factoryProvider17 on its own.
        this.factoryProvider19 = ConfigurationSheetViewModel_Factory_Factory.create(this.factoryProvider18 = ConfigurationSheetPageViewModel_Factory_Factory.create(this.factoryProvider17 = ConfigurableItemOptionViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.imageServiceProvider, this.provideStoreConfigurationProvider, this.factoryProvider10, this.storefrontApiControllerProvider, this.lastSelectedSizeStorageProvider), this.providesResourcesProvider, this.storefrontApiControllerProvider, this.lastSelectedSizeStorageProvider, this.systemFontScaleProvider), this.provideMainThreadSchedulerProvider);
        // Unscoped CSS theming factory, kept in a local so the glance item factory can take it.
        // Several inject helpers construct CssThemingSubject.Factory directly from the theme
        // instead.
        Factory cssThemingSubjectFactory = CssThemingSubject_Factory_Factory.create(this.provideStoreThemeProvider);
        this.factoryProvider20 = cssThemingSubjectFactory;
        this.factoryProvider21 = ProductDescriptionGlanceItemViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.themingEngineProvider, this.provideStoreConfigurationProvider, this.providesResourcesProvider, cssThemingSubjectFactory, this.provideExtensionProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider);
        // The wish list chain is built bottom-up: user product list, local and remote wish list
        // repositories, the combined user wish list repository, then the data controller. Each
        // step is scoped and takes the one before it, so these statements cannot be reordered.
        Provider userProductListRepository = DoubleCheck.provider(UserProductListRepository_Factory.create(this.providesRoomProvider, this.productRepositoryProvider));
        this.userProductListRepositoryProvider = userProductListRepository;
        Provider localWishListRepository = DoubleCheck.provider(LocalWishListRepository_Factory.create(userProductListRepository, this.productRepositoryProvider));
        this.localWishListRepositoryProvider = localWishListRepository;
        Provider remoteWishListRepository = DoubleCheck.provider(RemoteWishListRepository_Factory.create(this.apiServiceProvider, this.productParserProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider));
        this.remoteWishListRepositoryProvider = remoteWishListRepository;
        Provider userWishListRepository = DoubleCheck.provider(UserWishListRepository_Factory.create(localWishListRepository, remoteWishListRepository, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider));
        this.userWishListRepositoryProvider = userWishListRepository;
        this.defaultUserWishListDataControllerProvider = DoubleCheck.provider(DefaultUserWishListDataController_Factory.create(this.accountManagerProvider, userWishListRepository, this.productRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideSecurePreferencesProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider));
        // The module turns the concrete controller into an interface-typed one, scoped again. Some
        // consumers read the concrete field, such as the detail item factory, favorites and the
        // web favorites extension. Others read this interface-typed field, so the module method
        // decides what those see.
        Provider userWishListDataController = DoubleCheck.provider(ApplicationModule_ProvideUserWishListDataControllerFactory.create(builder.applicationModule, this.defaultUserWishListDataControllerProvider));
        this.provideUserWishListDataControllerProvider = userWishListDataController;
        // The product item factory takes nine inputs, the last being the interface-typed wish list
        // controller from the local just above.
        this.factoryProvider22 = ProductItemViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider, this.imageServiceProvider, this.providesResourcesProvider, this.factoryProvider12, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.provideApplicationContextProvider, this.provideAnalyticsTrackerProvider, userWishListDataController);
        // Scoped ProductSelectionRepository. It feeds the datasource factories, filtering,
        // sorting, the barcode scanner and resource preloading.
        Provider productSelectionRepository = DoubleCheck.provider(ProductSelectionRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, this.productParserProvider, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider, this.accountManagerProvider));
        this.productSelectionRepositoryProvider = productSelectionRepository;
        // The detailed datasource factory stays unscoped and is stored both in its field and in a
        // local. The product datasource factory then takes it, so the two datasource factories are
        // wired in that order.
        Factory<DetailedProductDatasourceFactory> detailedProductDatasourceFactory = DetailedProductDatasourceFactory_Factory.create(productSelectionRepository, this.productRepositoryProvider, this.provideCrashReporterProvider, this.factoryProvider6, this.userProductListRepositoryProvider, this.relatedProductsRepositoryProvider, this.provideUserWishListDataControllerProvider);
        this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactory;
        this.productDatasourceFactoryProvider = ProductDatasourceFactory_Factory.create(this.productSelectionRepositoryProvider, detailedProductDatasourceFactory, this.userProductListRepositoryProvider, this.productRepositoryProvider);
        Factory productCardItemFactory = ProductCardItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.themingEngineProvider);
        this.factoryProvider23 = productCardItemFactory;
        // The horizontal list view model provider is assigned inline inside this argument. Home
        // wall tiles, search, the bonus product popover and the product list view model injection
        // read it later, so it must be set before all of them.
        this.factoryProvider24 = CategoryRecommendationsListViewModel_Factory_Factory.create(this.horizontalProductListViewModelProvider = HorizontalProductListViewModel_Factory.create(this.factoryProvider22, productCardItemFactory, this.productDatasourceFactoryProvider, this.userProductListRepositoryProvider, this.providesResourcesProvider, this.provideAnalyticsTrackerProvider));
        // Unscoped product list view model. The description item provider factory then takes this
        // provider together with the glance item and key action buttons factories.
        this.productListFragmentViewModelProvider = ProductListFragmentViewModel_Factory.create(this.factoryProvider22, this.productDatasourceFactoryProvider, this.provideAnalyticsTrackerProvider, this.factoryProvider24);
        this.factoryProvider25 = DefaultDescriptionItemProvider_Factory_Factory.create(this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.factoryProvider21, this.productListFragmentViewModelProvider, this.factoryProvider15, this.provideAnalyticsTrackerProvider);
        // Unscoped default cart coordinator provider, stored in both a field and a local; the
        // product detail item factory consumes it.
        Factory defaultCartCoordinator = ApplicationModule_ProvideDefaultCartCoordinatorFactory.create(builder.applicationModule, this.factoryProvider6);
        this.provideDefaultCartCoordinatorProvider = defaultCartCoordinator;
        // The product detail item factory takes fifteen inputs. It is where the gallery, info,
        // description stack, buy, configurator, configuration sheet and description item factories
        // wired earlier all meet.
        this.factoryProvider26 = ProductDetailItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.factoryProvider9, this.factoryProvider12, this.factoryProvider13, this.factoryProvider16, this.productConfiguratorFactoryProvider, this.factoryProvider19, this.factoryProvider25, defaultCartCoordinator, this.userProductListRepositoryProvider, this.provideStoreThemeProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.defaultUserWishListDataControllerProvider, this.lastSelectedSizeStorageProvider);
        // Unscoped detail view model; ProductDetailFragment receives the provider, not an
        // instance.
        this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(this.providesResourcesProvider, this.factoryProvider26, this.factoryProvider12, this.detailedProductDatasourceFactoryProvider, this.provideAnalyticsTrackerProvider, this.userProductListRepositoryProvider);
        // The module turns the bottom sheet size calculator factory into one scoped
        // ContentSizeCalculator, shared by the product detail and cart fragments.
        this.provideBottomSheetSizeCalculatorProvider = DoubleCheck.provider(ApplicationModule_ProvideBottomSheetSizeCalculatorFactory.create(builder.applicationModule, BottomSheetSizeCalculator_Factory.create()));
        // The live catalog browse spec factory is unscoped; the catalog browse bundle takes it.
        // The catalog navigation request builds its own LiveCatalogBrowseSpec.Factory with new.
        Factory catalogBrowseSpecFactory = LiveCatalogBrowseSpec_Factory_Factory.create(this.catalogMenuControllerProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider27 = catalogBrowseSpecFactory;
        this.dependenciesProvider3 = CatalogBrowseViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.catalogMenuControllerProvider, this.provideAnalyticsTrackerProvider, catalogBrowseSpecFactory, this.provideStoreThemeProvider, this.provideStoreConfigurationProvider);
        // Filterable list, sorting-and-filter and onboarding loyalty view models are unscoped and
        // go to their fragments as providers.
        this.filterableProductListViewModelProvider = FilterableProductListViewModel_Factory.create(this.productSelectionRepositoryProvider, this.providesResourcesProvider, this.provideMainThreadSchedulerProvider);
        this.sortingAndFilterListViewModelProvider = SortingAndFilterListViewModel_Factory.create(this.providesResourcesProvider, this.themingEngineProvider, this.provideStoreConfigurationProvider, this.productSelectionRepositoryProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider, this.systemFontScaleProvider);
        this.onboardingLoyaltyViewModelProvider = OnboardingLoyaltyViewModel_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.provideAnalyticsTrackerProvider);
        // Scoped ApplicationState from the module.
        this.provideApplicationStateProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationStateFactory.create(builder.applicationModule));
        // Scoped content pages controller. The content pages list view model provider takes it
        // here, and the table-of-contents fragment reads it again to build a list view model with
        // new.
        Provider<ContentPagesApiController> contentPagesApiController = DoubleCheck.provider(ContentPagesApiController_Factory.create(this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.dataCoreProvider, this.appStatusControllerProvider));
        this.contentPagesApiControllerProvider = contentPagesApiController;
        this.contentPagesListViewModelProvider = ContentPagesListViewModel_Factory.create(contentPagesApiController, this.accountManagerProvider, this.providesResourcesProvider);
        // Scoped countries controller. Accounts, native checkout, account edit, order detail and
        // pick-up point items share it.
        this.countriesApiControllerProvider = DoubleCheck.provider(CountriesApiController_Factory.create(this.apiServiceProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider));
        this.factoryProvider31 = AvatarViewModel_Factory_Factory.create(this.imageServiceProvider, this.provideProfileImageManagerProvider);
        // FileManager is scoped and goes into the branded media manager, which the accounts main
        // and fullscreen overlay view models share.
        Provider fileManager = DoubleCheck.provider(FileManager_Factory.create(this.provideApplicationContextProvider));
        this.fileManagerProvider = fileManager;
        this.brandedMediaManagerProvider = DoubleCheck.provider(BrandedMediaManager_Factory.create(this.apiServiceProvider, this.providePreferencesProvider, this.imageServiceProvider, fileManager, this.provideMainThreadSchedulerProvider));
        // The accounts main view model takes fourteen inputs. The content pages list view model
        // arrives as a provider rather than as an instance.
        this.accountsMainViewModelProvider = AccountsMainViewModel_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.contentPagesListViewModelProvider, this.provideStoreConfigurationProvider, this.provideStoreThemeProvider, this.countriesApiControllerProvider, this.provideAnalyticsTrackerProvider, this.factoryProvider31, this.topLevelNavigationManagerProvider, this.brandedMediaManagerProvider, this.systemFontScaleProvider);
        this.provideAnalyticsDebuggerSettingsEntryProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsDebuggerSettingsEntryFactory.create(builder.applicationModule, AnalyticsDebuggerSettingsEntryProvider_Factory.create()));
        // The bottom tab provider is scoped and feeds the scoped content view model factory. Every
        // ContentFragment therefore receives the same factory object.
        Provider bottomTabProvider = DoubleCheck.provider(ApplicationModule_ProvideBottomTabProviderFactory.create(builder.applicationModule, this.providesResourcesProvider, this.accountManagerProvider, this.provideStoreConfigurationProvider, this.topLevelNavigationManagerProvider));
        this.provideBottomTabProvider = bottomTabProvider;
        this.factoryProvider37 = DoubleCheck.provider(ContentViewModel_Factory_Factory.create(this.providesResourcesProvider, bottomTabProvider));
        // The product cart item view model factory feeds the unscoped native checkout initiator
        // factory. The module turns that into an interface-typed factory inline, and the scoped
        // session controller receives it as its first input.
        Factory productCartItemFactory = ProductCartItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.factoryProvider12, this.imageServiceProvider);
        this.factoryProvider33 = productCartItemFactory;
        Factory nativeCheckoutInitiatorFactory = NativeCheckoutInitiator_Factory_Factory.create(this.providesRoomProvider, this.apiServiceProvider, this.provideMainThreadSchedulerProvider, this.accountManagerProvider, this.countriesApiControllerProvider, this.analyticsProvider, productCartItemFactory, this.sessionManagerProvider);
        this.factoryProvider38 = nativeCheckoutInitiatorFactory;
        this.nativeCheckoutSessionControllerProvider = DoubleCheck.provider(NativeCheckoutSessionController_Factory.create(this.provideNativeCheckoutInitiatorFactoryProvider = ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory.create(builder.applicationModule, nativeCheckoutInitiatorFactory), this.factoryProvider6, this.accountManagerProvider));
        // Scoped native checkout analytics derived from Analytics; the checkout bundles share it.
        Provider nativeCheckoutAnalytics = DoubleCheck.provider(ApplicationModule_ProvideNativeCheckoutAnalyticsFactory.create(builder.applicationModule, this.analyticsProvider));
        this.provideNativeCheckoutAnalyticsProvider = nativeCheckoutAnalytics;
        // The container bundle takes eight inputs, including the session controller and cart
        // coordinator factory wired above.
        this.dependenciesProvider5 = CheckoutContainerViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, this.factoryProvider6, nativeCheckoutAnalytics, this.storefrontApiControllerProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider);
        // The address form ExtensionManager is stored and passed to the addresses bundle. The
        // overview bundle reads it again through the field.
        Factory<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressFormExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider5 = addressFormExtensionManager;
        this.dependenciesProvider6 = CheckoutAddressesViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideNativeCheckoutAnalyticsProvider, addressFormExtensionManager);
        this.dependenciesProvider8 = CheckoutCouponsViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideMainThreadSchedulerProvider, this.nativeCheckoutSessionControllerProvider, this.provideNativeCheckoutAnalyticsProvider, this.storefrontApiControllerProvider);
        // Unscoped completion preferences over the shared secure preferences. The web checkout and
        // completion fragments construct their own with new.
        this.checkoutCompletionPreferencesProvider = CheckoutCompletionPreferences_Factory.create(this.provideSecurePreferencesProvider);
        Factory<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoMethodExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider6 = ssoMethodExtensionManager;
        // The overview bundle takes sixteen inputs and reads both the coupons bundle and the
        // address form manager through their fields. The coupon and address wiring therefore has
        // to precede it.
        this.dependenciesProvider9 = CheckoutOverviewViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideNativeCheckoutAnalyticsProvider, this.provideStoreConfigurationProvider, this.apiServiceProvider, this.imageServiceProvider, this.dependenciesProvider8, this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.checkoutCompletionPreferencesProvider, this.extensionManagerProvider5, this.accountManagerProvider, this.provideStoreRepositoryProvider, this.providesRoomProvider, this.storefrontApiControllerProvider, ssoMethodExtensionManager);
        this.dependenciesProvider10 = CheckoutSelectMethodViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.provideNativeCheckoutAnalyticsProvider);
        // Unscoped strategy. WebCheckoutInitiator.Factory receives this provider rather than an
        // instance.
        this.externalWebCheckoutStrategyProvider = ExternalWebCheckoutStrategy_Factory.create(this.apiServiceProvider, this.endpointsProvider, this.apiUrlBuilderProvider, this.providesResourcesProvider, this.analyticsProvider, this.provideCrashReporterProvider);
        this.inAppReviewManagerProvider = DoubleCheck.provider(InAppReviewManager_Factory.create(this.provideApplicationContextProvider));
        this.homeWallRepositoryProvider = HomeWallRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.accountManagerProvider);
        // The home wall tile factory takes ten inputs and reads the horizontal list provider
        // assigned inline earlier in this stage.
        this.factoryProvider45 = HomeWallTileViewModel_Factory_Factory.create(this.imageServiceProvider, this.providePreferencesProvider, this.provideApplicationContextProvider, this.storefrontApiControllerProvider, this.providesResourcesProvider, this.horizontalProductListViewModelProvider, this.visitorManagerProvider, this.themingEngineProvider, this.accountManagerProvider, this.factoryProvider31);
        this.provideVideoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoCacheFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // Unscoped category parser feeding the unscoped category repository. The application
        // object and ShopContainerFragment instead construct their CategoryRepository directly
        // with a new CategoriesParser.
        Factory<CategoriesParser> categoriesParser = CategoriesParser_Factory.create(this.dataCoreProvider);
        this.categoriesParserProvider = categoriesParser;
        this.categoryRepositoryProvider = CategoryRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, categoriesParser, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider);
        this.brandStoryRepositoryProvider = BrandStoryRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        // The resource preloading manager is scoped and takes six repository and datasource
        // inputs. The home wall view model and the brand story bundle share it.
        this.linkedResourcePreloadingManagerProvider = DoubleCheck.provider(LinkedResourcePreloadingManager_Factory.create(this.categoryRepositoryProvider, this.lookbookRepositoryProvider, this.productSelectionRepositoryProvider, this.productRepositoryProvider, this.detailedProductDatasourceFactoryProvider, this.brandStoryRepositoryProvider));
        // The home wall view model takes eleven inputs, the video cache and preloading manager
        // among them.
        this.homeWallViewModelProvider = HomeWallViewModel_Factory.create(this.homeWallRepositoryProvider, this.factoryProvider45, this.provideVideoCacheProvider, this.provideAnalyticsTrackerProvider, this.providesResourcesProvider, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.linkedResourcePreloadingManagerProvider, this.visitorManagerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider);
        // The search bar factory is kept in a local for the search view model, which also reads
        // the category tree and horizontal list providers.
        Factory searchBarFactory = SearchBarViewModel_Factory_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider52 = searchBarFactory;
        this.categoryNavigationTreeViewModelProvider = CategoryNavigationTreeViewModel_Factory.create(this.catalogMenuControllerProvider, this.provideAnalyticsTrackerProvider, this.providesResourcesProvider);
        this.searchViewModelProvider = SearchViewModel_Factory.create(this.providesResourcesProvider, searchBarFactory, this.provideAnalyticsTrackerProvider, this.categoryNavigationTreeViewModelProvider, this.horizontalProductListViewModelProvider, this.userProductListRepositoryProvider);
        // The overlay view model takes eight inputs, the package name provider among them.
        this.fullscreenOverlayViewModelProvider = FullscreenOverlayViewModel_Factory.create(this.providesResourcesProvider, this.providesPackageNameProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.accountManagerProvider, this.provideCrashReporterProvider, this.provideStoreThemeProvider, this.brandedMediaManagerProvider);
        // Scoped CameraWrapper; only the barcode scanner view model reads it.
        Provider<CameraWrapper> cameraWrapper = DoubleCheck.provider(CameraWrapper_Factory.create());
        this.cameraWrapperProvider = cameraWrapper;
        this.barcodeScannerViewModelProvider = BarcodeScannerViewModel_Factory.create(this.productSelectionRepositoryProvider, this.provideCrashReporterProvider, this.providesResourcesProvider, this.provideApplicationContextProvider, this.providesPackageNameProvider, this.provideMainThreadSchedulerProvider, cameraWrapper, this.storefrontApiControllerProvider);
        // Account creation form extension point, the tenth ExtensionManager field and the
        // social-login bundle. That bundle reads the SSO ExtensionManager stored earlier in this
        // stage, and the creation bundle wired next takes all three.
        this.accountCreationFormExtensionPointProvider = AccountCreationFormExtensionPoint_Factory.create(this.providesResourcesProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider);
        this.extensionManagerProvider10 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        Factory<SocialLoginViewModel.Dependencies> socialLoginDependencies = SocialLoginViewModel_Dependencies_Factory.create(this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.extensionManagerProvider6);
        this.dependenciesProvider12 = socialLoginDependencies;
        this.dependenciesProvider13 = AccountCreationViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideStoreConfigurationProvider, this.provideAnalyticsTrackerProvider, this.accountCreationFormExtensionPointProvider, this.extensionManagerProvider10, socialLoginDependencies, this.provideCrashReporterProvider, this.applicationTypeProvider, this.systemFontScaleProvider);
        // The login bundle reads the social-login bundle through its field.
        this.dependenciesProvider14 = AccountLoginViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideAnalyticsTrackerProvider, this.dependenciesProvider12, this.provideMainThreadSchedulerProvider, this.systemFontScaleProvider);
        this.dependenciesProvider15 = AccountPasswordRecoveryViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider);
        this.dependenciesProvider16 = AccountActivationViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider);
        // The account edit extension point and its ExtensionManager feed the edit bundle, which
        // also reads the countries and storefront controllers.
        this.accountEditFormExtensionPointProvider = AccountEditFormExtensionPoint_Factory.create(this.providesResourcesProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider);
        Factory<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> accountEditExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider11 = accountEditExtensionManager;
        this.dependenciesProvider17 = AccountEditViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.countriesApiControllerProvider, this.storefrontApiControllerProvider, this.accountEditFormExtensionPointProvider, accountEditExtensionManager, this.provideAnalyticsTrackerProvider);
        this.accountWebComponentViewModelProvider = AccountWebComponentViewModel_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider);
        // The pick-up points bundle needs only the session controller and the scheduler.
        this.dependenciesProvider18 = PickUpPointsViewModel_Dependencies_Factory.create(this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider);
        // The store search bundle is stored and reused by both the locator and store availability
        // bundles.
        Factory<StoreSearchViewModel.Dependencies> storeSearchDependencies = StoreSearchViewModel_Dependencies_Factory.create(this.providesResourcesProvider);
        this.dependenciesProvider19 = storeSearchDependencies;
        this.dependenciesProvider20 = StoreLocatorViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, storeSearchDependencies, this.provideStoreRepositoryProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.providePreferencesProvider, this.providesResourcesProvider, this.provideStoreThemeProvider, this.provideCrashReporterProvider, this.provideLocationProvider);
        // Store detail takes the raw, unscoped StoreRepository factory, while the locator above
        // takes the scoped interface-typed one. Each get() on this bundle can therefore involve a
        // new StoreRepository.
        this.dependenciesProvider21 = StoreDetailViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.storeRepositoryProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.providesResourcesProvider, this.provideStoreThemeProvider, this.themingEngineProvider, this.provideCrashReporterProvider);
        // Scoped OrderRepository. The overview bundle gets it through a local and the detail
        // bundle through the field; both refer to the same provider.
        Provider orderRepository = DoubleCheck.provider(OrderRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider));
        this.orderRepositoryProvider = orderRepository;
        this.dependenciesProvider22 = OrderHistoryOverviewViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideApplicationContextProvider, orderRepository, this.imageServiceProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideMainThreadSchedulerProvider);
        this.dependenciesProvider23 = OrderHistoryDetailViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.orderRepositoryProvider, this.productRepositoryProvider, this.imageServiceProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.countriesApiControllerProvider, this.provideMainThreadSchedulerProvider);
        // The lookbook video product item factory feeds the drawer factory, which also takes the
        // product datasource factory.
        Factory lookbookVideoProductItemFactory = LookbookVideoProductItemViewModel_Factory_Factory.create(this.imageServiceProvider, this.providesResourcesProvider, this.provideApplicationContextProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.factoryProvider12, this.provideUserWishListDataControllerProvider);
        this.factoryProvider54 = lookbookVideoProductItemFactory;
        this.factoryProvider55 = LookbookVideoProductDrawerViewModel_Factory_Factory.create(lookbookVideoProductItemFactory, this.productDatasourceFactoryProvider);
        // The first-commit factory builds the dependencies (its Factory is a Dependencies).
        this.dependenciesProvider24 = (Provider) LookbookVideoViewModel_Factory_Factory.create(this.lookbookRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideComputationSchedulerProvider, this.provideVideoCacheProvider, this.provideApplicationContextProvider, this.factoryProvider55);
        // The vouchers datasource is assigned inline and feeds the unscoped voucher repository.
        // The module then turns that into a scoped interface-typed repository.
        Factory voucherRepository = HSVoucherRepository_Factory.create(this.vouchersDatasourceProvider = VouchersDatasource_Factory.create(this.apiServiceProvider, this.provideSystemUtilProvider));
        this.hSVoucherRepositoryProvider = voucherRepository;
        this.provideVoucherRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVoucherRepositoryFactory.create(builder.applicationModule, voucherRepository));
        // The module wraps the scoped OrderRepository into a scoped IOrderRepository. The store
        // hub bundle, which takes nine inputs, reads this wrapper.
        Provider providedOrderRepository = DoubleCheck.provider(ApplicationModule_ProvideOrderRepositoryFactory.create(builder.applicationModule, this.orderRepositoryProvider));
        this.provideOrderRepositoryProvider = providedOrderRepository;
        this.dependenciesProvider25 = StoreHubViewModel_Dependencies_Factory.create(this.accountManagerProvider, this.provideVoucherRepositoryProvider, providedOrderRepository, this.provideStoreRepositoryProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideComputationSchedulerProvider);
        // The QR code bundle needs only the image service, crash reporter and scheduler.
        this.dependenciesProvider26 = StoreHubQrCodeViewModel_Dependencies_Factory.create(this.imageServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        // The store list items view model factory feeds the store availability bundle, which takes
        // fifteen inputs, the store search bundle among them.
        Factory storeListItemsFactory = StoreListItemsViewModel_Factory.create(this.providesResourcesProvider);
        this.storeListItemsViewModelProvider = storeListItemsFactory;
        this.dependenciesProvider27 = StoreAvailabilityViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, storeListItemsFactory, this.productRepositoryProvider, this.productConfiguratorFactoryProvider, this.factoryProvider19, this.provideLiveStoreStockRepositoryProvider, this.factoryProvider6, this.storefrontApiControllerProvider, this.dependenciesProvider19, this.providePreferencesProvider, this.accountManagerProvider, this.factoryProvider14, this.bookmarkedStoresManagerProvider);
        this.dependenciesProvider28 = OnboardingAccountViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.providePreferencesProvider, this.provideAnalyticsTrackerProvider);
        // Unscoped ExoPlayer manager over the context and video cache; the third stage hands it to
        // the brand story bundle.
        this.defaultExoPlayerManagerProvider = DefaultExoPlayerManager_Factory.create(this.provideApplicationContextProvider, this.provideVideoCacheProvider);
    }

    /**
     * The third stage reads fields from both earlier stages, such as the brand story repository,
     * the ExoPlayer manager and the state machine, so it must run last.
     */
    private void initialize3(final Builder builder) {
        // The brand story bundle takes eight inputs. BrandStoryFragment receives this provider,
        // while its own player manager comes from a separate module call.
        this.dependenciesProvider29 = BrandStoryFragmentViewModel_Dependencies_Factory.create(brandStoryRepositoryProvider, providesResourcesProvider, storefrontApiControllerProvider, provideStoreThemeProvider, linkedResourcePreloadingManagerProvider, provideAnalyticsTrackerProvider, defaultExoPlayerManagerProvider, provideMainThreadSchedulerProvider);
        this.dependenciesProvider30 = OnboardingPushNotificationsViewModel_Dependencies_Factory.create(providesResourcesProvider, provideApplicationContextProvider, providePreferencesProvider, provideAnalyticsTrackerProvider, provideNotificationsApiControllerProvider, provideStoreConfigurationProvider, provideMainThreadSchedulerProvider);
        // The favorites web extension is scoped, and its bundle provider is assigned inline inside
        // the call. It reads the concrete wish list controller, the product repository and the
        // scheduler.
        this.favoritesAdvancedExtensionProvider = DoubleCheck.provider(FavoritesAdvancedExtension_Factory.create(dependenciesProvider31 = FavoritesAdvancedExtension_Dependencies_Factory.create(productRepositoryProvider, defaultUserWishListDataControllerProvider, provideMainThreadSchedulerProvider)));
        // The local storage web extension is scoped, and its bundle, assigned inline, reads
        // Preferences and the account manager.
        this.localStorageAdvancedExtensionProvider = DoubleCheck.provider(LocalStorageAdvancedExtension_Factory.create(dependenciesProvider32 = LocalStorageAdvancedExtension_Dependencies_Factory.create(providePreferencesProvider, accountManagerProvider)));
        this.dependenciesProvider33 = MembershipUSPViewModel_Dependencies_Factory.create(providesResourcesProvider, provideAnalyticsTrackerProvider);
        // Unscoped AndroidResources from the context and theme; the membership success bundle
        // takes it instead of the shared Resources.
        this.androidResourcesProvider = AndroidResources_Factory.create(provideApplicationContextProvider, provideStoreThemeProvider);
        // Unscoped customer card view model provider. The membership success bundle takes it after
        // a cast to Factory, while StoreHubFragment constructs its own customer card view model.
        this.customerCardViewModelProvider = CustomerCardViewModel_Factory.create(providesResourcesProvider, provideStoreThemeProvider, provideCrashReporterProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider);
        this.dependenciesProvider34 = MembershipSuccessViewModel_Dependencies_Factory.create(provideApplicationContextProvider, androidResourcesProvider, provideStoreConfigurationProvider, (Factory<CustomerCardViewModel>)customerCardViewModelProvider, accountManagerProvider, provideAnalyticsTrackerProvider, provideMainThreadSchedulerProvider);
        // The membership instant-app activity bundle reads the state machine provider from the
        // first stage.
        this.dependenciesProvider35 = MembershipInstantAppActivityViewModel_Dependencies_Factory.create(machineProvider, provideStoreThemeProvider, accountManagerProvider, visitorManagerProvider, provideAnalyticsTrackerProvider, provideMainThreadSchedulerProvider);
    }

    /**
     * Each public inject overload forwards to a private helper of the same shape. The helper's
     * return value is unused here, so callers see only the side effects on the instance they
     * passed in.
     */
    @Override
    public void inject(final AccountCreationFragment accountCreationFragment) {
        injectAccountCreationFragment(accountCreationFragment);
    }

    @Override
    public void inject(final AccountLoginFragment accountLoginFragment) {
        injectAccountLoginFragment(accountLoginFragment);
    }

    @Override
    public void inject(final AccountPasswordRecoveryFragment accountPasswordRecoveryFragment) {
        injectAccountPasswordRecoveryFragment(accountPasswordRecoveryFragment);
    }

    @Override
    public void inject(final AccountActivationFragment accountActivationFragment) {
        injectAccountActivationFragment(accountActivationFragment);
    }

    @Override
    public void inject(final AccountEditFragment accountEditFragment) {
        injectAccountEditFragment(accountEditFragment);
    }

    @Override
    public void inject(final AccountWebComponentFragment accountWebComponentFragment) {
        injectAccountWebComponentFragment(accountWebComponentFragment);
    }

    @Override
    public void inject(final HierarchyListener hierarchyListener) {
        injectHierarchyListener(hierarchyListener);
    }

    /**
     * Entry point for the application object. Its helper fills in the catalog menu, theming, a
     * freshly built category repository, preferences, the HTTP client, the crash reporter and the
     * screen tracker.
     */
    @Override
    public void inject(final SolletixApplication solletixApplication) {
        injectSolletixApplication(solletixApplication);
    }

    /**
     * Entry point for MainActivity. Its helper injects the view model as a provider and builds
     * fresh QABManager and ScreenOrientationManager objects on each call.
     */
    @Override
    public void inject(final MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(final ProductInfoViewModel productInfoViewModel) {
        injectProductInfoViewModel(productInfoViewModel);
    }

    @Override
    public void inject(final FullscreenGalleryActivityViewModel fullscreenGalleryActivityViewModel) {
        injectFullscreenGalleryActivityViewModel(fullscreenGalleryActivityViewModel);
    }

    @Override
    public void inject(final ProductDetailFragment productDetailFragment) {
        injectProductDetailFragment(productDetailFragment);
    }

    @Override
    public void inject(final CatalogBrowseFragment catalogBrowseFragment) {
        injectCatalogBrowseFragment(catalogBrowseFragment);
    }

    @Override
    public void inject(final ContentExtensionFragment contentExtensionFragment) {
        injectContentExtensionFragment(contentExtensionFragment);
    }

    @Override
    public void inject(final FilterableProductListFragment filterableProductListFragment) {
        injectFilterableProductListFragment(filterableProductListFragment);
    }

    @Override
    public void inject(final SortingAndFilterListFragment sortingAndFilterListFragment) {
        injectSortingAndFilterListFragment(sortingAndFilterListFragment);
    }

    @Override
    public void inject(final OnboardingContainerFragment onboardingContainerFragment) {
        injectOnboardingContainerFragment(onboardingContainerFragment);
    }

    @Override
    public void inject(final OnboardingLoyaltyFragment onboardingLoyaltyFragment) {
        injectOnboardingLoyaltyFragment(onboardingLoyaltyFragment);
    }

    @Override
    public void inject(final ShopContainerFragment shopContainerFragment) {
        injectShopContainerFragment(shopContainerFragment);
    }

    @Override
    public void inject(final AccountContainerFragment accountContainerFragment) {
        injectAccountContainerFragment(accountContainerFragment);
    }

    @Override
    public void inject(final LookbookContainerFragment lookbookContainerFragment) {
        injectLookbookContainerFragment(lookbookContainerFragment);
    }

    @Override
    public void inject(final AccountsMainFragment accountsMainFragment) {
        injectAccountsMainFragment(accountsMainFragment);
    }

    @Override
    public void inject(final SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(final ProductListFragment productListFragment) {
        injectProductListFragment(productListFragment);
    }

    @Override
    public void inject(final FavoritesFragment favoritesFragment) {
        injectFavoritesFragment(favoritesFragment);
    }

    @Override
    public void inject(final CartFragment cartFragment) {
        injectCartFragment(cartFragment);
    }

    @Override
    public void inject(final ContentFragment contentFragment) {
        injectContentFragment(contentFragment);
    }

    @Override
    public void inject(final CheckoutContainerFragment checkoutContainerFragment) {
        injectCheckoutContainerFragment(checkoutContainerFragment);
    }

    @Override
    public void inject(final CheckoutLoadingFragment checkoutLoadingFragment) {
        injectCheckoutLoadingFragment(checkoutLoadingFragment);
    }

    @Override
    public void inject(final CheckoutAddressesFragment checkoutAddressesFragment) {
        injectCheckoutAddressesFragment(checkoutAddressesFragment);
    }

    @Override
    public void inject(final CheckoutOverviewFragment checkoutOverviewFragment) {
        injectCheckoutOverviewFragment(checkoutOverviewFragment);
    }

    @Override
    public void inject(final CheckoutSelectMethodFragment checkoutSelectMethodFragment) {
        injectCheckoutSelectMethodFragment(checkoutSelectMethodFragment);
    }

    @Override
    public void inject(final BarcodeScannerFragment barcodeScannerFragment) {
        injectBarcodeScannerFragment(barcodeScannerFragment);
    }

    @Override
    public void inject(final AccountsMainHeaderView accountsMainHeaderView) {
        injectAccountsMainHeaderView(accountsMainHeaderView);
    }

    @Override
    public void inject(final PricePairView pricePairView) {
        injectPricePairView(pricePairView);
    }

    @Override
    public void inject(final ProductCartItemView productCartItemView) {
        injectProductCartItemView(productCartItemView);
    }

    @Override
    public void inject(final CartTotalsView cartTotalsView) {
        injectCartTotalsView(cartTotalsView);
    }

    @Override
    public void inject(final ProductDetailItemView productDetailItemView) {
        injectProductDetailItemView(productDetailItemView);
    }

    @Override
    public void inject(final ProductItemView productItemView) {
        injectProductItemView(productItemView);
    }

    @Override
    public void inject(final ProductInfoView productInfoView) {
        injectProductInfoView(productInfoView);
    }

    @Override
    public void inject(final GalleryViewPager galleryViewPager) {
        injectGalleryViewPager(galleryViewPager);
    }

    @Override
    public void inject(final TextToolbar textToolbar) {
        injectTextToolbar(textToolbar);
    }

    @Override
    public void inject(final ProductDescriptionGlanceItemViewable productDescriptionGlanceItemViewable) {
        injectProductDescriptionGlanceItemViewable(productDescriptionGlanceItemViewable);
    }

    @Override
    public void inject(final ConfigurableItemOptionView configurableItemOptionView) {
        injectConfigurableItemOptionView(configurableItemOptionView);
    }

    @Override
    public void inject(final BuyProductConfigurationButtonView buyProductConfigurationButtonView) {
        injectBuyProductConfigurationButtonView(buyProductConfigurationButtonView);
    }

    @Override
    public void inject(final CartButton cartButton) {
        injectCartButton(cartButton);
    }

    @Override
    public void inject(final TextViewWithImages textViewWithImages) {
        injectTextViewWithImages(textViewWithImages);
    }

    @Override
    public void inject(final Spinner spinner) {
        injectSpinner(spinner);
    }

    @Override
    public void inject(final DateInputText dateInputText) {
        injectDateInputText(dateInputText);
    }

    @Override
    public void inject(final LoyaltyPromoBannerView loyaltyPromoBannerView) {
        injectLoyaltyPromoBannerView(loyaltyPromoBannerView);
    }

    @Override
    public void inject(final Toolbar toolbar) {
        injectToolbar(toolbar);
    }

    @Override
    public void inject(final CartQuantityDialogFragment cartQuantityDialogFragment) {
        injectCartQuantityDialogFragment(cartQuantityDialogFragment);
    }

    @Override
    public void inject(final ContentPagesTocFragment contentPagesTocFragment) {
        injectContentPagesTocFragment(contentPagesTocFragment);
    }

    @Override
    public void inject(final WebCheckoutFragment webCheckoutFragment) {
        injectWebCheckoutFragment(webCheckoutFragment);
    }

    @Override
    public void inject(final CheckoutCompletionFragment checkoutCompletionFragment) {
        injectCheckoutCompletionFragment(checkoutCompletionFragment);
    }

    @Override
    public void inject(final InAppBrowserFragment inAppBrowserFragment) {
        injectInAppBrowserFragment(inAppBrowserFragment);
    }

    @Override
    public void inject(final ConfirmationDialogFragment confirmationDialogFragment) {
        injectConfirmationDialogFragment(confirmationDialogFragment);
    }

    @Override
    public void inject(final HomeWallFragment homeWallFragment) {
        injectHomeWallFragment(homeWallFragment);
    }

    /**
     * The parameter name differs from the sibling overloads, but the forwarding is the same as in
     * every other overload.
     */
    @Override
    public void inject(final SearchFragment fragment) {
        injectSearchFragment(fragment);
    }

    @Override
    public void inject(final FullscreenOverlayFragment fragment) {
        injectFullscreenOverlayFragment(fragment);
    }

    @Override
    public void inject(final LookbooksFragment lookbooksFragment) {
        injectLookbooksFragment(lookbooksFragment);
    }

    @Override
    public void inject(final LookbookFragment lookbookFragment) {
        injectLookbookFragment(lookbookFragment);
    }

    @Override
    public void inject(final LookDetailFragment fragment) {
        injectLookDetailFragment(fragment);
    }

    @Override
    public void inject(final OverlayPresentationController.Transition transition) {
        injectTransition(transition);
    }

    /**
     * This overload injects a ComponentFragment.Dependencies object itself rather than a fragment,
     * giving it the shared ThemingEngine.
     */
    @Override
    public void inject(final ComponentFragment.Dependencies dependencies) {
        injectDependencies(dependencies);
    }

  @Override
  public void inject(SolletixFirebaseMessagingService solletixFirebaseMessagingService) {
    injectSolletixFirebaseMessagingService(solletixFirebaseMessagingService);
  }

  @Override
  public void inject(SpinnerItem spinnerItem) {
    injectSpinnerItem(spinnerItem);
  }

  @Override
  public void inject(LoyaltyInfoView loyaltyInfoView) {
    injectLoyaltyInfoView(loyaltyInfoView);
  }

  @Override
  public void inject(CheckoutPickupPointsFragment checkoutPickupPointsFragment) {
    injectCheckoutPickupPointsFragment(checkoutPickupPointsFragment);
  }

  @Override
  public void inject(PickUpPointItemView pickUpPointItemView) {
    injectPickUpPointItemView(pickUpPointItemView);
  }

  @Override
  public void inject(PickUpPointSelectionView pickUpPointSelectionView) {
    injectPickUpPointSelectionView(pickUpPointSelectionView);
  }

  @Override
  public void inject(PickUpPointItemViewModel pickUpPointItemViewModel) {
    injectPickUpPointItemViewModel(pickUpPointItemViewModel);
  }

  @Override
  public void inject(OpeningTimesListView openingTimesListView) {
    injectOpeningTimesListView(openingTimesListView);
  }

  @Override
  public void inject(CatalogBrowseNavigationRequest catalogBrowseNavigationRequest) {
    injectCatalogBrowseNavigationRequest(catalogBrowseNavigationRequest);
  }

  @Override
  public void inject(ProductDetailNavigationRequest productDetailNavigationRequest) {
    injectProductDetailNavigationRequest(productDetailNavigationRequest);
  }

  @Override
  public void inject(LookbookNavigationRequest lookbookNavigationRequest) {
    injectLookbookNavigationRequest(lookbookNavigationRequest);
  }

  @Override
  public void inject(StorefrontPickerFragment storefrontPickerFragment) {
    injectStorefrontPickerFragment(storefrontPickerFragment);
  }

  @Override
  public void inject(StorefrontItemView storefrontItemView) {
    injectStorefrontItemView(storefrontItemView);
  }

  @Override
  public void inject(SortingSelectionView sortingSelectionView) {
    injectSortingSelectionView(sortingSelectionView);
  }

  @Override
  public void inject(HorizontalProductListView horizontalProductListView) {
    injectHorizontalProductListView(horizontalProductListView);
  }

  @Override
  public void inject(ProductListFragmentViewModel productListFragmentViewModel) {
    injectProductListFragmentViewModel(productListFragmentViewModel);
  }

  @Override
  public void inject(ProductLoadingErrorView productLoadingErrorView) {
    injectProductLoadingErrorView(productLoadingErrorView);
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(CartPromotionPopoverFragment cartPromotionPopoverFragment) {
    injectCartPromotionPopoverFragment(cartPromotionPopoverFragment);
  }

  @Override
  public void inject(ContentItemContainerFragment contentItemContainerFragment) {
    injectContentItemContainerFragment(contentItemContainerFragment);
  }

  @Override
  public void inject(PopoverView popoverView) {
    injectPopoverView(popoverView);
  }

  @Override
  public void inject(NotifyMePopoverView popoverView) {
    injectNotifyMePopoverView(popoverView);
  }

  @Override
  public void inject(CartPromotionsDrawerView cartPromotionsDrawerView) {
    injectCartPromotionsDrawerView(cartPromotionsDrawerView);
  }

  @Override
  public void inject(HomeWallProductListTileView homeWallProductListTileView) {
    injectHomeWallProductListTileView(homeWallProductListTileView);
  }

  @Override
  public void inject(AutoResizeTextView autoSizeTextView) {
    injectAutoResizeTextView(autoSizeTextView);
  }

  @Override
  public void inject(ProductAnnotationLayout productAnnotationLayout) {
    injectProductAnnotationLayout(productAnnotationLayout);
  }

  /**
   * The upload worker receives the same scoped AnalyticsService that Analytics and the middleware
   * wrappers use.
   */
  @Override
  public void inject(AnalyticsEventUploadWork analyticsEventUploadWork) {
    injectAnalyticsEventUploadWork(analyticsEventUploadWork);
  }

  @Override
  public void inject(CategoryRecommendationsListView categoryRecommendationsListView) {
    injectCategoryRecommendationsListView(categoryRecommendationsListView);
  }

  @Override
  public void inject(PersonalRecommendations personalRecommendations) {
    injectPersonalRecommendations(personalRecommendations);
  }

  @Override
  public void inject(CatalogBrowsePageViewModel catalogBrowsePageViewModel) {
    injectCatalogBrowsePageViewModel(catalogBrowsePageViewModel);
  }

  @Override
  public void inject(StoreLocatorOverviewFragment storeLocatorOverviewFragment) {
    injectStoreLocatorOverviewFragment(storeLocatorOverviewFragment);
  }

  @Override
  public void inject(StoreListItemViewModel storeItemViewModel) {
    injectStoreListItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(StoreLocatorDetailFragment storeLocatorDetailFragment) {
    injectStoreLocatorDetailFragment(storeLocatorDetailFragment);
  }

  @Override
  public void inject(StoreListItemsViewModel storeListItemsViewModel) {
    injectStoreListItemsViewModel(storeListItemsViewModel);
  }

  @Override
  public void inject(OrderHistoryOverviewFragment orderHistoryOverviewFragment) {
    injectOrderHistoryOverviewFragment(orderHistoryOverviewFragment);
  }

  @Override
  public void inject(OrderHistoryDetailFragment orderHistoryDetailFragment) {
    injectOrderHistoryDetailFragment(orderHistoryDetailFragment);
  }

  @Override
  public void inject(FilterButton filterButton) {
    injectFilterButton(filterButton);
  }

  @Override
  public void inject(BonusProductPopoverView bonusProductPopoverView) {
    injectBonusProductPopoverView(bonusProductPopoverView);
  }

  @Override
  public void inject(LookbookVideoNavigationRequest lookbookVideoNavigationRequest) {
    injectLookbookVideoNavigationRequest(lookbookVideoNavigationRequest);
  }

  @Override
  public void inject(LookbookVideoView lookbookVideoView) {
    injectLookbookVideoView(lookbookVideoView);
  }

  @Override
  public void inject(LookbookVideoFragment lookbookVideoFragment) {
    injectLookbookVideoFragment(lookbookVideoFragment);
  }

  @Override
  public void inject(LookbookVideoProductItemView lookbookVideoProductItemView) {
    injectLookbookVideoProductItemView(lookbookVideoProductItemView);
  }

  @Override
  public void inject(StoreHubFragment storeHubFragment) {
    injectStoreHubFragment(storeHubFragment);
  }

  @Override
  public void inject(StoreHubQrCodeFragment storeHubQrCodeFragment) {
    injectStoreHubQrCodeFragment(storeHubQrCodeFragment);
  }

  @Override
  public void inject(VideoActionsView videoActionsView) {
    injectVideoActionsView(videoActionsView);
  }

  @Override
  public void inject(
      LookbookNavigationRequestDelegate lookbookNavigationRequestDelegate) {
    injectLookbookNavigationRequestDelegate(lookbookNavigationRequestDelegate);
  }

  @Override
  public void inject(
      StoreLocatorSwitchNavigationView storeLocatorSwitchNavigationView) {
    injectStoreLocatorSwitchNavigationView(storeLocatorSwitchNavigationView);
  }

  @Override
  public void inject(MultiTagSelector multiTagSelector) {
    injectMultiTagSelector(multiTagSelector);
  }

  @Override
  public void inject(BackButton backButton) {
    injectBackButton(backButton);
  }

  @Override
  public void inject(CloseButton closeButton) {
    injectCloseButton(closeButton);
  }

  @Override
  public void inject(StoreAvailabilityFragment storeAvailabilityFragment) {
    injectStoreAvailabilityFragment(storeAvailabilityFragment);
  }

  @Override
  public void inject(OnboardingAccountFragment onboardingAccountFragment) {
    injectOnboardingAccountFragment(onboardingAccountFragment);
  }

  @Override
  public void inject(BrandStoryFragment brandStoryFragment) {
    injectBrandStoryFragment(brandStoryFragment);
  }

  @Override
  public void inject(BrandStoryPageView brandStoryPageView) {
    injectBrandStoryPageView(brandStoryPageView);
  }

  @Override
  public void inject(
      OnboardingPushNotificationsFragment onboardingPushNotificationsFragment) {
    injectOnboardingPushNotificationsFragment(onboardingPushNotificationsFragment);
  }

  @Override
  public void inject(
      CategoryNavigationTreeListItemView categoryNavigationTreeListItemView) {
    injectCategoryNavigationTreeListItemView(categoryNavigationTreeListItemView);
  }

  @Override
  public void inject(
      CartTotalsApproachingPromotionViewModel cartTotalsApproachingPromotionViewModel) {
    injectCartTotalsApproachingPromotionViewModel(cartTotalsApproachingPromotionViewModel);
  }

  /**
   * The JavaScript interface receives a controller builder whose default extensions include the
   * two scoped web extensions from the third stage.
   */
  @Override
  public void inject(WebViewJavascriptInterface webViewJavascriptInterface) {
    injectWebViewJavascriptInterface(webViewJavascriptInterface);
  }

  @Override
  public void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar) {
    injectBottomCategoryNavigationBar(bottomCategoryNavigationBar);
  }

  @Override
  public void inject(MembershipUSPFragment membershipUSPFragment) {
    injectMembershipUSPFragment(membershipUSPFragment);
  }

  @Override
  public void inject(MembershipSuccessFragment membershipSuccessFragment) {
    injectMembershipSuccessFragment(membershipSuccessFragment);
  }

  @Override
  public void inject(MembershipInstantAppActivity membershipInstantAppActivity) {
    injectMembershipInstantAppActivity(membershipInstantAppActivity);
  }

  @Override
  public void inject(StoreAvailabilityItemViewModel storeItemViewModel) {
    injectStoreAvailabilityItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(ProductPromotionLabelView productPromotionLabelView) {
    injectProductPromotionLabelView(productPromotionLabelView);
  }

  /**
   * The plain Button overload injects only the theming engine. Button subclasses handled by their
   * own overloads get this same injection as the first step.
   */
  @Override
  public void inject(Button button) {
    injectButton(button);
  }

  /**
   * Passes the shared ThemingEngine; DoubleCheck makes every HierarchyListener receive the same
   * engine.
   */
  private HierarchyListener injectHierarchyListener(HierarchyListener instance) {
    HierarchyListener_MembersInjector.injectEngine(instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * Injects the application object. The category repository is constructed directly with a new
   * CategoriesParser rather than taken from the category repository provider. The main-thread
   * scheduler and crash reporter come from direct module calls, and checkNotNull throws
   * NullPointerException with the quoted message if the module returns null.
   */
  private SolletixApplication injectSolletixApplication(SolletixApplication instance) {
    SolletixApplication_MembersInjector.injectMenuController(
        instance, catalogMenuControllerProvider.get());
    SolletixApplication_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    SolletixApplication_MembersInjector.injectCategoryRepository(
        instance,
        new CategoryRepository(
            apiServiceProvider.get(),
            dataCoreProvider.get(),
            new CategoriesParser(dataCoreProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            providePerformanceTrackerProvider.get()));
    SolletixApplication_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    SolletixApplication_MembersInjector.injectStorefrontApiController(
        instance, storefrontApiControllerProvider.get());
    SolletixApplication_MembersInjector.injectDeveloperPreferences(
        instance, provideDeveloperPreferencesProvider.get());
    SolletixApplication_MembersInjector.injectUiTestPreferences(
        instance, provideUiTestPreferencesProvider.get());
    SolletixApplication_MembersInjector.injectTopLevelNavigationManager(
        instance, topLevelNavigationManagerProvider.get());
    SolletixApplication_MembersInjector.injectHttpClient(
        instance, provideHttpClientProvider.get());
    SolletixApplication_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixApplication_MembersInjector.injectScreenTracker(
        instance, provideScreenTrackerProvider.get());
    return instance;
  }

  /**
   * MainActivity receives the view model provider itself, so each get() builds a new
   * MainActivityViewModel with a new state machine. The analytics and accessibility trackers both
   * come from module calls fed by the one Analytics instance. QABManager and
   * ScreenOrientationManager are constructed here, so each injected activity gets its own.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelProvider(instance, mainActivityViewModelProvider);
    MainActivity_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    MainActivity_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectAccessibilityFeaturesTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAccessibilityFeaturesTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    MainActivity_MembersInjector.injectNotificationsApiController(
        instance, provideNotificationsApiControllerProvider.get());
    MainActivity_MembersInjector.injectQABManager(
        instance,
        new QABManager(
            storefrontApiControllerProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    MainActivity_MembersInjector.injectScreenOrientationManager(
        instance,
        new ScreenOrientationManager(
            provideActivityProvider.get(),
            provideStoreConfigurationProvider.get(),
            providePreferencesProvider.get()));
    MainActivity_MembersInjector.injectSystemFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }

  /**
   * Supplies configuration and resources to a ProductInfoViewModel that was built elsewhere; both
   * values are the shared scoped instances.
   */
  private ProductInfoViewModel injectProductInfoViewModel(ProductInfoViewModel instance) {
    ProductInfoViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductInfoViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Builds a GalleryViewModel.Factory from the gallery item factory provider and the storefront
   * controller, not from the gallery factory field. The view model also gets the shared product
   * repository, a module-supplied crash reporter and tracker, and its own
   * ScreenOrientationManager.
   */
  private FullscreenGalleryActivityViewModel injectFullscreenGalleryActivityViewModel(
      FullscreenGalleryActivityViewModel instance) {
    FullscreenGalleryActivityViewModel_MembersInjector.injectGalleryViewModelFactory(
        instance,
        new GalleryViewModel.Factory(factoryProvider8, storefrontApiControllerProvider.get()));
    FullscreenGalleryActivityViewModel_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    FullscreenGalleryActivityViewModel_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    FullscreenGalleryActivityViewModel_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    FullscreenGalleryActivityViewModel_MembersInjector.injectScreenOrientationManager(
        instance,
        new ScreenOrientationManager(
            provideActivityProvider.get(),
            provideStoreConfigurationProvider.get(),
            providePreferencesProvider.get()));
    return instance;
  }

  /**
   * The detail view model arrives as a provider. The add-to-cart extension bundle is constructed
   * fresh here from the shared product repository, cart coordinator factory, configurator factory,
   * configuration and a module-supplied scheduler.
   */
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectViewModelProvider(
        instance, productDetailViewModelProvider);
    ProductDetailFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    ProductDetailFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    ProductDetailFragment_MembersInjector.injectBottomSheetSizeCalculator(
        instance, provideBottomSheetSizeCalculatorProvider.get());
    ProductDetailFragment_MembersInjector.injectAddProductToCartAdvancedExtensionDependencies(
        instance,
        new AddProductToCartAdvancedExtension.Dependencies(
            productRepositoryProvider.get(),
            factoryProvider6.get(),
            productConfiguratorFactoryProvider.get(),
            provideStoreConfigurationProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The catalog browse fragment receives the bundle provider and builds its view model bundle when
   * it chooses. The theming engine and Preferences are shared instances.
   */
  private CatalogBrowseFragment injectCatalogBrowseFragment(CatalogBrowseFragment instance) {
    CatalogBrowseFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider3);
    CatalogBrowseFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    CatalogBrowseFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * The view model factory is constructed with eight inputs, including its own
   * CssThemingSubject.Factory. The fragment's cssFactory field then gets a second, separate
   * CssThemingSubject.Factory over the same theme, and a LottieManager is constructed for each
   * injected fragment.
   */
  private ContentExtensionFragment injectContentExtensionFragment(
      ContentExtensionFragment instance) {
    ContentExtensionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentExtensionViewModel.Factory(
            provideApplicationContextProvider.get(),
            providesResourcesProvider.get(),
            apiServiceProvider.get(),
            new CssThemingSubject.Factory(provideStoreThemeProvider.get()),
            themingEngineProvider.get(),
            provideExtensionProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")));
    ContentExtensionFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    ContentExtensionFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ContentExtensionFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ContentExtensionFragment_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ContentExtensionFragment_MembersInjector.injectCssFactory(
        instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    ContentExtensionFragment_MembersInjector.injectLottieManager(
        instance, new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    return instance;
  }

  /**
   * Configuration is the shared instance; the view model arrives as an unscoped provider.
   */
  private FilterableProductListFragment injectFilterableProductListFragment(
      FilterableProductListFragment instance) {
    FilterableProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    FilterableProductListFragment_MembersInjector.injectViewModelProvider(
        instance, filterableProductListViewModelProvider);
    return instance;
  }

  /**
   * The scheduler and analytics tracker come from direct module calls, each checked for null; the
   * view model arrives as a provider.
   */
  private SortingAndFilterListFragment injectSortingAndFilterListFragment(
      SortingAndFilterListFragment instance) {
    SortingAndFilterListFragment_MembersInjector.injectViewModelProvider(
        instance, sortingAndFilterListViewModelProvider);
    SortingAndFilterListFragment_MembersInjector.injectMainThreadScheduler(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SortingAndFilterListFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Builds the view model factory with a new OnboardingController rather than the onboarding
   * provider. providesSystemTime is called twice, once for the controller and once for the
   * factory, so they may hold different Callables depending on the module.
   */
  private OnboardingContainerFragment injectOnboardingContainerFragment(
      OnboardingContainerFragment instance) {
    OnboardingContainerFragment_MembersInjector.injectViewModelFactory(
        instance,
        new OnboardingContainerViewModel.Factory(
            providesResourcesProvider.get(),
            providePreferencesProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            new OnboardingController(
                provideApplicationContextProvider.get(),
                providePreferencesProvider.get(),
                provideStoreConfigurationProvider.get(),
                accountManagerProvider.get(),
                provideNotificationsApiControllerProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.providesSystemTime(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            Preconditions.checkNotNull(
                applicationModule.providesSystemTime(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The tracker comes from the module, Preferences from the shared provider, and the view model
   * from an unscoped provider.
   */
  private OnboardingLoyaltyFragment injectOnboardingLoyaltyFragment(
      OnboardingLoyaltyFragment instance) {
    OnboardingLoyaltyFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    OnboardingLoyaltyFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    OnboardingLoyaltyFragment_MembersInjector.injectViewModelProvider(
        instance, onboardingLoyaltyViewModelProvider);
    return instance;
  }

  /**
   * The ContentItemContainerFragment injector runs first to fill the shared base fields, the crash
   * reporter and resources. ShopContainerFragment's own fields follow. The category repository is
   * constructed fresh here, like the application object's.
   */
  private ShopContainerFragment injectShopContainerFragment(ShopContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    ShopContainerFragment_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    ShopContainerFragment_MembersInjector.injectCategoryRepository(
        instance,
        new CategoryRepository(
            apiServiceProvider.get(),
            dataCoreProvider.get(),
            new CategoriesParser(dataCoreProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            providePerformanceTrackerProvider.get()));
    ShopContainerFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * Same base-class step as the other container fragments, then a new
   * AccountContainerViewModel.Factory from the account manager, configuration, ApplicationState
   * and three module-supplied objects.
   */
  private AccountContainerFragment injectAccountContainerFragment(
      AccountContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    AccountContainerFragment_MembersInjector.injectVmFactory(
        instance,
        new AccountContainerViewModel.Factory(
            accountManagerProvider.get(),
            provideStoreConfigurationProvider.get(),
            provideApplicationStateProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * After the base-class fields, a LookbookRepository is constructed directly from DataCore,
   * ApiService and module-supplied scheduler and crash reporter. Each injected fragment therefore
   * gets its own repository.
   */
  private LookbookContainerFragment injectLookbookContainerFragment(
      LookbookContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    LookbookContainerFragment_MembersInjector.injectLookbookRepository(
        instance,
        new LookbookRepository(
            dataCoreProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The view model arrives as a provider; resources, theming engine and theme are shared
   * instances, and the tracker comes from the module.
   */
  private AccountsMainFragment injectAccountsMainFragment(AccountsMainFragment instance) {
    AccountsMainFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    AccountsMainFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    AccountsMainFragment_MembersInjector.injectViewModelProvider(
        instance, accountsMainViewModelProvider);
    AccountsMainFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountsMainFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    {
      // The settings bundle takes eleven values. The consent manager, analytics debugger settings
      // entry and notifications controller are shared, while the ScreenOrientationManager is
      // constructed fresh. The block keeps the local bundle limited to this one injection call.
      SettingsViewModel.Dependencies injectedDependencies =
          new SettingsViewModel.Dependencies(
              providesResourcesProvider.get(),
              provideNotificationsApiControllerProvider.get(),
              storefrontApiControllerProvider.get(),
              providePreferencesProvider.get(),
              Preconditions.checkNotNull(
                  applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                  "Cannot return null from a non-@Nullable @Provides method"),
              provideStoreConfigurationProvider.get(),
              provideApplicationContextProvider.get(),
              consentManagerProvider.get(),
              Preconditions.checkNotNull(
                  applicationModule.provideMainThreadScheduler(),
                  "Cannot return null from a non-@Nullable @Provides method"),
              new ScreenOrientationManager(
                  provideActivityProvider.get(),
                  provideStoreConfigurationProvider.get(),
                  providePreferencesProvider.get()),
              provideAnalyticsDebuggerSettingsEntryProvider.get());
      SettingsFragment_MembersInjector.injectViewModelDependencies(instance, injectedDependencies);
    }
    SettingsFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The fragment receives the consent manager and debugger settings entry directly as well.
    // These are the same scoped objects already placed inside the settings bundle above.
    SettingsFragment_MembersInjector.injectConsentManager(instance, consentManagerProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsDebuggerSettingsEntry(
        instance, provideAnalyticsDebuggerSettingsEntryProvider.get());
    return instance;
  }

  /**
   * The list view model arrives as an unscoped provider; configuration and font scale are shared.
   */
  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectViewModelProvider(
        instance, productListFragmentViewModelProvider);
    ProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductListFragment_MembersInjector.injectSystemFontScale(
        instance, systemFontScaleProvider.get());
    return instance;
  }

    /**
     * The favorites factory takes the concrete wish list controller and the shared navigation
     * manager, plus a module-supplied scheduler.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        FavoritesFragment_MembersInjector.injectVmFactory(instance, new FavoritesViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), defaultUserWishListDataControllerProvider.get(), topLevelNavigationManagerProvider.get()));
        FavoritesFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Builds the cart view model factory from nested new expressions.
     * provideDefaultCartCoordinator is called twice with the same scoped CartCoordinator.Factory,
     * once for the factory and once for CartTotalsViewModel. The configuration page factory reuses
     * the option factory provider and a freshly built LastSelectedSizeStorage. Two CartFragments
     * share the CartCoordinator.Factory but each gets its own CartViewModel.Factory.
     */
    private CartFragment injectCartFragment(CartFragment instance) {
        CartViewModel.Factory factory;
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
        // The fragment also receives shared resources, theming, theme, configuration and bottom
        // sheet calculator, plus a module-supplied scheduler and crash reporter.
        CartFragment_MembersInjector.injectCartFactory(instance, factory);
        CartFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        CartFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        CartFragment_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        CartFragment_MembersInjector.injectMainThread(instance, Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
        CartFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        CartFragment_MembersInjector.injectBottomSheetSizeCalculator(instance, provideBottomSheetSizeCalculatorProvider.get());
        return instance;
    }

    /**
     * The content view model factory field is scoped, so every ContentFragment receives the same
     * factory object.
     */
    private ContentFragment injectContentFragment(ContentFragment instance) {
        ContentFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider37.get());
        ContentFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        ContentFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
        return instance;
    }

    /**
     * The container bundle provider and shared resources are all this fragment receives; its view
     * model bundle is built when the fragment asks.
     */
    private CheckoutContainerFragment injectCheckoutContainerFragment(CheckoutContainerFragment instance) {
        CheckoutContainerFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider5);
        CheckoutContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private CheckoutLoadingFragment injectCheckoutLoadingFragment(CheckoutLoadingFragment instance) {
        CheckoutLoadingFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    /**
     * The addresses bundle arrives as a provider. The form component bundle is constructed fresh
     * from resources, the theming engine and a module-supplied scheduler, the same three-part
     * pattern the account form fragments use.
     */
    private CheckoutAddressesFragment injectCheckoutAddressesFragment(CheckoutAddressesFragment instance) {
        CheckoutAddressesFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider6);
        CheckoutAddressesFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        CheckoutAddressesFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(providesResourcesProvider.get(), themingEngineProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * Besides the overview bundle provider and a fresh form component bundle, this fragment gets
     * its own MiddlewareAnalytics wrapping the shared AnalyticsService.
     */
    private CheckoutOverviewFragment injectCheckoutOverviewFragment(CheckoutOverviewFragment instance) {
        CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider9);
        CheckoutOverviewFragment_MembersInjector.injectDependencies(instance, new FormComponentFragment.Dependencies(providesResourcesProvider.get(), themingEngineProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        CheckoutOverviewFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        CheckoutOverviewFragment_MembersInjector.injectMiddlewareAnalytics(instance, new MiddlewareAnalytics(analyticsServiceProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * Select-method bundle provider, the theming engine, a module-supplied tracker and a fresh
     * form component bundle.
     */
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

    /**
     * Each CartTotalsView gets a newly constructed ExtensionManager over the shared
     * ExtensionProvider, not one of the ExtensionManager fields.
     */
    private CartTotalsView injectCartTotalsView(CartTotalsView instance) {
        CartTotalsView_MembersInjector.injectExtensionManager(instance, new ExtensionManager<>(provideExtensionProvider.get()));
        CartTotalsView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartTotalsView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    /**
     * A new LottieManager is built per injected view; the theming engine, extension provider and
     * performance tracker are shared.
     */
    private ProductDetailItemView injectProductDetailItemView(ProductDetailItemView instance) {
        ProductDetailItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductDetailItemView_MembersInjector.injectExtensionProvider(instance, provideExtensionProvider.get());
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

    /**
     * Like CartTotalsView, the product info view gets its own ExtensionManager over the shared
     * ExtensionProvider.
     */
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

    /**
     * A new CssThemingSubject.Factory is built for each glance item view; the other four values
     * are shared.
     */
    private ProductDescriptionGlanceItemViewable injectProductDescriptionGlanceItemViewable(
            ProductDescriptionGlanceItemViewable instance) {
        ProductDescriptionGlanceItemViewable_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectExtensionProvider(instance, provideExtensionProvider.get());
        ProductDescriptionGlanceItemViewable_MembersInjector.injectCssFactory(instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
        return instance;
    }

    /**
     * A fresh ExtensionManager is constructed per view, alongside the shared theming engine,
     * storefront controller and resources.
     */
    private ConfigurableItemOptionView injectConfigurableItemOptionView(ConfigurableItemOptionView instance) {
        ConfigurableItemOptionView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ConfigurableItemOptionView_MembersInjector.injectExtensionManager(instance, new ExtensionManager<>(provideExtensionProvider.get()));
        ConfigurableItemOptionView_MembersInjector.injectSfApiController(instance, storefrontApiControllerProvider.get());
        ConfigurableItemOptionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    /**
     * Button's injector runs before the subclass injector. Both receive the same scoped
     * ThemingEngine, so the base and subclass fields point to one engine.
     */
    private BuyProductConfigurationButtonView injectBuyProductConfigurationButtonView(
            BuyProductConfigurationButtonView instance) {
        Button_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        BuyProductConfigurationButtonView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        return instance;
    }

    /**
     * The coordinator comes from the module, turning the shared cart coordinator factory into a
     * CartCoordinator and checking it for null.
     */
    private CartButton injectCartButton(CartButton instance) {
        CartButton_MembersInjector.injectCartCoordinator(instance, Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()), "Cannot return null from a non-@Nullable @Provides method"));
        CartButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        CartButton_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        CartButton_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

  private TextViewWithImages injectTextViewWithImages(TextViewWithImages instance) {
    TextViewWithImages_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Spinner injectSpinner(Spinner instance) {
    Spinner_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private DateInputText injectDateInputText(DateInputText instance) {
    DateInputText_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    DateInputText_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  private LoyaltyPromoBannerView injectLoyaltyPromoBannerView(LoyaltyPromoBannerView instance) {
    LoyaltyPromoBannerView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Toolbar injectToolbar(Toolbar instance) {
    Toolbar_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The quantity dialog factory gets a module-supplied CartCoordinator built from the shared
   * factory, plus the shared resources.
   */
  private CartQuantityDialogFragment injectCartQuantityDialogFragment(
      CartQuantityDialogFragment instance) {
    CartQuantityDialogFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CartQuantityDialogViewModel
            .Factory(
                Preconditions.checkNotNull(
                    applicationModule.provideDefaultCartCoordinator(
                        factoryProvider6.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"), 
                providesResourcesProvider.get()));
    return instance;
  }

  /**
   * The value passed to injectViewModelFactory is a ContentPagesTocViewModel.Dependencies built
   * around a new ContentPagesListViewModel. That list view model shares the scoped content pages
   * controller and account manager.
   */
  private ContentPagesTocFragment injectContentPagesTocFragment(
      ContentPagesTocFragment instance) {
    ContentPagesTocFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentPagesTocViewModel
            .Dependencies(
                new ContentPagesListViewModel(
                    contentPagesApiControllerProvider.get(),
                    accountManagerProvider.get(),
                    providesResourcesProvider.get()), 
                provideApplicationContextProvider.get()));
    ContentPagesTocFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The web checkout factory nests a new WebCheckoutInitiator.Factory. That factory takes the
   * strategy as a provider, its own MiddlewareAnalytics, its own CheckoutCompletionPreferences and
   * its own product cart item factory. A second CheckoutCompletionPreferences is constructed for
   * the outer factory; both wrap the same secure preferences.
   */
  private WebCheckoutFragment injectWebCheckoutFragment(WebCheckoutFragment instance) {
    WebCheckoutFragment_MembersInjector.injectViewModelFactory(
        instance,
        new WebCheckoutViewModel
            .Factory(
                new WebCheckoutInitiator
                    .Factory(
                        apiServiceProvider.get(),
                        provideStoreConfigurationProvider.get(),
                        externalWebCheckoutStrategyProvider,
                        Preconditions.checkNotNull(
                            applicationModule.provideMainThreadScheduler(), 
                            "Cannot return null from a non-@Nullable @Provides method"),
                        accountManagerProvider.get(),
                        new MiddlewareAnalytics(
                            analyticsServiceProvider.get(),
                            Preconditions.checkNotNull(
                                applicationModule.provideCrashReporter(), 
                                "Cannot return null from a non-@Nullable @Provides method")),
                        new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
                        analyticsProvider.get(),
                        provideStoreConfigurationProvider.get(),
                        new ProductCartItemViewModel
                            .Factory(
                                providesResourcesProvider.get(),
                                new ProductInfoViewModel
                                    .Factory(
                                        new PricePairViewModel
                                            .Factory(
                                                providesResourcesProvider.get(), 
                                                provideStoreConfigurationProvider.get()),
                                        new ProductCoreInfoViewModel
                                            .Factory(provideStoreConfigurationProvider.get())),
                                imageServiceProvider.get()),
                        sessionManagerProvider.get()), 
                factoryProvider6.get(),
                new WebCheckoutToolbarViewModel.Factory(providesResourcesProvider.get()),
                providesResourcesProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    applicationModule.provideCrashReporter(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideStoreConfigurationProvider.get(),
                new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get())));
    // The theme and configuration are the shared scoped instances also used inside the factory
    // above.
    WebCheckoutFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    WebCheckoutFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * The completion factory takes a package name fetched from the module with a null check, a new
   * CheckoutCompletionPreferences, the shared cart coordinator factory and the scoped in-app
   * review manager.
   */
  private CheckoutCompletionFragment injectCheckoutCompletionFragment(
      CheckoutCompletionFragment instance) {
    CheckoutCompletionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CheckoutCompletionViewModel
            .Factory(
                providesResourcesProvider.get(),
                accountManagerProvider.get(),
                provideStoreConfigurationProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.providesPackageName(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                factoryProvider6.get(),
                inAppReviewManagerProvider.get()));
    return instance;
  }

  /**
   * The browser factory needs only resources; the theme, configuration, tracker and scheduler are
   * injected into the fragment itself.
   */
  private InAppBrowserFragment injectInAppBrowserFragment(InAppBrowserFragment instance) {
    InAppBrowserFragment_MembersInjector.injectViewModelFactory(
        instance, new InAppBrowserViewModel.Factory(providesResourcesProvider.get()));
    InAppBrowserFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    InAppBrowserFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    InAppBrowserFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    InAppBrowserFragment_MembersInjector.injectMainThread(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * A new ConfirmationDialogViewModel is injected for each dialog, built from the shared
   * resources.
   */
  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectViewModel(
        instance, new ConfirmationDialogViewModel(providesResourcesProvider.get()));
    return instance;
  }

  /**
   * The home wall view model arrives as a provider; the video cache is the scoped one shared with
   * the lookbook screens.
   */
  private HomeWallFragment injectHomeWallFragment(HomeWallFragment instance) {
    HomeWallFragment_MembersInjector.injectViewModelProvider(instance, homeWallViewModelProvider);
    HomeWallFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    HomeWallFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The lookbooks factory builds its own LookbookRepository and item factory; the fragment also
   * receives the shared video cache.
   */
  private LookbooksFragment injectLookbooksFragment(LookbooksFragment instance) {
    LookbooksFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    LookbooksFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbooksViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")), 
                providesResourcesProvider.get(),
                new LookbooksItemViewModel.Factory(
                    provideApplicationContextProvider.get(),
                    imageServiceProvider.get(),
                    providesResourcesProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method")));
    LookbooksFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    return instance;
  }

  /**
   * The lookbook factory builds its own repository and item factory; main-thread schedulers come
   * from separate module calls.
   */
  private LookbookFragment injectLookbookFragment(LookbookFragment instance) {
    LookbookFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbookViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")),
                new LookItemViewModel.Factory(
                    imageServiceProvider.get(),
                    providesResourcesProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method")),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"), 
                providesResourcesProvider.get()));
    LookbookFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The look detail factory constructs a new ProductItemViewModel.Factory with nine inputs,
   * mirroring the product item factory wiring but as its own object. It reads the interface-typed
   * wish list controller.
   */
  private LookDetailFragment injectLookDetailFragment(LookDetailFragment instance) {
    LookDetailFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookDetailViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")), 
                productRepositoryProvider.get(),
                new LookDetailItemLookViewModel.Factory(
                    imageServiceProvider.get(), providesResourcesProvider.get()),
                new ProductItemViewModel.Factory(
                    provideStoreConfigurationProvider.get(),
                    imageServiceProvider.get(),
                    providesResourcesProvider.get(),
                    new ProductInfoViewModel
                        .Factory(
                            new PricePairViewModel.Factory(
                                providesResourcesProvider.get(), 
                                provideStoreConfigurationProvider.get()),
                            new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())),
                    userProductListRepositoryProvider.get(),
                    storefrontApiControllerProvider.get(),
                    provideApplicationContextProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    provideUserWishListDataControllerProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                providesResourcesProvider.get(), 
                imageServiceProvider.get()));
    LookDetailFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The search view model arrives as a provider; the remaining five values are shared or
   * module-supplied.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectViewModelProvider(instance, searchViewModelProvider);
    SearchFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    SearchFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    SearchFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    SearchFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * The overlay fragment receives only its view model provider.
   */
  private FullscreenOverlayFragment injectFullscreenOverlayFragment(
      FullscreenOverlayFragment instance) {
    FullscreenOverlayFragment_MembersInjector.injectViewModelProvider(
        instance, fullscreenOverlayViewModelProvider);
    return instance;
  }

    /**
     * The barcode view model arrives as a provider whose camera wrapper is the scoped one.
     */
    private BarcodeScannerFragment injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
        BarcodeScannerFragment_MembersInjector.injectViewModelProvider(instance, this.barcodeScannerViewModelProvider);
        BarcodeScannerFragment_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    /**
     * Account creation gets a fresh form component bundle, the creation bundle provider, the
     * shared ApplicationState and ApplicationType, and a module-supplied crash reporter and
     * tracker.
     */
    private AccountCreationFragment injectAccountCreationFragment(AccountCreationFragment instance) {
        AccountCreationFragment_MembersInjector.injectFormComponentFragmentDeps(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        AccountCreationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider13);
        AccountCreationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountCreationFragment_MembersInjector.injectAppState(instance, this.provideApplicationStateProvider.get());
        AccountCreationFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountCreationFragment_MembersInjector.injectApplicationType(instance, this.applicationTypeProvider.get());
        return instance;
    }

    /**
     * Shared theming, resources, configuration and font scale; the price view has no per-instance
     * objects.
     */
    private PricePairView injectPricePairView(PricePairView instance) {
        PricePairView_MembersInjector.injectThemingEngine(instance, this.themingEngineProvider.get());
        PricePairView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        PricePairView_MembersInjector.injectStoreConfiguration(instance, this.provideStoreConfigurationProvider.get());
        PricePairView_MembersInjector.injectFontScale(instance, this.systemFontScaleProvider.get());
        return instance;
    }

    /**
     * Login receives its bundle provider, a fresh form component bundle and the same
     * ApplicationState that account creation gets.
     */
    private AccountLoginFragment injectAccountLoginFragment(AccountLoginFragment instance) {
        AccountLoginFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider14);
        AccountLoginFragment_MembersInjector.injectFormComponentFragmentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        AccountLoginFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountLoginFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountLoginFragment_MembersInjector.injectAppState(instance, this.provideApplicationStateProvider.get());
        return instance;
    }

    /**
     * Password recovery follows the form-fragment pattern: bundle provider, tracker and a fresh
     * form component bundle.
     */
    private AccountPasswordRecoveryFragment injectAccountPasswordRecoveryFragment(AccountPasswordRecoveryFragment instance) {
        AccountPasswordRecoveryFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider15);
        AccountPasswordRecoveryFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountPasswordRecoveryFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * Account activation uses the same three-step form-fragment pattern.
     */
    private AccountActivationFragment injectAccountActivationFragment(AccountActivationFragment instance) {
        AccountActivationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider16);
        AccountActivationFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountActivationFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * Account edit uses the same three-step pattern with its own bundle provider.
     */
    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
        AccountEditFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider17);
        AccountEditFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountEditFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * The web component view model arrives as an unscoped provider.
     */
    private AccountWebComponentFragment injectAccountWebComponentFragment(AccountWebComponentFragment instance) {
        AccountWebComponentFragment_MembersInjector.injectViewModelProvider(instance, this.accountWebComponentViewModelProvider);
        AccountWebComponentFragment_MembersInjector.injectStoreConfiguration(instance, this.provideStoreConfigurationProvider.get());
        AccountWebComponentFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Injects the shared ThemingEngine into a ComponentFragment.Dependencies object and returns
     * it.
     */
    private ComponentFragment.Dependencies injectDependencies(ComponentFragment.Dependencies instance) {
        ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(instance, this.themingEngineProvider.get());
        return instance;
    }

    /**
     * The overlay transition receives only the shared store theme.
     */
    private OverlayPresentationController.Transition injectTransition(OverlayPresentationController.Transition instance) {
        OverlayPresentationController_Transition_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        return instance;
    }

    /**
     * The header view builds its own AndroidResources from the context and theme rather than
     * taking the shared Resources. Its tracker comes from the module and its font scale is shared.
     */
    private AccountsMainHeaderView injectAccountsMainHeaderView(AccountsMainHeaderView instance) {
        AccountsMainHeaderView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountsMainHeaderView_MembersInjector.injectResources(instance, new AndroidResources(this.provideApplicationContextProvider.get(), this.provideStoreThemeProvider.get()));
        AccountsMainHeaderView_MembersInjector.injectFontScale(instance, this.systemFontScaleProvider.get());
        return instance;
    }

    /**
     * The messaging service gets a new MiddlewareAnalytics around the shared AnalyticsService and
     * a push token tracker from the module built from Analytics. It also gets the scoped
     * notifications controller and extension manager.
     */
    private SolletixFirebaseMessagingService injectSolletixFirebaseMessagingService(SolletixFirebaseMessagingService instance) {
        SolletixFirebaseMessagingService_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        SolletixFirebaseMessagingService_MembersInjector.injectNotificationsApiController(instance, this.provideNotificationsApiControllerProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectMiddlewareAnalytics(instance, new MiddlewareAnalytics(this.analyticsServiceProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        SolletixFirebaseMessagingService_MembersInjector.injectPushNotificationTokenTracker(instance, Preconditions.checkNotNull(this.applicationModule.providePushTokenTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        SolletixFirebaseMessagingService_MembersInjector.injectEmarsysExtensionManager(instance, this.emarsysExtensionManagerProvider.get());
        return instance;
    }

    /**
     * Theming engine, theme and resources are all the shared scoped objects.
     */
    private SpinnerItem injectSpinnerItem(SpinnerItem instance) {
        SpinnerItem_MembersInjector.injectEngine(instance, this.themingEngineProvider.get());
        SpinnerItem_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        SpinnerItem_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private LoyaltyInfoView injectLoyaltyInfoView(LoyaltyInfoView instance) {
        LoyaltyInfoView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    /**
     * The pick-up points bundle arrives as a provider.
     */
    private CheckoutPickupPointsFragment injectCheckoutPickupPointsFragment(CheckoutPickupPointsFragment instance) {
        CheckoutPickupPointsFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider18);
        CheckoutPickupPointsFragment_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private PickUpPointItemView injectPickUpPointItemView(PickUpPointItemView instance) {
        PickUpPointItemView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        PickUpPointItemView_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        return instance;
    }

    private PickUpPointSelectionView injectPickUpPointSelectionView(PickUpPointSelectionView instance) {
        PickUpPointSelectionView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    /**
     * Injects the shared countries and storefront controllers into a pick-up point item view model
     * built elsewhere.
     */
    private PickUpPointItemViewModel injectPickUpPointItemViewModel(PickUpPointItemViewModel instance) {
        PickUpPointItemViewModel_MembersInjector.injectCountriesApiController(instance, this.countriesApiControllerProvider.get());
        PickUpPointItemViewModel_MembersInjector.injectStorefrontApiController(instance, this.storefrontApiControllerProvider.get());
        return instance;
    }

    private OpeningTimesListView injectOpeningTimesListView(OpeningTimesListView instance) {
        OpeningTimesListView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        OpeningTimesListView_MembersInjector.injectStorefrontApiController(instance, this.storefrontApiControllerProvider.get());
        return instance;
    }

    /**
     * A new LiveCatalogBrowseSpec.Factory is built per request. Both repositories come from
     * unscoped providers, so each request also gets new category and home wall repositories.
     */
    private CatalogBrowseNavigationRequest injectCatalogBrowseNavigationRequest(CatalogBrowseNavigationRequest instance) {
        CatalogBrowseNavigationRequest_MembersInjector.injectLiveSpecFactory(instance, new LiveCatalogBrowseSpec.Factory(this.catalogMenuControllerProvider.get(), this.provideStoreConfigurationProvider.get()));
        CatalogBrowseNavigationRequest_MembersInjector.injectCategoryRepository(instance, this.categoryRepositoryProvider.get());
        CatalogBrowseNavigationRequest_MembersInjector.injectHomeWallRepository(instance, this.homeWallRepositoryProvider.get());
        return instance;
    }

    /**
     * Constructs a DetailedProductDatasourceFactory directly from the same seven values its
     * unscoped factory uses, with the crash reporter taken from the module.
     */
    private ProductDetailNavigationRequest injectProductDetailNavigationRequest(ProductDetailNavigationRequest instance) {
        ProductDetailNavigationRequest_MembersInjector.injectDatasourceFactory(instance, new DetailedProductDatasourceFactory(this.productSelectionRepositoryProvider.get(), this.productRepositoryProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"), this.factoryProvider6.get(), this.userProductListRepositoryProvider.get(), this.relatedProductsRepositoryProvider.get(), this.provideUserWishListDataControllerProvider.get()));
        return instance;
    }

    /**
     * Each lookbook navigation request gets its own LookbookRepository.
     */
    private LookbookNavigationRequest injectLookbookNavigationRequest(LookbookNavigationRequest instance) {
        LookbookNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(this.dataCoreProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), this.apiServiceProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

  /**
   * The storefront picker gets six values; the account manager and Preferences are the shared
   * instances.
   */
  private StorefrontPickerFragment injectStorefrontPickerFragment(StorefrontPickerFragment instance) {
    StorefrontPickerFragment_MembersInjector.injectStoreFrontController(instance, storefrontApiControllerProvider.get());
    StorefrontPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    StorefrontPickerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAndroidPreferences(instance, providePreferencesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private StorefrontItemView injectStorefrontItemView(StorefrontItemView instance) {
    StorefrontItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StorefrontItemView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }

  private SortingSelectionView injectSortingSelectionView(SortingSelectionView instance) {
    SortingSelectionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * A new ProductCardItemViewModel.Factory is built per view, separate from the product card
   * factory field, but from the same four inputs.
   */
  private HorizontalProductListView injectHorizontalProductListView(HorizontalProductListView instance) {
    HorizontalProductListView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    HorizontalProductListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    HorizontalProductListView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    HorizontalProductListView_MembersInjector.injectVmFactory(instance, new ProductCardItemViewModel.Factory(providesResourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get()));
    HorizontalProductListView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    HorizontalProductListView_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }

  /**
   * The recommendations factory receives the horizontal list provider itself, so each
   * recommendation list can get a fresh HorizontalProductListViewModel.
   */
  private ProductListFragmentViewModel injectProductListFragmentViewModel(ProductListFragmentViewModel instance) {
    ProductListFragmentViewModel_MembersInjector.injectRecommendedListViewModelFactory(instance, new CategoryRecommendationsListViewModel.Factory(horizontalProductListViewModelProvider));
    return instance;
  }

  private ProductLoadingErrorView injectProductLoadingErrorView(ProductLoadingErrorView instance) {
    ProductLoadingErrorView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ProductLoadingErrorView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * The popover factory wraps a new drawer item factory, built from resources, a module scheduler
   * and the shared image service.
   */
  private CartPromotionPopoverFragment injectCartPromotionPopoverFragment(CartPromotionPopoverFragment instance) {
    CartPromotionPopoverFragment_MembersInjector.injectViewModelFactory(instance, new CartPromotionPopoverViewModel.Factory(new CartPromotionsDrawerItemViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"), imageServiceProvider.get())));
    CartPromotionPopoverFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    CartPromotionPopoverFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Only the two base container fields are set, the same ones the concrete container fragments
   * receive first.
   */
  private ContentItemContainerFragment injectContentItemContainerFragment(ContentItemContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private PopoverView injectPopoverView(PopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * PopoverView's injector runs first for the base fields, then the notify-me field receives the
   * scoped notifications controller.
   */
  private NotifyMePopoverView injectNotifyMePopoverView(NotifyMePopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    NotifyMePopoverView_MembersInjector.injectNotificationsApiController(instance, provideNotificationsApiControllerProvider.get());
    return instance;
  }

  private CartPromotionsDrawerView injectCartPromotionsDrawerView(CartPromotionsDrawerView instance) {
    CartPromotionsDrawerView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private HomeWallProductListTileView injectHomeWallProductListTileView(HomeWallProductListTileView instance) {
    HomeWallProductListTileView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }

  private AutoResizeTextView injectAutoResizeTextView(AutoResizeTextView instance) {
    AutoResizeTextView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private ProductAnnotationLayout injectProductAnnotationLayout(ProductAnnotationLayout instance) {
    ProductAnnotationLayout_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * The upload worker shares the scoped AnalyticsService with Analytics and every
   * MiddlewareAnalytics wrapper.
   */
  private AnalyticsEventUploadWork injectAnalyticsEventUploadWork(AnalyticsEventUploadWork instance) {
    AnalyticsEventUploadWork_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  private CategoryRecommendationsListView injectCategoryRecommendationsListView(CategoryRecommendationsListView instance) {
    CategoryRecommendationsListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Personal recommendations read the shared VisitorManager and configuration.
   */
  private PersonalRecommendations injectPersonalRecommendations(PersonalRecommendations instance) {
    PersonalRecommendations_MembersInjector.injectVisitorManager(instance, visitorManagerProvider.get());
    PersonalRecommendations_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  private CatalogBrowsePageViewModel injectCatalogBrowsePageViewModel(CatalogBrowsePageViewModel instance) {
    CatalogBrowsePageViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private StoreLocatorOverviewFragment injectStoreLocatorOverviewFragment(StoreLocatorOverviewFragment instance) {
    StoreLocatorOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider20);
    StoreLocatorOverviewFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Seven shared values; the same injector calls are repeated for StoreAvailabilityItemViewModel,
   * which adds one field on top.
   */
  private StoreListItemViewModel injectStoreListItemViewModel(StoreListItemViewModel instance) {
    StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    StoreListItemViewModel_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }

  /**
   * Store detail gets its bundle provider, a module crash reporter and the shared font scale.
   */
  private StoreLocatorDetailFragment injectStoreLocatorDetailFragment(StoreLocatorDetailFragment instance) {
    StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider21);
    StoreLocatorDetailFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    StoreLocatorDetailFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }

  private StoreListItemsViewModel injectStoreListItemsViewModel(StoreListItemsViewModel instance) {
    StoreListItemsViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The overview bundle provider plus the shared storefront controller.
   */
  private OrderHistoryOverviewFragment injectOrderHistoryOverviewFragment(OrderHistoryOverviewFragment instance) {
    OrderHistoryOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider22);
    OrderHistoryOverviewFragment_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }

  private OrderHistoryDetailFragment injectOrderHistoryDetailFragment(OrderHistoryDetailFragment instance) {
    OrderHistoryDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider23);
    return instance;
  }

  private FilterButton injectFilterButton(FilterButton instance) {
    FilterButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Base PopoverView fields come first. The bonus popover then receives the horizontal list
   * provider itself, so it can build list view models on demand.
   */
  private BonusProductPopoverView injectBonusProductPopoverView(BonusProductPopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    BonusProductPopoverView_MembersInjector.injectProductListViewModelProvider(instance, horizontalProductListViewModelProvider);
    BonusProductPopoverView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * Each lookbook video request gets its own LookbookRepository.
   */
  private LookbookVideoNavigationRequest injectLookbookVideoNavigationRequest(LookbookVideoNavigationRequest instance) {
    LookbookVideoNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(dataCoreProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"), apiServiceProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(), 
            "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private LookbookVideoView injectLookbookVideoView(LookbookVideoView instance) {
    LookbookVideoView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Receives the cast provider from the second stage as its bundle provider.
   */
  private LookbookVideoFragment injectLookbookVideoFragment(LookbookVideoFragment instance) {
    LookbookVideoFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider24);
    return instance;
  }

  private LookbookVideoProductItemView injectLookbookVideoProductItemView(LookbookVideoProductItemView instance) {
    LookbookVideoProductItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    LookbookVideoProductItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Store hub receives its bundle provider and shared services, and a CustomerCardViewModel
   * constructed here. Two injected store hub fragments therefore hold separate customer card view
   * models.
   */
  private StoreHubFragment injectStoreHubFragment(StoreHubFragment instance) {
    StoreHubFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider25);
    StoreHubFragment_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreHubFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    StoreHubFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreHubFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    StoreHubFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    StoreHubFragment_MembersInjector.injectCustomerCardViewModel(
        instance,
        new CustomerCardViewModel(
            providesResourcesProvider.get(),
            provideStoreThemeProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideComputationScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Bundle provider and shared resources only.
   */
  private StoreHubQrCodeFragment injectStoreHubQrCodeFragment(StoreHubQrCodeFragment instance) {
    StoreHubQrCodeFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider26);
    StoreHubQrCodeFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private VideoActionsView injectVideoActionsView(VideoActionsView instance) {
    VideoActionsView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Each delegate gets its own LookbookRepository from DataCore, ApiService and module-supplied
   * scheduler and crash reporter.
   */
  private LookbookNavigationRequestDelegate injectLookbookNavigationRequestDelegate(
      LookbookNavigationRequestDelegate instance) {
    LookbookNavigationRequestDelegate_MembersInjector.injectRepository(
        instance,
        new LookbookRepository(
            dataCoreProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private StoreLocatorSwitchNavigationView injectStoreLocatorSwitchNavigationView(
      StoreLocatorSwitchNavigationView instance) {
    StoreLocatorSwitchNavigationView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    StoreLocatorSwitchNavigationView_MembersInjector.injectFontScale(
        instance, systemFontScaleProvider.get());
    return instance;
  }

  private MultiTagSelector injectMultiTagSelector(MultiTagSelector instance) {
    MultiTagSelector_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private BackButton injectBackButton(BackButton instance) {
    BackButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private CloseButton injectCloseButton(CloseButton instance) {
    CloseButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Store availability gets its fifteen-input bundle as a provider plus the shared theme and
   * resources.
   */
  private StoreAvailabilityFragment injectStoreAvailabilityFragment(
      StoreAvailabilityFragment instance) {
    StoreAvailabilityFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider27);
    StoreAvailabilityFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    StoreAvailabilityFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private OnboardingAccountFragment injectOnboardingAccountFragment(
      OnboardingAccountFragment instance) {
    OnboardingAccountFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider28);
    return instance;
  }

  /**
   * The player manager comes from provideExoPlayerManager on the module with the context and the
   * scoped video cache. The bundle provider separately carries the DefaultExoPlayerManager from
   * the second stage.
   */
  private BrandStoryFragment injectBrandStoryFragment(BrandStoryFragment instance) {
    BrandStoryFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider29);
    BrandStoryFragment_MembersInjector.injectExoPlayerManager(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideExoPlayerManager(
                provideApplicationContextProvider.get(), provideVideoCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BrandStoryFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private BrandStoryPageView injectBrandStoryPageView(BrandStoryPageView instance) {
    BrandStoryPageView_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BrandStoryPageView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private OnboardingPushNotificationsFragment injectOnboardingPushNotificationsFragment(
      OnboardingPushNotificationsFragment instance) {
    OnboardingPushNotificationsFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider30);
    return instance;
  }

  private CategoryNavigationTreeListItemView injectCategoryNavigationTreeListItemView(
      CategoryNavigationTreeListItemView instance) {
    CategoryNavigationTreeListItemView_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Injects shared configuration and resources into a promotion view model built elsewhere.
   */
  private CartTotalsApproachingPromotionViewModel injectCartTotalsApproachingPromotionViewModel(
      CartTotalsApproachingPromotionViewModel instance) {
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Builds a new controller builder whose default extensions are the two scoped web extensions and
   * a freshly constructed add-to-cart bundle. That bundle is made from the same five values
   * ProductDetailFragment uses.
   */
  private WebViewJavascriptInterface injectWebViewJavascriptInterface(
      WebViewJavascriptInterface instance) {
    WebViewJavascriptInterface_MembersInjector.injectExtensionControllerBuilder(
        instance,
        new WebViewAdvancedExtensionController.Builder(
            new WebViewAdvancedExtensionController.DefaultExtensionsProvider(
                favoritesAdvancedExtensionProvider.get(),
                localStorageAdvancedExtensionProvider.get(),
                new AddProductToCartAdvancedExtension.Dependencies(
                    productRepositoryProvider.get(),
                    factoryProvider6.get(),
                    productConfiguratorFactoryProvider.get(),
                    provideStoreConfigurationProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(),
                        "Cannot return null from a non-@Nullable @Provides method")))));
    return instance;
  }

  private BottomCategoryNavigationBar injectBottomCategoryNavigationBar(
      BottomCategoryNavigationBar instance) {
    BottomCategoryNavigationBar_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * The membership fragments and activity each receive only their bundle providers from the third
   * stage.
   */
  private MembershipUSPFragment injectMembershipUSPFragment(MembershipUSPFragment instance) {
    MembershipUSPFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider33);
    return instance;
  }

  private MembershipSuccessFragment injectMembershipSuccessFragment(
      MembershipSuccessFragment instance) {
    MembershipSuccessFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider34);
    return instance;
  }

  private MembershipInstantAppActivity injectMembershipInstantAppActivity(
      MembershipInstantAppActivity instance) {
    MembershipInstantAppActivity_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider35);
    return instance;
  }

  /**
   * Applies the base StoreListItemViewModel fields first, then adds the scoped bookmarked stores
   * manager.
   */
  private StoreAvailabilityItemViewModel injectStoreAvailabilityItemViewModel(
      StoreAvailabilityItemViewModel instance) {
    StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    StoreListItemViewModel_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    StoreAvailabilityItemViewModel_MembersInjector.injectBookmarkedStoresManager(
        instance, bookmarkedStoresManagerProvider.get());
    return instance;
  }

  private ProductPromotionLabelView injectProductPromotionLabelView(
      ProductPromotionLabelView instance) {
    ProductPromotionLabelView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Button injectButton(Button instance) {
    Button_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * These overloads do nothing, so the instance passed in keeps its fields unchanged. Callers of
   * these types get no dependencies from this component.
   */
  @Override
  public void inject(AccessibilityPropertiesProvider accessibilityPropertiesProvider) {}

  @Override
  public void inject(MiddlewareAnalytics middlewareAnalytics) {}

  @Override
  public void inject(ValidationError validationError) {}

  @Override
  public void inject(CheckoutCompletionPreferences checkoutCompletionPreferences) {}

  @Override
  public void inject(OverlayPresentationController overlayPresentationController) {}

  @Override
  public void inject(CategoryProductSelection categoryProductSelection) {}

  @Override
  public void inject(TextInputLayout textInputLayout) {}

  @Override
  public void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder) {}

  /**
   * Also empty, although factories for this and the price, item and detail view models are wired
   * above. Those objects receive their inputs through construction, not through these overloads.
   */
  @Override
  public void inject(CategoryRecommendationsListViewModel categoryRecommendationsListViewModel) {}

  @Override
  public void inject(PricePairViewModel pricePairViewModel) {}

  @Override
  public void inject(ProductDetailViewModel productDetailViewModel) {}

  @Override
  public void inject(ProductItemViewModel productItemViewModel) {}

  @Override
  public void inject(ProductListViewModel productListViewModel) {}

  @Override
  public void inject(BuyProductView buyProductView) {}

  @Override
  public void inject(ProductCardItemView productCardItemView) {}

  /**
   * Collects the one required module before building the component. The constructor is private, so
   * builder() is the way in.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Rejects a missing module with IllegalStateException, whose message is the module's canonical
     * class name followed by " must be set". For example, builder().build() with no module set
     * throws here instead of building a graph with a null module.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once if null is passed, so a null module is
     * caught here rather than in build(). The method returns the same Builder so calls can be
     * chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
