package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.SolletixApplication;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.AndroidResources_Factory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Factory;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel_Factory;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel_Dependencies_Factory;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Holds the application's object graph. Each field is a Provider that builds its value on demand,
 * and providers are linked to each other by reference, so one provider can only be wired once
 * every provider it reads has already been assigned.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * The Context, Resources, scheduler, analytics and crash-reporting providers are shared inputs
     * for most of the wiring in initialize3. They must be assigned before that method runs.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Resources> providesResourcesProvider;
    private Provider<Scheduler> provideMainThreadSchedulerProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<CrashReporter> provideCrashReporterProvider;
    private Provider<Scheduler> provideComputationSchedulerProvider;
    private Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;
    private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;
    /**
     * The numbered dependenciesProvider fields each hold a factory for a Dependencies bundle. The
     * number is only part of the field name. Use these names as they stand when tracing which
     * bundle a view model or extension receives.
     */
    private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider29;
    private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider30;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<StorefrontApiController> storefrontApiControllerProvider;
    private Provider<StoreTheme> provideStoreThemeProvider;
    private Provider<BrandStoryRepository> brandStoryRepositoryProvider;
    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;
    private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;
    private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;
    private Provider<Preferences> providePreferencesProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;
    private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;
    private Provider<MainActivityState.Machine> machineProvider;
    private Provider<VisitorManager> visitorManagerProvider;
    private Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider33;
    private Provider<AndroidResources> androidResourcesProvider;
    private Provider<CustomerCardViewModel> customerCardViewModelProvider;
    private Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider34;
    private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;
    private Provider<StoreConfiguration> provideStoreConfigurationProvider;
    private Provider<MembershipInstantAppActivityViewModel.Dependencies> dependenciesProvider35;

    /**
     * Wires the third batch of providers. Every provider it reads must already hold a value when
     * this runs, including brandStoryRepositoryProvider, storefrontApiControllerProvider,
     * provideStoreThemeProvider, productRepositoryProvider,
     * defaultUserWishListDataControllerProvider, providePreferencesProvider,
     * accountManagerProvider, machineProvider, visitorManagerProvider,
     * provideNotificationsApiControllerProvider and provideStoreConfigurationProvider. A field
     * that is still null here is captured as null, and the failure appears only later, when a
     * value is first requested.
     */
    private void initialize3(final Builder builder) {
        // This bundle is not wrapped in DoubleCheck, so each request builds a new Dependencies
        // object. The eight providers are passed in the order the factory's create method expects.
        // Swapping two providers of the same type, such as the schedulers, would still compile but
        // would hand over the wrong value.
        this.dependenciesProvider29 = BrandStoryFragmentViewModel_Dependencies_Factory.create(brandStoryRepositoryProvider, providesResourcesProvider, storefrontApiControllerProvider, provideStoreThemeProvider, linkedResourcePreloadingManagerProvider, provideAnalyticsTrackerProvider, defaultExoPlayerManagerProvider, provideMainThreadSchedulerProvider);
        // Also unscoped, so each request builds a fresh bundle. It needs the notifications API and
        // store configuration providers to be assigned before this method runs.
        this.dependenciesProvider30 = OnboardingPushNotificationsViewModel_Dependencies_Factory.create(providesResourcesProvider, provideApplicationContextProvider, providePreferencesProvider, provideAnalyticsTrackerProvider, provideNotificationsApiControllerProvider, provideStoreConfigurationProvider, provideMainThreadSchedulerProvider);
        // DoubleCheck.provider memoizes the result, so the component hands out a single
        // FavoritesAdvancedExtension for its whole lifetime. The Dependencies factory is stored in
        // dependenciesProvider31 inside the same expression. The extension is therefore fed the
        // exact provider held in that field.
        this.favoritesAdvancedExtensionProvider = DoubleCheck.provider(FavoritesAdvancedExtension_Factory.create(dependenciesProvider31 = FavoritesAdvancedExtension_Dependencies_Factory.create(productRepositoryProvider, defaultUserWishListDataControllerProvider, provideMainThreadSchedulerProvider)));
        // Like the favorites extension, this is memoized to one LocalStorageAdvancedExtension per
        // component. Its Dependencies factory is stored in dependenciesProvider32 inside the same
        // expression. It reads accountManagerProvider, which must already be assigned.
        this.localStorageAdvancedExtensionProvider = DoubleCheck.provider(LocalStorageAdvancedExtension_Factory.create(dependenciesProvider32 = LocalStorageAdvancedExtension_Dependencies_Factory.create(providePreferencesProvider, accountManagerProvider)));
        // This bundle needs only Resources and the analytics tracker. It is unscoped, so each
        // request builds a new one.
        this.dependenciesProvider33 = MembershipUSPViewModel_Dependencies_Factory.create(providesResourcesProvider, provideAnalyticsTrackerProvider);
        // AndroidResources is unscoped, so every get() builds a new instance from the context and
        // store theme. It must be assigned before dependenciesProvider34, which captures this
        // field's current value.
        this.androidResourcesProvider = AndroidResources_Factory.create(provideApplicationContextProvider, provideStoreThemeProvider);
        // CustomerCardViewModel is unscoped, so each request yields a separate view model. It must
        // be assigned before dependenciesProvider34 below, which reads this field.
        this.customerCardViewModelProvider = CustomerCardViewModel_Factory.create(providesResourcesProvider, provideStoreThemeProvider, provideCrashReporterProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider);
        // The cast to Factory is needed because MembershipSuccessViewModel's Dependencies factory
        // takes a Factory for the customer card view model rather than a plain Provider. This cast
        // holds only while customerCardViewModelProvider is assigned directly from
        // CustomerCardViewModel_Factory.create. Wrapping it in DoubleCheck would make the cast
        // fail at runtime.
        this.dependenciesProvider34 = MembershipSuccessViewModel_Dependencies_Factory.create(provideApplicationContextProvider, androidResourcesProvider, provideStoreConfigurationProvider, (Factory<CustomerCardViewModel>)customerCardViewModelProvider, accountManagerProvider, provideAnalyticsTrackerProvider, provideMainThreadSchedulerProvider);
        // Reads machineProvider and visitorManagerProvider. Both must be assigned before this
        // method runs, or the bundle will carry null providers.
        this.dependenciesProvider35 = MembershipInstantAppActivityViewModel_Dependencies_Factory.create(machineProvider, provideStoreThemeProvider, accountManagerProvider, visitorManagerProvider, provideAnalyticsTrackerProvider, provideMainThreadSchedulerProvider);
    }

    /**
     * Each inject overload below hands the target to a matching injectX method, which fills that
     * target's injected members. The overload is chosen from the target's static type, so a
     * subclass is injected only with the members of the declared type whose overload is picked.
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
     * Injects the application object itself. This needs the providers it reads to be wired before
     * the application asks for injection.
     */
    @Override
    public void inject(final SolletixApplication solletixApplication) {
        injectSolletixApplication(solletixApplication);
    }

    @Override
    public void inject(final MainActivity mainActivity) {
        // MainActivity is injected on each call. Scoped providers such as the two advanced
        // extensions return the same instance to every activity. Unscoped ones build new objects
        // each time.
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
    public void inject(final ProductConfigurationButtonView productConfigurationButtonView) {
        injectProductConfigurationButtonView(productConfigurationButtonView);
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

    /**
     * The target here is the nested Transition type rather than the controller. Only objects of
     * that exact nested type reach this overload.
     */
    @Override
    public void inject(final OverlayPresentationController.Transition transition) {
        injectTransition(transition);
    }

    /**
     * The target is a ComponentFragment.Dependencies object, not the fragment. The fragment's own
     * members are not injected through this method.
     */
    @Override
    public void inject(final ComponentFragment.Dependencies dependencies) {
        injectDependencies(dependencies);
    }

}
