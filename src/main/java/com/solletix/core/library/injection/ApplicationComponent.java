/*
 * Declares the application's Dagger object graph. Dagger generates the implementation at build
 * time from ApplicationModule and any @Inject constructors. Each inject overload is a
 * members-injection method: it fills the non-private @Inject fields and methods of the object
 * passed in, using bindings drawn from that one graph. Because the component carries @Singleton,
 * each component instance creates each @Singleton-scoped binding at most once, so objects share
 * such values only when they are injected through the same component instance. Any code that reads
 * an injected field before the matching inject call sees it unset.
 */
package com.solletix.core.library.injection;

import com.solletix.core.SolletixApplication;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.activities.MembershipInstantAppActivity;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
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
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StorefrontPickerFragment;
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
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.library.analytics.AccessibilityPropertiesProvider;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.TextInputLayout;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.BuyProductConfigurationButtonView;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductPromotionLabelView;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.workers.AnalyticsEventUploadWork;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = { ApplicationModule.class })
@Singleton
public interface ApplicationComponent {
	// Unscoped bindings give a fresh instance on every injection, while @Singleton-scoped ones
	// come back as the same object for this component. Calling inject twice on one instance
	// therefore replaces unscoped fields with new objects but leaves singleton fields pointing at
	// the same shared values.
	void inject(SolletixApplication application);

	// The platform creates activities, fragments and services itself, so their dependencies cannot
	// arrive through constructors. They have to be pushed in after creation by calling the
	// matching overload on the already-built instance.
	void inject(MainActivity mainActivity);

	// Dagger needs each @Inject field on the target class to be non-private. A private @Inject
	// field in any of these types is rejected when the component is generated.
	void inject(BarcodeScannerFragment barcodeScannerFragment);

	void inject(BrandStoryFragment brandStoryFragment);

	void inject(CartFragment cartFragment);

	void inject(CatalogBrowseFragment catalogBrowseFragment);

	// The argument is the nested Dependencies object, not a ComponentFragment. Dagger fills the
	// @Inject members declared on Dependencies and its supertypes, and no overload in this
	// interface takes ComponentFragment itself.
	void inject(ComponentFragment.Dependencies dependencies);

	void inject(ConfirmationDialogFragment confirmationDialogFragment);

	void inject(CartPromotionPopoverFragment cartPromotionPopoverFragment);

	void inject(ContentExtensionFragment contentExtensionFragment);

	void inject(CartQuantityDialogFragment cartQuantityDialogFragment);

	void inject(FavoritesFragment favoritesFragment);

	void inject(FullscreenOverlayFragment fullscreenOverlayFragment);

	// Injection follows the compile-time type of the argument. A subclass passed here gets only
	// the @Inject members of FilterableProductListFragment and its supertypes. Members declared on
	// the subclass stay unset unless the subclass has its own overload and the call site uses that
	// static type.
	void inject(FilterableProductListFragment filterableProductListFragment);

	void inject(HomeWallFragment homeWallFragment);

	void inject(InAppBrowserFragment inAppBrowserFragment);

	void inject(ProductDetailFragment productDetailFragment);

	void inject(ProductListFragment productListFragment);

	void inject(SearchFragment searchFragment);

	void inject(SettingsFragment settingsFragment);

	// Each view holder instance needs its own inject call. Injecting the adapter or one holder
	// does nothing for the other holders it creates.
	void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder);

	// Java picks among these same-named overloads by the argument's static type, taking the most
	// specific match. If one listed type extends another, the call site's declared type decides
	// which members get filled.
	void inject(SortingAndFilterListFragment fullscreenOverlayFragment);

	void inject(AccountActivationFragment accountActivationFragment);

	void inject(StoreAvailabilityFragment storeAvailabilityFragment);

	void inject(AccountContainerFragment accountContainerFragment);

	void inject(AccountCreationFragment accountCreationFragment);

	void inject(AccountEditFragment accountEditFragment);

	void inject(AccountLoginFragment accountLoginFragment);

	void inject(AccountPasswordRecoveryFragment accountPasswordRecoveryFragment);

	void inject(AccountWebComponentFragment accountWebComponentFragment);

	void inject(AccountsMainFragment accountsMainFragment);

	void inject(StoreLocatorOverviewFragment storeLocatorOverviewFragment);

	void inject(StorefrontPickerFragment storefrontPickerFragment);

	void inject(CheckoutAddressesFragment checkoutAddressesFragment);

	void inject(CheckoutCompletionFragment checkoutCompletionFragment);

	void inject(CheckoutContainerFragment checkoutContainerFragment);

	void inject(CheckoutLoadingFragment checkoutLoadingFragment);

	void inject(CheckoutOverviewFragment checkoutOverviewFragment);

	void inject(CheckoutPickupPointsFragment checkoutPickupPointsFragment);

	void inject(CheckoutSelectMethodFragment checkoutSelectMethodFragment);

	void inject(WebCheckoutFragment webCheckoutFragment);

	void inject(ContentPagesTocFragment contentPagesTocFragment);

	// This activity is injected from the same graph as the main activity. It shares @Singleton
	// instances with the rest of the app only when the same component instance performs both
	// injections.
	void inject(MembershipInstantAppActivity membershipInstantAppActivity);

	void inject(MembershipSuccessFragment membershipSuccessFragment);

	void inject(MembershipUSPFragment membershipUSPFragment);

	void inject(OrderHistoryOverviewFragment orderHistoryOverviewFragment);

	void inject(OrderHistoryDetailFragment orderHistoryDetailFragment);

	void inject(StoreHubFragment storeHubFragment);

	void inject(StoreHubQrCodeFragment storeHubQrCodeFragment);

	void inject(LookDetailFragment lookDetailFragment);

	void inject(LookbookFragment lookbookFragment);

	void inject(LookbooksFragment lookbooksFragment);

	void inject(LookbookVideoFragment lookbookVideoFragment);

	void inject(ContentFragment contentFragment);

	void inject(ContentItemContainerFragment contentItemContainerFragment);

	void inject(LookbookContainerFragment lookbookContainerFragment);

	void inject(ShopContainerFragment shopContainerFragment);

	void inject(OnboardingAccountFragment onboardingAccountFragment);

	void inject(OnboardingContainerFragment onboardingContainerFragment);

	void inject(OnboardingLoyaltyFragment onboardingLoyaltyFragment);

	void inject(OnboardingPushNotificationsFragment onboardingPushNotificationsFragment);

	void inject(StoreLocatorDetailFragment storeLocatorDetailFragment);

	// For objects the app constructs itself, the object is built first and injected second.
	// Constructor code and anything it calls must not rely on @Inject fields, which stay unset
	// until this method runs.
	void inject(AccessibilityPropertiesProvider accessibilityPropertiesProvider);

	void inject(MiddlewareAnalytics middlewareAnalytics);

	void inject(WebViewJavascriptInterface webViewJavascriptInterface);

	void inject(ValidationError validationError);

	void inject(CheckoutCompletionPreferences checkoutCompletionPreferences);

	// Transition is a separate type from its enclosing OverlayPresentationController and has its
	// own overload. Injecting the controller does not reach any Transition objects it holds, so
	// each Transition needs its own call.
	void inject(OverlayPresentationController.Transition transition);

	void inject(OverlayPresentationController transition);

	void inject(CategoryProductSelection managedProductSelection);

	void inject(PersonalRecommendations personalRecommendations);

	void inject(HierarchyListener hierarchyListener);

	// A messaging service is instantiated by the platform, so its fields are filled through this
	// method rather than a constructor. Callbacks that run before the call would see them unset.
	void inject(SolletixFirebaseMessagingService firebaseMessagingService);

	void inject(AutoResizeTextView autoResizeTextView);

	// Button resolves through the import to com.solletix.core.ui.Button. An android.widget.Button
	// matches no overload here, so passing one does not compile.
	void inject(Button button);

	void inject(DateInputText dateInputText);

	// The parameter name has no effect on Dagger; the overload is keyed only by its type,
	// FilterButton. If FilterButton extends Spinner, a variable typed as Spinner selects the next
	// overload, and FilterButton's own @Inject members are skipped.
	void inject(FilterButton spinner);

	// Spinner, Toolbar and TextInputLayout here are also the app's own classes under
	// com.solletix.core.ui, chosen by the imports above.
	void inject(Spinner spinner);

	void inject(SpinnerItem spinnerItem);

	void inject(TextInputLayout textInputLayout);

	void inject(TextToolbar textToolbar);

	void inject(TextViewWithImages textViewWithImages);

	void inject(Toolbar toolbar);

	// Only the concrete parameter type matters for the generated code. Renaming a parameter
	// changes nothing, but changing the type moves the injection to a different type's members.
	void inject(CatalogBrowsePageViewModel catalogBrowsePageViewModel);

	void inject(CategoryRecommendationsListViewModel recommendationsListViewModel);

	void inject(FullscreenGalleryActivityViewModel fullscreenGalleryActivityViewModel);

	void inject(PricePairViewModel pricePairViewModel);

	void inject(ProductDetailViewModel productDetailViewModel);

	void inject(ProductInfoViewModel productInfoViewModel);

	void inject(ProductItemViewModel productItemViewModel);

	void inject(ProductListFragmentViewModel productListFragmentViewModel);

	void inject(ProductListViewModel productListViewModel);

	void inject(StoreAvailabilityItemViewModel storeAvailabilityItemViewModel);

	// StoreListItemViewModel here and StoreListItemsViewModel further down come from different
	// packages. They are distinct types with distinct overloads.
	void inject(StoreListItemViewModel storeListItemViewModel);

	void inject(CartTotalsApproachingPromotionViewModel cartTotalsApproachingPromotionViewModel);

	void inject(PickUpPointItemViewModel pickUpPointItemViewModel);

	// Navigation request objects are injected like any other type. Whoever creates one must call
	// this before the request uses its injected collaborators.
	void inject(CatalogBrowseNavigationRequest catalogBrowseNavigationRequest);

	void inject(LookbookNavigationRequest lookbookNavigationRequest);

	void inject(LookbookNavigationRequestDelegate lookbookNavigationRequestDelegate);

	void inject(LookbookVideoNavigationRequest lookbookNavigationRequest);

	void inject(ProductDetailNavigationRequest productDetailNavigationRequest);

	// Each view instance is injected on its own. Two views of the same class receive the same
	// @Singleton objects but separate instances of any unscoped binding.
	void inject(AccountsMainHeaderView accountsMainHeaderView);

	void inject(AvatarView avatarView);

	void inject(BackButton backButton);

	void inject(BonusProductPopoverView bonusProductPopoverView);

	void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar);

	void inject(BrandStoryPageView brandStoryPageView);

	void inject(BuyProductView buyProductView);

	void inject(CartButton cartButton);

	void inject(CartPromotionsDrawerView cartPromotionsDrawerView);

	void inject(CartTotalsView cartTotalsView);

	void inject(CategoryNavigationTreeListItemView categoryNavigationTreeListItemView);

	void inject(CategoryRecommendationsListView categoryRecommendationsListView);

	void inject(CloseButton closeButton);

	// When a new type needs injection, it gets its own overload in this interface. A supertype's
	// overload fills only the supertype's members.
	void inject(ConfigurableItemOptionView configurableItemOptionView);

	void inject(HomeWallProductListTileView homeWallProductListTileView);

	void inject(HorizontalProductListView horizontalProductListView);

	void inject(LoyaltyInfoView loyaltyInfoView);

	void inject(LoyaltyPromoBannerView loyaltyPromoBannerView);

	void inject(MultiTagSelector multiTagSelector);

	void inject(NotifyMePopoverView notifyMePopoverView);

	void inject(OpeningTimesListView openingTimesListView);

	void inject(PickUpPointItemView pickUpPointItemView);

	void inject(PickUpPointSelectionView pickUpPointSelectionView);

	void inject(PopoverView popoverView);

	void inject(PricePairView pricePairView);

	void inject(ProductAnnotationLayout productAnnotationLayout);

	// ProductCardItemView and the card view holder above each have their own overload. Injecting
	// one does not fill the other, even when one holds or wraps the other.
	void inject(ProductCardItemView productCardItemView);

	void inject(ProductCartItemView productCartItemView);

	void inject(BuyProductConfigurationButtonView buyProductConfigurationButtonView);

	void inject(ProductDetailItemView productDetailItemView);

	void inject(ProductInfoView productInfoView);

	void inject(ProductItemView productItemView);

	void inject(ProductLoadingErrorView productLoadingErrorView);

	void inject(ProductPromotionLabelView productPromotionLabelView);

	// The parameter type resolves through the import to
	// com.solletix.core.views.StoreListItemsViewModel, not to a class in the viewmodels package.
	void inject(StoreListItemsViewModel storeListItemsViewModel);

	void inject(StoreLocatorSwitchNavigationView storeLocatorSwitchNavigationView);

	void inject(StorefrontItemView storefrontItemView);

	void inject(VideoActionsView videoActionsView);

	// The gallery view pager's injected fields are filled only by this call. Code that runs during
	// its construction sees them unset.
	void inject(GalleryViewPager galleryViewPager);

	void inject(LookbookVideoProductItemView lookbookVideoProductItemView);

	void inject(LookbookVideoView lookbookVideoView);

	// The parameter type is an interface or class named by the import. Dagger injects the members
	// declared on that type and its supertypes, whatever the runtime object is.
	void inject(ProductDescriptionGlanceItemViewable productDescriptionGlanceItemViewable);

	void inject(SortingSelectionView sortingSelectionView);

	// Every method here returns void. Dagger would also accept a method that returns the injected
	// instance, but these do not, so callers keep using their own reference after the call.
	void inject(AnalyticsEventUploadWork analyticsEventUploadWork);
}
