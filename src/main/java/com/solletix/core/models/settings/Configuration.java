/*
 * Wraps the deserialized settings model (Configuration__1) and exposes it as typed accessors for
 * the rest of the app. A null model is replaced by an empty one at construction, so the accessors
 * never have to check the root. Most accessors read one field, pass booleans and ints through
 * Boxing with a per-setting default, and turn missing lists into empty ones. Some build derived
 * objects on each call: Tracker lists, an EmarsysSDKConfig and a LoyaltyConfiguration. The
 * currency locale is parsed once and cached, and it is the only field that validate checks.
 */
package com.solletix.core.models.settings;

import com.solletix.core.jsonmodels.Category_view;
import com.solletix.core.jsonmodels.Configuration__1;
import com.solletix.core.jsonmodels.Configuration_content;
import com.solletix.core.jsonmodels.Emarsys;
import com.solletix.core.jsonmodels.Layout;
import com.solletix.core.jsonmodels.Navigation;
import com.solletix.core.jsonmodels.Onboarding_interval_days;
import com.solletix.core.jsonmodels.Onboarding_timings;
import com.solletix.core.jsonmodels.Order_history;
import com.solletix.core.jsonmodels.Quick_action;
import com.solletix.core.jsonmodels.Sso;
import com.solletix.core.jsonmodels.Sso_provider;
import com.solletix.core.jsonmodels.User_consent;
import com.solletix.core.library.analytics.EmarsysSDKConfig;
import com.solletix.core.library.analytics.Tracker;
import com.solletix.core.library.util.Boxing;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.accounts.SsoMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

@SuppressWarnings("unused") // public api
public class Configuration {
    /**
     * Never null after construction, because the constructor substitutes an empty model.
     */
    private final Configuration__1 configuration;
    /**
     * Lazily filled by getCurrencyLocale and never reset. A change to the currency locale made
     * through getConfiguration after the first read is not seen here.
     */
    private Locale currencyLocale;

    /**
     * Shared wrapper around an empty model, so every accessor on it returns its default, empty
     * list or null.
     */
    public final static Configuration NULL = new Configuration(new Configuration__1());

    public Configuration(Configuration__1 configuration) {
        if (configuration == null) {
            this.configuration = new Configuration__1();
        } else {
            this.configuration = configuration;
        }
    }

    /**
     * Returns the held model instance itself, so changes made through it show up in every other
     * accessor except the cached currency locale.
     */
    public Configuration__1 getConfiguration() {
        return configuration;
    }

    public String getName() {
        return configuration.getName();
    }

    public String getLanguage() {
        return configuration.getLanguage();
    }

    public Layout getLayout() {
        return configuration.getLayout();
    }

    public String getCountry() {
        return configuration.getCountry();
    }

    /**
     * Builds a new list on each call, keeping the order of the analytics maps. Maps for which
     * Tracker.create returns null are skipped, so the result can be shorter than the source list.
     */
    public List<Tracker> getAnalyticsTrackers() {
        List<Tracker> trackers = new ArrayList<>();

        for (HashMap<String, Object> map : configuration.getAnalytics()) {
            Tracker tracker = Tracker.create(map);
            if (tracker != null) {
                trackers.add(tracker);
            }
        }

        return trackers;
    }

    /**
     * Returns null when either the third-party section or its Emarsys block is absent, so callers
     * must check the result. Otherwise a new EmarsysSDKConfig is built on every call.
     */
    public EmarsysSDKConfig getEmarsysConfigurations() {
        if (configuration.getThird_party_configurations() != null) {
            final Emarsys emarsys = configuration.getThird_party_configurations().getEmarsys();
            if (emarsys != null) {
                return new EmarsysSDKConfig(
                        emarsys.getTemplate_id_uc(),
                        emarsys.getMerchant_id(),
                        emarsys.getApp_code(),
                        emarsys.getContact_field_id());
            }
        }
        return null;
    }

    public List<String> getAppearanceAttributeFilters() {
        return configuration.getAppearance_attributes_filter();
    }

    public List<String> getPrefillableAttributesFilter() {
        return configuration.getPrefillable_attributes_filter();
    }

    /**
     * A null filter lets every attribute count, but an empty list lets none count. For example,
     * with the filter ["color"], "color" gives true and "size" gives false.
     */
    public boolean isAttributeAffectingAppearance(String attribute) {
        List<String> filter = getAppearanceAttributeFilters();
        // If no filter has been set, we allow all attributes
        return filter == null || filter.contains(attribute);
    }

    /**
     * LocaleUtils.toLocale parses strings such as "en_US" and throws IllegalArgumentException on a
     * malformed value. For null input it returns null, which leaves the cache empty so the string
     * is parsed again on the next call.
     */
    public Locale getCurrencyLocale() {
        if (currencyLocale == null) {
            currencyLocale = LocaleUtils.toLocale(configuration.getCurrency_locale());
        }
        return currencyLocale;
    }

    /**
     * The value 2 is the decimal count passed to Boxing.i as the fallback.
     */
    public int getPriceDecimals() {
        return Boxing.i(configuration.getPrice_decimals(), 2);
    }

    public String getParseApplicationId() {
        return configuration.getParse_application_id();
    }

    public String getParseClientId() {
        return configuration.getParse_client_id();
    }

    public boolean shouldUseChildProductsForPricing() {
        return Boxing.b(configuration.getPrefer_child_product_price(), false);
    }

    public boolean shouldUseNumericAvailabilityInfo() {
        return Boxing.b(configuration.getPrefer_numeric_availability_info(), false);
    }

    public String getWebContentBaseUrl() {
        return configuration.getWebsite();
    }

    /**
     * Same filtering as getAnalyticsTrackers, but it reads the debug analytics list.
     */
    public List<Tracker> getDebugAnalyticsTrackers() {
        List<Tracker> trackers = new ArrayList<>();

        for (HashMap<String, Object> map : configuration.getDebug_analytics()) {
            Tracker tracker = Tracker.create(map);
            if (tracker != null) {
                trackers.add(tracker);
            }
        }

        return trackers;
    }

    /**
     * Validate the configuration by making sure required not nullable values are actually not null.
     *
     * @throws IllegalArgumentException in case a property is missing.
     */
    public void validate() throws IllegalArgumentException {
        // Only the currency locale is required. It is checked for presence, not parsed, so a
        // malformed value still passes and fails later in getCurrencyLocale.
        if (configuration.getCurrency_locale() == null) {
            throw new IllegalArgumentException("Storefront configuration is missing a ");
        }
    }

    /**
     * Simple wrapper to make {@link #validate()} usable without try&catch
     *
     * @return {@code false} in case the configuration is missing something, else it returns {@code
     * true}
     */
    public boolean tryValidate() {
        // Only IllegalArgumentException is turned into false; any other exception from validate
        // still propagates.
        try {
            validate();
            return true;
        } catch (IllegalArgumentException illegalArgumentException) {
            return false;
        }
    }

    public String getUserAgentId() {
        return configuration.getUser_agent_id();
    }

    public boolean decodeUPCAtoEAN13() {
        // Reads the nested barcode scanner section. Unlike most flags here, it passes true rather
        // than false as the default.
        return Boxing.b(configuration.getBarcode_scanner().getDecode_upca_to_ean13(), true);
    }

    public boolean isBarcodeScannerFeatureEnabled() {
        return Boxing.b(configuration.getFeature_barcode_scanner(), false);
    }

    public boolean isAccountsFeatureEnabled() {
        return Boxing.b(configuration.getFeature_accounts(), false);
    }

    public boolean isLoyaltyFeatureEnabled() {
        return Boxing.b(configuration.getFeature_loyalty(), false);
    }

    public boolean isBackInStockEnabled() {
        return Boxing.b(configuration.getFeature_back_in_stock_notifications(), false);
    }

    /**
     * Passes true as the default, like decodeUPCAtoEAN13 and isHomeWallPersonalHeaderEnabled.
     */
    public boolean isCountryPickerEnabled() {
        return Boxing.b(configuration.getFeature_country_picker(), true);
    }

    public boolean isFavoriteInProductItemViewEnabled() {
        return Boxing.b(configuration.getFeature_favorite_icon_on_product_lists(), false);
    }

    public boolean isFavoritesSyncFeatureEnabled() {
        return Boxing.b(configuration.getFeature_favorites_sync(), false);
    }

    public boolean isStoreLocatorEnabled() {
        return Boxing.b(configuration.getFeature_store_locator(), false);
    }

    public boolean isStoreStockEnabled() {
        return Boxing.b(configuration.getFeature_store_availability(), false);
    }

    public boolean isPersonalRecommendationsEnabled() {
        return Boxing.b(configuration.getFeature_personal_recommendations(), false);
    }

    public boolean isMarketingOptInEnabled() {
        return Boxing.b(configuration.getFeature_account_create_marketing_optin_toggle(), false);
    }

    public boolean isValidationDeferredToServer() {
        return Boxing.b(configuration.getFeature_defer_form_validation_to_server(), false);
    }

    public boolean isHomeWallPersonalHeaderEnabled() {
        return Boxing.b(configuration.getFeature_home_personal_header(), true);
    }

    public boolean refreshAccountOnLaunch() {
        return Boxing.b(configuration.getFeature_refresh_account_info_after_launch(), false);
    }

    public int getSegmentationVersion() {
        // Uses the same field and default as isUserSegmentationSupported, which treats any
        // non-zero version as supported.
        return Boxing.i(configuration.getUser_segments_version(), 0);
    }

    /**
     * Collects the provider ids for the requested flow, then appends the built-in ids when the
     * external flags are set. Without an SSO section the result is an empty list that cannot be
     * modified. For example, login providers [a, b] with external login on give [a, b, HS_LOGIN
     * id].
     */
    public List<String> getSingleSignOnProviderIds(SsoType ssoType) {
        Sso sso = configuration.getSso();

        if (sso == null) {
            return Collections.emptyList();
        }

        // Starts as a mutable list so the appends below still work when the requested section is
        // missing.
        List<String> providers = new ArrayList<>();
        switch (ssoType) {
            case ACCOUNT_CREATION:
                if (sso.getAccount_creation() != null) {
                    providers = F.map(sso.getAccount_creation(),
                            Sso_provider::getId);
                }
                break;
            case ACCOUNT_LOGIN:
                if (sso.getAccount_login() != null) {
                    providers = F.map(sso.getAccount_login(),
                            Sso_provider::getId);
                }
                break;
            default:
                // Reached only by an SsoType constant without a case above. Both current constants
                // are handled.
                throw new IllegalArgumentException("Single sign on type " + ssoType + " not implemented");
        }

        // Both external flags are applied whichever SsoType was requested.
        if (sso.getFeature_external_account_creation()) {
            providers.add(SsoMethod.Type.HS_ACCOUNT_CREATION.getId());
        }

        if (sso.getFeature_external_login()) {
            providers.add(SsoMethod.Type.HS_LOGIN.getId());
        }

        return providers;
    }

    public Onboarding_timings getOnboardingTimings() {
        return configuration.getOnboarding_timings();
    }

    public Onboarding_interval_days getOnboardingIntervalDays() {
        return configuration.getOnboarding_interval_days();
    }

    public Category_view getCategoryViewParameters() {
        return configuration.getCategory_view();
    }

    public boolean isOrderHistoryFeatureEnabled() {
        return Boxing.b(configuration.getFeature_order_history(), false);
    }

    public boolean isStoreAvailabilityExpressCheckoutFeatureEnabled() {
        return Boxing.b(configuration.getFeature_store_availability_express_checkout(), false);
    }

    public boolean isReadyForPickupFeatureEnabled() {
        return Boxing.b(configuration.getFeature_ready_for_pick_up(), false);
    }

    public Order_history getOrderHistoryParameters() {
        return configuration.getOrder_history();
    }

    public boolean shouldShowOrderHistoryListThumbnails() {
        // Without an order history section, thumbnails are off.
        if (getOrderHistoryParameters() == null) {
            return false;
        }
        return Boxing.b(getOrderHistoryParameters().getList_show_thumbnails(), false);
    }

    public List<String> getAddressFieldOrder() {
        // Replaces null with an empty list. A non-null list is returned as the model's own
        // instance, so this and the next two list getters share that rule.
        if (configuration.getAddress_field_order() == null) {
            return Collections.emptyList();
        }
        return configuration.getAddress_field_order();
    }

    public List<String> getAssociatedProductTypes() {
        if (configuration.getAssociated_product_types() == null) {
            return Collections.emptyList();
        }
        return configuration.getAssociated_product_types();
    }

    public List<String> getAddressFieldBlacklist() {
        if (configuration.getAddress_field_blacklist() == null) {
            return Collections.emptyList();
        }
        return configuration.getAddress_field_blacklist();
    }

    public int getNearbyStoresMaxDistance() {
        // Falls back to 100 when the section or its value is missing.
        if (configuration.getStore_locator() != null && configuration.getStore_locator().getNearby_stores_max_distance() != null) {
            return configuration.getStore_locator().getNearby_stores_max_distance();
        }
        return 100;
    }

    public LoyaltyConfiguration getLoyalty() {
        // A new wrapper is built on each call. The null-to-empty handling lives in the
        // LoyaltyConfiguration constructor.
        return new LoyaltyConfiguration(configuration.getLoyalty());
    }

    public boolean getDataForVideoFallback() {
        return Boxing.b(configuration.getDefault_video_cellular_data_use(), false);
    }

    public String getTermsAndConditionsUrl() {
        // Reads the terms value through F.optionalMap, which is given the content section whether
        // or not that section is present.
        return F.optionalMap(configuration.getContent(), Configuration_content::getTerms);
    }

    public String toJson() {
        // Serializes the wrapped model with the shared Gson, so the cached currency locale is not
        // part of the output.
        return GsonUtils.getGson().toJson(configuration);
    }

    public String getCheckoutMethod() {
        return configuration.getCheckout();
    }

    public boolean isUserSegmentationSupported() {
        return Boxing.i(configuration.getUser_segments_version(), 0) != 0;
    }

    public boolean isUserConsentFeatureEnabled() {
        return Boxing.b(configuration.getFeature_user_consent(), false);
    }

    public boolean isEventsApiNonEssential() {
        return Boxing.b(configuration.getFeature_events_api_non_essential(), false);
    }

    public String getUserConsentRulesetId() {
        return F.optionalMap(configuration.getUser_consent(), User_consent::getRuleset_id);
    }

    public boolean isLandscapeModeToggleEnabled() {
        // The result is false when either the accessibility section or the flag inside it is
        // missing.
        if (configuration.getAccessibility_features() != null && configuration.getAccessibility_features().getLandscape_mode_toggle_enabled() != null) {
            return Boxing.b(configuration.getAccessibility_features().getLandscape_mode_toggle_enabled(), false);
        }
        return false;
    }

    public int getMaxNumberOfCoupons() {
        // With Integer.MAX_VALUE as the default, an unset limit imposes no practical cap.
        return Boxing.i(configuration.getMax_number_of_coupons(), Integer.MAX_VALUE);
    }

    public Navigation getNavigation() {
        return configuration.getNavigation();
    }

    public String getEventTrackingHost() {
        return configuration.getEvent_tracking_host();
    }

    public List<Quick_action> getQABs() {
        return configuration.getQuick_actions();
    }

    /**
     * A new constant also needs a case in getSingleSignOnProviderIds, because the default branch
     * there throws.
     */
    public enum SsoType {
        ACCOUNT_CREATION,
        ACCOUNT_LOGIN,
    }
}
