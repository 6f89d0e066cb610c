package com.solletix.core.library.stores;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint;
import com.solletix.core.extensions.ConfigurableItemOptionThumbnailExtension;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.extensions.common.BuyProductViewDefaultExtension;
import com.solletix.core.extensions.common.KeyActionButtonsDefaultExtension;
import com.solletix.core.extensions.common.ProductInfoViewDefaultLinesExtension;
import com.solletix.core.jsonmodels.Onboarding_interval_days;
import com.solletix.core.jsonmodels.Onboarding_timings;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.DummyDeveloperPreferences;
import com.solletix.core.library.preferences.DummyUiTestPreferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.util.F;
import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.VariableProduct;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;
import com.solletix.core.models.images.ImageReference;
import com.solletix.core.models.images.ImgixImageReference;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.models.settings.LoyaltyConfiguration;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.VariableProductConfigurator;
import com.solletix.core.viewmodels.cart.CartViewModel;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * This abstract class is the main interface between the platform core code and a specific app. Each
 * app will implement its own subclass with the relevant configuration parameters.
 */
public abstract class StoreConfiguration implements ExtensionProvider {

  public static final String API_VERSION = "4.5";

  /**
   * Starts as the NULL storefront rather than null, so getters can dereference it before
   * setDependencies delivers a real storefront.
   */
  @NonNull
  protected Storefront storefront = Storefront.NULL;

  /**
   * The font scale above which larger accessibility graphics are shown
   */
  public final float FONT_SCALE_THRESHOLD = 1.5F;

  protected BuildType buildType;

  private DeveloperPreferences developerPreferences;
  private UiTestPreferences uiTestPreferences;

  /**
   * Dummy preference objects are installed so the endpoint and merchant lookups work before real
   * preferences are set.
   */
  public StoreConfiguration(@NonNull BuildType buildType) {
    this.buildType = buildType;
    developerPreferences = new DummyDeveloperPreferences();
    uiTestPreferences = new DummyUiTestPreferences();
  }

  public void setDeveloperPreferences(DeveloperPreferences developerPreferences) {
    this.developerPreferences = developerPreferences;
  }

  public final void setUiTestPreferences(UiTestPreferences uiTestPreferences) {
    this.uiTestPreferences = uiTestPreferences;
  }

  public void setDependencies(@NonNull StorefrontApiController storefrontApiController){
    // The storefront is replaced on every emission. Until the first emission, every
    // storefront-backed getter reads from Storefront.NULL.
    storefrontApiController.selectedStorefront().subscribe(storefront -> {
      this.storefront = storefront;
    });
  }

  @NonNull
  public String getAppDisplayName(){
    return storefront.getConfiguration().getName();
  }

  public abstract String getVersionName();

  public boolean isMarketingOptInToggleEnabled(){
    return storefront.getConfiguration().isMarketingOptInEnabled();
  }

  public BuildType getBuildType() {
    return buildType;
  }

  @NonNull
  public final String getEffectiveApiEndpoint() {
    return getApiEndpoint(API_VERSION);
  }

  @NonNull
  public final String getMerchantIdWithMerchantEnvironment() {
    // Environment priority is the UI test setting first, then the developer forced store, then the
    // subclass store suffix. The chosen value is appended to the effective merchant id.
    return String.format("%s%s", getEffectiveMerchantIdentifier(), suffixForEnvironment(
            F.coalesce(uiTestPreferences.getMerchantEnvironment(),
                    developerPreferences.getNonEmptyString(R.string.key_developer_forced_store),
                    getStoreNameSuffix()
            )
    ));
  }

  @NonNull
  public final String getApiEndpoint(@NonNull String apiVersion) {
    if (uiTestPreferences.getApiEndpoint() != null) return uiTestPreferences.getApiEndpoint();
    // A non-empty developer middleware override beats the subclass suffix, but a UI test
    // middleware environment beats both, because coalesce takes the first usable value.
    String endpointPrefixOverride =
        developerPreferences.getNonEmptyString(R.string.key_developer_forced_middleware);
    return String.format("https://%s.api%s.highstreetapp.com/hs-api/%s/",
        getMerchantIdWithMerchantEnvironment(),
        suffixForEnvironment(F.coalesce(uiTestPreferences.getMiddlewareEnvironment(), endpointPrefixOverride, getMiddlewareUrlSuffix())), apiVersion);
  }

  /**
   * Maps an environment name to a host suffix. "production" and an empty string both give no
   * suffix, and any other name gets a leading dash, so "staging" becomes "-staging". The equals
   * call dereferences the argument, so a null environment throws here.
   */
  private String suffixForEnvironment(String environment) {
    if (environment.equals("production")) {
      return "";
    }
    return StringUtils.isEmpty(environment) ? environment : "-" + environment;
  }

  @NonNull
  public abstract String getMerchantIdentifier();

  @NonNull
  public final String getEffectiveMerchantIdentifier() {
    // A UI test merchant id takes priority over the subclass merchant identifier.
    return F.coalesce(uiTestPreferences.getMerchantId(), getMerchantIdentifier());
  }

  @NonNull
  public String getStoreNameSuffix() {
    return "";
  }

  @NonNull
  public String getMiddlewareUrlSuffix() {
    return "";
  }

  @NonNull
  public String getAppStatusUrl() {
    return String.format("https://appstatus.highstreetapp.com/v2/%s.json", getEffectiveMerchantIdentifier());
  }

  /**
   * Can be overridden to provide a different implementation
   *
   * @param product the product in question
   * @return A Special object (NONE, SALE, SOLD_OUT), the default implementation uses the product's
   * availability and price information
   */
  @NonNull
  public Product.Special getSpecialForProduct(@NonNull ProductInfo product) {
    // Availability is checked before price, so an unavailable product is reported SOLD_OUT even
    // when it is also discounted.
    if (!product.isAvailable()) {
      return Product.Special.SOLD_OUT;
    } else {

      //NOTE: this is just the default implementation, this can be overridden in subclasses

      if (hasDiscount(product.getPriceInfo())) {
        return Product.Special.SALE;
      } else {
        return Product.Special.NONE;
      }
    }
  }

  /**
   * Checks if a product has a discount or not
   *
   * @param priceInfo the priceInfo in question
   * @return true if a product has a discount
   */
  public boolean hasDiscount(@Nullable PriceInfo priceInfo) {
    if (priceInfo == null) {
      return false;
    }
    // A discount counts only when the original price exceeds the effective price by more than
    // 0.05. So 10.00 against 9.96 is not a sale, while 10.00 against 9.90 is. A missing price on
    // either side never counts as a discount.
    return priceInfo.getEffectivePrice() != null
        && priceInfo.getOriginalPrice() != null
        && priceInfo.getOriginalPrice() - 0.05f > priceInfo.getEffectivePrice();
  }

  /**
   * Can be overridden to provide a different implementation
   * <p>
   * WARNING: Must not return null!
   *
   * @param product the product in question
   * @return the primary product text, by default this is the product's name
   */
  @NonNull
  public String getPrimaryProductText(@NonNull ProductInfo product) {
    return product.getName();
  }

  /**
   * Retrieves the manufacturer name
   */
  public String getSecondaryProductText(ProductInfo productInfo) {
    return productInfo.getCustomAttributeString("manufacturer");
  }

  /**
   * Can be overridden to provide a different implementation
   * <p>
   * WARNING: Must not return null!
   *
   * @param product the product in question
   * @return the product description, by default the product's own description
   */
  @NonNull
  public String getDescription(@NonNull ProductInfo product) {
    return product.getDescription();
  }

  /**
   * Can be overridden to provide a different implementation
   * <p>
   * WARNING: Must not return null!
   *
   * @param product the product in question
   * @return the product specifications, by default the product's own specifications
   */
  @NonNull
  public String getSpecifications(@NonNull ProductInfo product) {
    return product.getSpecifications();
  }

  /**
   * Can be overridden to provide a different implementation
   * <p>
   * WARNING: Must not return null!
   *
   * @param product the product in question
   * @return the product's size guide, by default, this comes from the product's size guide url
   * attribute
   */
  @NonNull
  public String getSizeGuide(@NonNull ProductInfo product) {
    return product.getSizeGuideUrl();
  }

  /**
   * Get the default configuration strategy.  May be overridden to provide a different strategy, if
   * desired.  See the default implementation for an example.
   * <p>
   * WARNING: Must not return null!
   *
   * @return a {@link VariableProductConfigurator.ConfigurationStrategy} object.
   */
  @NonNull
  public VariableProductConfigurator.ConfigurationStrategy getDefaultConfigurationStrategy() {

    return new VariableProductConfigurator.ConfigurationStrategy() {
      @Override
      @NonNull
      public VariableProductConfiguration getBaselineConfiguration(@NonNull VariableProduct product) {

        // A null filter means every variation attribute may be prefilled. A non-null filter limits
        // prefilling to the ids it lists.
        List<String> prefillableAttributes = storefront.getConfiguration().getPrefillableAttributesFilter();
        VariableProductConfiguration variableProductConfiguration = VariableProductConfiguration.emptyConfiguration();
        for (String idString : product.getVariationAttributes().keySet()) {

          if (prefillableAttributes != null && !prefillableAttributes.contains(idString)) continue;

          VariationAttribute.Identifier attributeIdentifier = new VariationAttribute.Identifier(idString);
          Set<VariationAttributeValue> validValues = product.getValuesForConfigurableAttribute(attributeIdentifier);
          VariationAttributeValue first = F.first(validValues);
          if (first != null) {
            // An attribute is preselected only when exactly one valid value remains. With two or
            // more values the user must choose, and with none the attribute is skipped.
            if (validValues.size() == 1) {
              variableProductConfiguration = variableProductConfiguration.configurationWith(first.getIdentifier());
            }
          }
        }

        return variableProductConfiguration;
      }

      @NonNull
      @Override
      public VariableProductConfiguration getAppearanceAffectingConfiguration(@NonNull VariableProductConfiguration currentConfiguration) {
        // Keeps only the entries whose attribute the storefront marks as affecting appearance. The
        // result is a new configuration, and the passed-in one is left unchanged.
        Configuration configuration = storefront.getConfiguration();
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> toKeep = new HashMap<>();
        for (Map.Entry<VariationAttribute.Identifier, VariationAttributeValue.Identifier> entry : currentConfiguration.entrySet()) {
          if (configuration.isAttributeAffectingAppearance(entry.getKey().getVariationAttributeId())) {
            toKeep.put(entry.getKey(), entry.getValue());
          }
        }

        return new VariableProductConfiguration(toKeep);
      }

      @Override
      public boolean hasAppearanceAffectingConfigurationAttributes(@NonNull Map<String, VariationAttribute> configurationAttributes) {
        Configuration configuration = storefront.getConfiguration();
        // Returns on the first appearance-affecting attribute, and returns false for an empty map.
        for (String idString : configurationAttributes.keySet()) {
          if (configuration.isAttributeAffectingAppearance(idString)) {
            return true;
          }
        }

        return false;
      }

      @Override
      public boolean shouldUseChildProductsForPricing() {
        return storefront.getConfiguration().shouldUseChildProductsForPricing();
      }
    };
  }

  /**
   * Checks if the price can change with a configuration.
   *
   * @return true if the price can change with the configuration set.
   */
  public boolean priceCanChangeWithConfiguration() {
    return storefront.getConfiguration().shouldUseChildProductsForPricing();
  }

  /**
   * @return Which checkout method to use.
   */
  @NonNull
  public CartViewModel.Checkout getCheckoutMethod() {

    String checkoutMethod = storefront.getConfiguration().getCheckoutMethod();
    // Any unrecognised checkout method string falls through to NATIVE. A null string makes the
    // switch throw.
    switch (checkoutMethod) {
      case "external":
        return CartViewModel.Checkout.EXTERNAL;
      case "web":
        return CartViewModel.Checkout.WEB;
      // The default label sits together with "native" so that unknown values and "native" share
      // one branch.
      default:
      case "native":
        return CartViewModel.Checkout.NATIVE;

    }
  }

  /**
   * Get the base web content url.
   * @return The url as a string.
   */
  public String getWebContentBaseUrl() {
    return storefront.getConfiguration().getWebContentBaseUrl();
  }

  /**
   * Retrieves the extensions for an extension point
   */
  @Nullable
  @Override
  public List<? extends Extension<?>> getExtensions(@Nullable ExtensionPoint extensionPoint) {
    // Returns at most one extension. Null is returned for a null point, an unhandled point type,
    // or a configurable item option whose attribute does not affect appearance.
    if (extensionPoint != null) {
      if (extensionPoint instanceof ConfigurableItemOptionExtensionPoint) {
        if (storefront.getConfiguration().isAttributeAffectingAppearance(((ConfigurableItemOptionExtensionPoint) extensionPoint).getConfigurableItemId())) {
          return Collections.singletonList(new ConfigurableItemOptionThumbnailExtension());
        }
      } else if (extensionPoint instanceof ProductInfoViewExtensionPoint) {
        return Collections.singletonList(new ProductInfoViewDefaultLinesExtension());
      } else if (extensionPoint instanceof BuyProductViewExtensionPoint) {
        return Collections.singletonList(new BuyProductViewDefaultExtension());
      } else if (extensionPoint instanceof PDVKeyActionButtonExtensionPoint) {
        return Collections.singletonList(new KeyActionButtonsDefaultExtension());
      }
    }
    return null;
  }

  /**
   * Used to specify the image reference to use in the core for product images.
   * Override this method (and return an {@link ImageReference} instance derived from the passed
   * in string parameter) if your backend needs to use a content store that does not generate
   * {@link ImgixImageReference} URLs.
   *
   * @param resourceIdentifier - the product image filepath received from the api e.g. /myimage.jpg
   * @return the parsed image reference
   */
  @NonNull
  public ImageReference createResizableImageReferenceForProductImage(@NonNull String resourceIdentifier) {
    return ImgixImageReference.create(resourceIdentifier);
  }

  /**
   * @return the locale used for prices
   */
  @NonNull
  public abstract Locale getMagentoPriceLocale();

  /**
   * @return the Merchant's currency string. ex. USD, EUR, etc.
   */
  @NonNull
  public String getCurrency() {
    // Both currency getters pass the configured locale straight to Currency.getInstance. Unlike
    // getCurrencyFormat, they do not fall back to the default locale.
    return Currency.getInstance(storefront.getConfiguration().getCurrencyLocale()).getCurrencyCode();
  }

  /**
   * @return the Merchant's currency display name.
   */
  @NonNull
  public String getCurrencyDisplayName() {
    return Currency.getInstance(storefront.getConfiguration().getCurrencyLocale()).getDisplayName();
  }

  /**
   * @return the Merchant's currency format
   */
  @NonNull
  public NumberFormat getCurrencyFormat() {
    Locale currencyLocale = storefront.getConfiguration().getCurrencyLocale();
    // A missing currency locale falls back to the device default locale.
    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(
        currencyLocale == null ? Locale.getDefault() : currencyLocale);
    // Minimum and maximum fraction digits are set to the same value, so prices always show exactly
    // that many decimals. With 2 decimals, 5 is shown as 5.00.
    currencyInstance.setMinimumFractionDigits(storefront.getConfiguration().getPriceDecimals());
    currencyInstance.setMaximumFractionDigits(storefront.getConfiguration().getPriceDecimals());
    return currencyInstance;
  }

  /**
   * @param defaultUserAgent - the existing default user agent
   * @return the base value to use as the store's user agent
   */
  @NonNull
  public String getUserAgent(@NonNull String defaultUserAgent) {
    // Appends "<userAgentId>/<versionName> (Solletix)" after the existing default user agent.
    return String.format("%s %s/%s (Solletix)", defaultUserAgent, storefront.getConfiguration().getUserAgentId(), getVersionName());
  }

  public boolean shouldShowAllSubCategoryItem() {
    return true;
  }

  /**
   * Overriding this method will show the effective price on cart line items first.
   */
  public boolean shouldShowEffectivePriceFirst() {
    return false;
  }

  /**
   * Check if the cart badge should be shown for empty carts.
   *
   * @return if we should show the badge
   */
  public boolean showCartBadgeWhenEmpty() {
    return true;
  }

  public boolean isBarcodeScannerFeatureEnabled() {
    return storefront.getConfiguration().isBarcodeScannerFeatureEnabled();
  }

  public boolean isAccountsFeatureEnabled() {
    return storefront.getConfiguration().isAccountsFeatureEnabled();
  }

  public boolean isLoyaltyFeatureEnabled() {
    return storefront.getConfiguration().isLoyaltyFeatureEnabled();
  }

  public boolean isOrderHistoryFeatureEnabled() {
    return storefront.getConfiguration().isOrderHistoryFeatureEnabled();
  }

  public boolean isStoreAvailabilityExpressCheckoutFeatureEnabled() {
    return storefront.getConfiguration().isStoreAvailabilityExpressCheckoutFeatureEnabled();
  }

  public boolean isReadyForPickupFeatureEnabled() {
    return storefront.getConfiguration().isReadyForPickupFeatureEnabled();
  }

  public boolean buildSupportsNativeStoreLocatorFeature() {
    return false;
  }

  /**
   * Whether this build supports displaying the ready for pickup status.
   */
  public boolean buildSupportsReadyForPickupFeature() {
    return false;
  }

  public boolean buildSupportsStoreStockFeature() {
    return false;
  }

  public boolean shouldShowOrderHistoryListThumbnails() {
    return storefront.getConfiguration().shouldShowOrderHistoryListThumbnails();
  }

  /**
   * Overrides the entire loyalty configuration by providing a black box configuration of the loyalty feature.
   *
   * @return The new configuration for loyalty embedded in a LoyaltyConfiguration object.
   */
  public LoyaltyConfiguration getLoyaltyConfiguration() {
    return storefront.getConfiguration().getLoyalty();
  }

  /**
   * The display timings for the onboarding feature.
   * @return The onboarding timings for each type.
   */
  public Onboarding_timings getOnboardingTimings() {
    return storefront.getConfiguration().getOnboardingTimings();
  }

  /**
   * The display intervals for the onboarding feature.
   * @return The intervals between onboarding events for each type.
   */
  public Onboarding_interval_days getOnBoardingIntervalDays() {
    return storefront.getConfiguration().getOnboardingIntervalDays();
  }

  /**
   * Get the environment to use for the loyalty web components.
   * @return environment enum
   */
  public LoyaltyWebComponentsEnvironment getLoyaltyWebComponentsEnvironment() {
    return LoyaltyWebComponentsEnvironment.PRODUCTION;
  }

  public String getProductListLayoutType() {
    // This chain dereferences each level, so the layout parameters must be present in the
    // configuration.
    return storefront.getConfiguration().getCategoryViewParameters().getProduct_list_layout().getPhone();
  }

  /**
   * Flag indicating that the application should display back in stock notification on PDV.
   *
   * @return true if we should show that item.
   */
  public boolean isBackInStockEnabled() {
    return storefront.getConfiguration().isBackInStockEnabled();
  }

  public boolean isPersonalRecommendationsEnabled() {
    return storefront.getConfiguration().isPersonalRecommendationsEnabled();
  }

  public boolean buildSupportsFeatureCategoryPersonalRecommendations() {
    return false;
  }

  /**
   * Whether this build supports validating a prefilled delivery address in native checkout.
   */
  public boolean buildSupportsFeatureNativeCheckoutPrefilledAddressValidation() {
    return true;
  }

  public boolean isValidationDeferredToServer() {
    return storefront.getConfiguration().isValidationDeferredToServer();
  }

  public boolean keyActionButtonsShouldReplaceConfigurationButtonsForProduct(@NonNull ProductInfo product) {
    return false;
  }

  public boolean shouldReserveSpaceForConfiguration() {
    return true;
  }

  public boolean buildSupportsFeatureNativeCheckoutPickUpInStore() {
    return false;
  }

  public boolean buildSupportsFeatureFreeBonusProducts() {
    return false;
  }

  /**
   * @return true if this store supports native order history.  May still be disabled on the
   * individual store.
   */
  public boolean buildSupportsFeatureNativeOrderHistory() {
    return false;
  }

  public int[] getGDPRDataCollectionReasonIndices() {
    // Defaults to all five reason indices, 0 through 4. Subclasses can return a subset.
    return new int[] {0, 1, 2, 3, 4};
  }

  public String getTermsAndConditionsUrl() {
    return storefront.getConfiguration().getTermsAndConditionsUrl();
  }

  public String getCountryCode() {
    // Returns the country code from the storefront locale.
    return storefront.getLocale().getCountry();
  }

  public boolean buildSupportsFeatureStoreHub() {
    return false;
  }

  public boolean isStoreLocatorEnabled() {
    return storefront.getConfiguration().isStoreLocatorEnabled();
  }

  public boolean isStoreStockEnabled() {
    return storefront.getConfiguration().isStoreStockEnabled();
  }

  public boolean isCountryPickerEnabled() {
    return storefront.getConfiguration().isCountryPickerEnabled();
  }

  public boolean isFavoriteInProductItemViewEnabled() {
    return storefront.getConfiguration().isFavoriteInProductItemViewEnabled();
  }

  public boolean isFavoritesSyncFeatureEnabled() {
    return storefront.getConfiguration().isFavoritesSyncFeatureEnabled();
  }

  public boolean shouldUseNumericAvailabilityInfo() {
    return storefront.getConfiguration().shouldUseNumericAvailabilityInfo();
  }

  public boolean isFeatureHomeWallPersonalHeaderEnabled() {
    return storefront.getConfiguration().isHomeWallPersonalHeaderEnabled();
  }

  @Nullable
  public String getFacebookClientToken() {
    return null;
  }

  /**
   * May return null if tracking host is not yet configured
   */
  @Nullable
  public String getEventTrackingHost() {
    String host = storefront.getConfiguration().getEventTrackingHost();
    // The https scheme is added only when a host is configured, and null is passed through
    // otherwise.
    if (host != null) {
      return "https://" + host;
    }
    return null;
  }

  public int getNearbyStoresMaxDistance() {
    return storefront.getConfiguration().getNearbyStoresMaxDistance();
  }

  /**
   * @return true if consents are used, false otherwise.
   */
  public boolean isUserConsentFeatureEnabled() {
    return storefront.getConfiguration().isUserConsentFeatureEnabled();
  }

  public String getUserConsentRulesetId() {
    return storefront.getConfiguration().getUserConsentRulesetId();
  }


  /**
   * Each enum getter returns null only for a constant not listed in its switch, and every current
   * constant is listed.
   */
  public enum StoreEnvironment {
    ACCEPTANCE,
    PRODUCTION;

    @Nullable
    public String getStoreNameSuffix() {
      switch (this) {
        case ACCEPTANCE:
          return "-staging";
        case PRODUCTION:
          return "";
      }
      return null;
    }
  }

  public enum MiddlewareEnvironment {
    DEVELOPMENT,
    PRODUCTION;

    @Nullable
    public String getUrlSuffix() {
      switch (this) {
        case DEVELOPMENT:
          return "-dev";
        case PRODUCTION:
          return "";
      }
      return null;
    }
  }

  public enum LoyaltyWebComponentsEnvironment {
    STAGING,
    PRODUCTION;

    @Nullable
    public String getUrlSuffix() {
      switch (this) {
        case STAGING:
          return "-staging";
        case PRODUCTION:
          return "";
      }
      return null;
    }
  }

  public enum BuildType {
    DEBUG, ACCEPTANCE, RELEASE;

    /**
     * Only RELEASE builds use production analytics, and every other build type enables debug
     * options.
     */
    public boolean useProductionAnalytics() {
      return this == RELEASE;
    }

    public boolean enableDebugOptions() {
      return this != RELEASE;
    }
  }

  public boolean isLandscapeModeToggleEnabled() {
    return storefront.getConfiguration().isLandscapeModeToggleEnabled();
  }

  /**
   * The debugForceOnboarding method returns true if the onboarding activity is forced to be displayed.
   *
   * @return default returns false
   */
  public boolean debugForceOnboarding() {
    return false;
  }

  /**
   * BuildSupportsRootDetection returns true if valid builds support the rooted device feature.
   * @return default returns false
   */
  public boolean buildSupportsRootDetection() {
    return false;
  }

  /**
   * The fontScaleThreshold method can be called to specify how large the font has to be before we
   * show larger graphics to the user.
   * <p>
   * This is for supporting people who have low vision and can't read the screen.
   * @return the threshold (default is 1.5)
   *  */
  public float fontScaleThreshold() {
    // Subclasses can override this method to change the threshold. The public constant itself
    // stays at 1.5.
    return FONT_SCALE_THRESHOLD;
  }

  /**
   * Whether this build supports native checkout
   * <p>
   * @return the boolean
   *  */
  public boolean getBuildSupportsNativeCheckout() {
    return false;
  }
}
