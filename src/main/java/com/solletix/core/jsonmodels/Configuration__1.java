/*
 * Holds one configuration object read from JSON with Gson. Each private field is bound to a JSON
 * key by @SerializedName, and nested objects and lists are typed so that Gson builds them
 * recursively. Gson creates the object through the implicit no-argument constructor and fills the
 * fields by reflection, so the setters are not called during parsing, and keys with no matching
 * field are skipped. Any field whose key is absent stays null, and every field uses a reference
 * type, so each one can be null. toString, hashCode and equals walk every field and treat null as
 * a value of its own.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import javax.validation.Valid;

/**
 * A plain mutable holder with no invariants of its own: any field may be null or replaced at any
 * time, and nothing checks one field against another. When Gson serializes it with default
 * settings, null fields are left out of the output rather than written as JSON null.
 */
public class Configuration__1 {

    @SerializedName("accessibility_features")
    @Expose
    @Valid
    private Accessibility_features accessibility_features;
    /**
     * Each list entry is a free-form JSON object. With Gson's default settings, nested objects
     * inside it become maps, arrays become lists and every JSON number becomes a Double, so an
     * entry {"n": 3} holds the value 3.0, not an Integer. Readers must check types and cast the
     * Object values themselves.
     */
    @SerializedName("analytics")
    @Expose
    @Valid
    private List<HashMap<String, Object>> analytics;
    /**
     * Nested object bound from its own JSON object. A missing key leaves this field null rather
     * than holding an empty instance, so callers check for null before reading through it.
     */
    @SerializedName("third_party_configurations")
    @Expose
    @Valid
    private Third_party_configurations third_party_configurations;
    /**
     * Same shape and number handling as analytics, but kept as a separate list. equals and
     * hashCode treat the two lists independently, so moving an entry from one to the other changes
     * the result of both.
     */
    @SerializedName("debug_analytics")
    @Expose
    @Valid
    private List<HashMap<String, Object>> debug_analytics;
    /**
     * Stored as a Double because the JSON carries a number here, unlike play_store_id, which is a
     * String. A whole-number id stays exact only up to 2^53. Double.toString prints values of 10^7
     * or more in exponent form, so 123456789 appears as 1.23456789E8 in toString.
     */
    @SerializedName("app_store_id")
    @Expose
    private Double app_store_id;
    /**
     * Strings in JSON array order. An empty array gives an empty list, while a missing key gives
     * null, and equals tells these two cases apart.
     */
    @SerializedName("appearance_attributes_filter")
    @Expose
    @Valid
    private List<String> appearance_attributes_filter;
    /**
     * A List does no de-duplication, so a type repeated in the JSON array appears twice here and
     * counts twice in equals.
     */
    @SerializedName("associated_product_types")
    @Expose
    @Valid
    private List<String> associated_product_types;
    /**
     * Nested settings object kept apart from the feature_barcode_scanner flag. The class does not
     * tie one to the other, so either can be present while the other is null.
     */
    @SerializedName("barcode_scanner")
    @Expose
    @Valid
    private Barcode_scanner barcode_scanner;
    /**
     * Gson builds this only when the key holds a JSON object. A JSON null leaves the field null,
     * and a string or number under the key makes the whole parse fail with a syntax error instead.
     */
    @SerializedName("category_view")
    @Expose
    @Valid
    private Category_view category_view;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when the key is absent.
     * Unboxing null into a boolean, for example in an if condition, throws NullPointerException,
     * so readers use Boolean.TRUE.equals(...) or check for null first.
     */
    @SerializedName("checkout_external")
    @Expose
    private Boolean checkout_external;
    /**
     * Free-form string. Nothing here checks its format or its relation to checkout_external.
     */
    @SerializedName("checkout")
    @Expose
    private String checkout;
    /**
     * Null here is not the same as false for equals and hashCode. Boolean.FALSE hashes to 1237,
     * while a null field contributes 0.
     */
    @SerializedName("configurable_item_buttons_always_visible")
    @Expose
    private Boolean configurable_item_buttons_always_visible;
    /**
     * Raw string. No Locale or country lookup is built from it in this class, so any text passes
     * through parsing unchanged.
     */
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Kept as the raw string from JSON. No Locale or Currency object is created here, so a
     * malformed value is only noticed by whichever caller interprets it.
     */
    @SerializedName("currency_locale")
    @Expose
    private String currency_locale;
    @SerializedName("feature_barcode_scanner")
    @Expose
    private Boolean feature_barcode_scanner;
    @SerializedName("feature_store_locator")
    @Expose
    private Boolean feature_store_locator;
    @SerializedName("feature_store_availability")
    @Expose
    private Boolean feature_store_availability;
    /**
     * Separate flag from feature_store_availability. The class enforces no dependency between the
     * two, so this one may be true while that one is false or null.
     */
    @SerializedName("feature_store_availability_express_checkout")
    @Expose
    private Boolean feature_store_availability_express_checkout;
    /**
     * Stored as given. No URL or host parsing happens in this class.
     */
    @SerializedName("event_tracking_host")
    @Expose
    private String event_tracking_host;
    /**
     * This class never reads any of its own flags. Changing one affects nothing here except the
     * results of equals, hashCode and toString; the behaviour lives entirely in the callers.
     */
    @SerializedName("feature_accounts")
    @Expose
    private Boolean feature_accounts;
    @SerializedName("feature_loyalty")
    @Expose
    private Boolean feature_loyalty;
    @SerializedName("feature_order_history")
    @Expose
    private Boolean feature_order_history;
    @SerializedName("feature_back_in_stock_notifications")
    @Expose
    private Boolean feature_back_in_stock_notifications;
    @SerializedName("feature_favorite_icon_on_product_lists")
    @Expose
    private Boolean feature_favorite_icon_on_product_lists;
    @SerializedName("feature_favorites_sync")
    @Expose
    private Boolean feature_favorites_sync;
    @SerializedName("feature_account_create_marketing_optin_toggle")
    @Expose
    private Boolean feature_account_create_marketing_optin_toggle;
    @SerializedName("feature_country_picker")
    @Expose
    private Boolean feature_country_picker;
    @SerializedName("feature_personal_recommendations")
    @Expose
    private Boolean feature_personal_recommendations;
    @SerializedName("feature_ready_for_pick_up")
    @Expose
    private Boolean feature_ready_for_pick_up;
    @SerializedName("feature_defer_form_validation_to_server")
    @Expose
    private Boolean feature_defer_form_validation_to_server;
    @SerializedName("feature_refresh_account_info_after_launch")
    @Expose
    private Boolean feature_refresh_account_info_after_launch;
    /**
     * Integer rather than Double, so Gson reads the JSON number as an int. A value such as 2 or
     * 2.0 parses, while 2.5 or a number beyond the int range makes parsing fail instead of being
     * truncated.
     */
    @SerializedName("user_segments_version")
    @Expose
    private Integer user_segments_version;
    @SerializedName("feature_home_personal_header")
    @Expose
    private Boolean feature_home_personal_header;
    /**
     * Raw string with no language-tag normalization, so "en" and "EN" make two configurations
     * unequal.
     */
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Nested object cascaded into by validation. A missing key leaves it null, which a caller must
     * handle before reading layout settings.
     */
    @SerializedName("layout")
    @Expose
    @Valid
    private Layout layout;
    /**
     * Built only from a JSON object under this key. Any other JSON value there makes Gson's parse
     * of the whole configuration fail.
     */
    @SerializedName("sso")
    @Expose
    @Valid
    private Sso sso;
    /**
     * Nested object independent of the feature_loyalty flag above. Both may be present, absent, or
     * set in any combination, and this class leaves it to its readers to decide how they relate.
     */
    @SerializedName("loyalty")
    @Expose
    @Valid
    private Loyalty loyalty;
    /**
     * Parsed with the same whole-number rule as user_segments_version. Zero and negative values
     * are stored as parsed, since no range check exists here.
     */
    @SerializedName("max_number_of_coupons")
    @Expose
    private Integer max_number_of_coupons;
    /**
     * Kept verbatim. A difference only in surrounding spaces or letter case still makes two
     * configurations unequal.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("navigation")
    @Expose
    private Navigation navigation;
    /**
     * Nested object read from its own key. Nothing in this class fixes the unit or range of any
     * values inside it.
     */
    @SerializedName("onboarding_timings")
    @Expose
    @Valid
    private Onboarding_timings onboarding_timings;
    /**
     * A separate nested type from onboarding_timings, filled from its own JSON key. Either can be
     * present without the other.
     */
    @SerializedName("onboarding_interval_days")
    @Expose
    @Valid
    private Onboarding_interval_days onboarding_interval_days;
    @SerializedName("feature_user_consent")
    @Expose
    private Boolean feature_user_consent;
    @SerializedName("feature_events_api_non_essential")
    @Expose
    private Boolean feature_events_api_non_essential;
    /**
     * Nested object kept apart from the feature_user_consent flag. Parsing fills each from its own
     * key, and no consistency between them is checked.
     */
    @SerializedName("user_consent")
    @Expose
    @Valid
    private User_consent user_consent;
    /**
     * Nested object separate from feature_order_history. A null here only means the key was absent
     * or null in the JSON.
     */
    @SerializedName("order_history")
    @Expose
    @Valid
    private Order_history order_history;
    /**
     * Plain string with no format check. An empty string is stored as is and differs from null in
     * equals.
     */
    @SerializedName("parse_application_id")
    @Expose
    private String parse_application_id;
    @SerializedName("parse_client_id")
    @Expose
    private String parse_client_id;
    /**
     * A String, unlike the numeric app_store_id, so it keeps the JSON text exactly and has none of
     * the Double precision or formatting effects.
     */
    @SerializedName("play_store_id")
    @Expose
    private String play_store_id;
    @SerializedName("prefer_child_product_price")
    @Expose
    private Boolean prefer_child_product_price;
    @SerializedName("prefer_numeric_availability_info")
    @Expose
    private Boolean prefer_numeric_availability_info;
    /**
     * Strings in JSON array order. Like the other string lists, an absent key gives null, not an
     * empty list.
     */
    @SerializedName("prefillable_attributes_filter")
    @Expose
    @Valid
    private List<String> prefillable_attributes_filter;
    /**
     * Parsed with the int rule above, so 2 is accepted and 2.5 fails the parse. The class does no
     * rounding with it, and a negative value is stored unchanged.
     */
    @SerializedName("price_decimals")
    @Expose
    private Integer price_decimals;
    @SerializedName("quick_actions")
    @Expose
    @Valid
    private List<Quick_action> quick_actions;
    @SerializedName("search_in_category")
    @Expose
    private Boolean search_in_category;
    /**
     * Nested settings object, distinct from the feature_store_locator flag. Parsing fills each one
     * independently from its own key.
     */
    @SerializedName("store_locator")
    @Expose
    @Valid
    private Store_locator store_locator;
    @SerializedName("user_agent_id")
    @Expose
    private String user_agent_id;
    /**
     * Raw string. No URL parsing happens here, so a malformed value passes through unchanged.
     */
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * A List, not a Set, so membership checks scan it and duplicate entries are kept.
     */
    @SerializedName("address_field_blacklist")
    @Expose
    @Valid
    private List<String> address_field_blacklist;
    /**
     * Order is significant. equals compares lists element by element, so ["city","zip"] and
     * ["zip","city"] make two configurations unequal even though they hold the same names.
     */
    @SerializedName("address_field_order")
    @Expose
    @Valid
    private List<String> address_field_order;
    /**
     * Tri-state like the other Booleans. A caller choosing a default when it is null must decide
     * that itself, since no default is set here.
     */
    @SerializedName("default_video_cellular_data_use")
    @Expose
    private Boolean default_video_cellular_data_use;
    /**
     * Declared last, so it is also the last entry in toString's output and the last field that
     * equals compares.
     */
    @SerializedName("content")
    @Expose
    @Valid
    private Configuration_content content;

    /**
     * Returns the stored reference itself, not a copy. Changes made through the returned object
     * show up in this configuration and in its hashCode.
     */
    public Accessibility_features getAccessibility_features() {
        return accessibility_features;
    }

    public void setAccessibility_features(Accessibility_features accessibility_features) {
        this.accessibility_features = accessibility_features;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this object's equals and hashCode,
     * which breaks lookups if the configuration is already a key in a HashMap or an element of a
     * HashSet.
     */
    public List<HashMap<String, Object>> getAnalytics() {
        return analytics;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list are seen
     * here. Passing null clears the field, and toString then prints <null>.
     */
    public void setAnalytics(List<HashMap<String, Object>> analytics) {
        this.analytics = analytics;
    }

    public Third_party_configurations getThird_party_configurations() {
        return third_party_configurations;
    }

    public void setThird_party_configurations(Third_party_configurations third_party_configurations) {
        this.third_party_configurations = third_party_configurations;
    }

    public List<HashMap<String, Object>> getDebug_analytics() {
        return debug_analytics;
    }

    public void setDebug_analytics(List<HashMap<String, Object>> debug_analytics) {
        this.debug_analytics = debug_analytics;
    }

    /**
     * Returns the boxed Double. Converting it to a long loses nothing only for whole numbers up to
     * 2^53, and unboxing a null throws NullPointerException.
     */
    public Double getApp_store_id() {
        return app_store_id;
    }

    public void setApp_store_id(Double app_store_id) {
        this.app_store_id = app_store_id;
    }

    public List<String> getAppearance_attributes_filter() {
        return appearance_attributes_filter;
    }

    public void setAppearance_attributes_filter(List<String> appearance_attributes_filter) {
        this.appearance_attributes_filter = appearance_attributes_filter;
    }

    public List<String> getAssociated_product_types() {
        return associated_product_types;
    }

    public void setAssociated_product_types(List<String> associated_product_types) {
        this.associated_product_types = associated_product_types;
    }

    public Barcode_scanner getBarcode_scanner() {
        return barcode_scanner;
    }

    public void setBarcode_scanner(Barcode_scanner barcode_scanner) {
        this.barcode_scanner = barcode_scanner;
    }

    public Category_view getCategory_view() {
        return category_view;
    }

    public void setCategory_view(Category_view category_view) {
        this.category_view = category_view;
    }

    /**
     * May return null, so if (config.getCheckout_external()) throws NullPointerException when the
     * key was absent from the JSON.
     */
    public Boolean getCheckout_external() {
        return checkout_external;
    }

    /**
     * Accepts null, which restores the same absent state that parsing produces for a missing key.
     */
    public void setCheckout_external(Boolean checkout_external) {
        this.checkout_external = checkout_external;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public Boolean getConfigurable_item_buttons_always_visible() {
        return configurable_item_buttons_always_visible;
    }

    public void setConfigurable_item_buttons_always_visible(Boolean configurable_item_buttons_always_visible) {
        this.configurable_item_buttons_always_visible = configurable_item_buttons_always_visible;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency_locale() {
        return currency_locale;
    }

    public void setCurrency_locale(String currency_locale) {
        this.currency_locale = currency_locale;
    }

    public Boolean getFeature_barcode_scanner() {
        return feature_barcode_scanner;
    }

    public void setFeature_barcode_scanner(Boolean feature_barcode_scanner) {
        this.feature_barcode_scanner = feature_barcode_scanner;
    }

    public Boolean getFeature_store_locator() {
        return feature_store_locator;
    }

    public void setFeature_store_locator(Boolean feature_store_locator) {
        this.feature_store_locator = feature_store_locator;
    }

    public Boolean getFeature_store_availability() {
        return feature_store_availability;
    }

    public void setFeature_store_availability(Boolean feature_store_availability) {
        this.feature_store_availability = feature_store_availability;
    }

    public Boolean getFeature_store_availability_express_checkout() {
        return feature_store_availability_express_checkout;
    }

    public void setFeature_store_availability_express_checkout(Boolean feature_store_availability_express_checkout) {
        this.feature_store_availability_express_checkout = feature_store_availability_express_checkout;
    }

    public String getEvent_tracking_host() {
        return event_tracking_host;
    }

    public void setEvent_tracking_host(String event_tracking_host) {
        this.event_tracking_host = event_tracking_host;
    }

    public Boolean getFeature_accounts() {
        return feature_accounts;
    }

    public void setFeature_accounts(Boolean feature_accounts) {
        this.feature_accounts = feature_accounts;
    }

    public Boolean getFeature_loyalty() {
        return feature_loyalty;
    }

    public void setFeature_loyalty(Boolean feature_loyalty) {
        this.feature_loyalty = feature_loyalty;
    }

    public Boolean getFeature_order_history() {
        return feature_order_history;
    }

    public void setFeature_order_history(Boolean feature_order_history) {
        this.feature_order_history = feature_order_history;
    }

    public Boolean getFeature_back_in_stock_notifications() {
        return feature_back_in_stock_notifications;
    }

    public void setFeature_back_in_stock_notifications(Boolean feature_back_in_stock_notifications) {
        this.feature_back_in_stock_notifications = feature_back_in_stock_notifications;
    }

    public Boolean getFeature_favorite_icon_on_product_lists() {
        return feature_favorite_icon_on_product_lists;
    }

    public void setFeature_favorite_icon_on_product_lists(Boolean feature_favorite_icon_on_product_lists) {
        this.feature_favorite_icon_on_product_lists = feature_favorite_icon_on_product_lists;
    }

    public Boolean getFeature_favorites_sync() {
        return feature_favorites_sync;
    }

    public void setFeature_favorites_sync(Boolean feature_favorites_sync) {
        this.feature_favorites_sync = feature_favorites_sync;
    }

    public Boolean getFeature_account_create_marketing_optin_toggle() {
        return feature_account_create_marketing_optin_toggle;
    }

    public void setFeature_account_create_marketing_optin_toggle(Boolean feature_account_create_marketing_optin_toggle) {
        this.feature_account_create_marketing_optin_toggle = feature_account_create_marketing_optin_toggle;
    }

    public Boolean getFeature_country_picker() {
        return feature_country_picker;
    }

    public void setFeature_country_picker(Boolean feature_country_picker) {
        this.feature_country_picker = feature_country_picker;
    }

    public Boolean getFeature_personal_recommendations() {
        return feature_personal_recommendations;
    }

    public void setFeature_personal_recommendations(Boolean feature_personal_recommendations) {
        this.feature_personal_recommendations = feature_personal_recommendations;
    }

    public Boolean getFeature_ready_for_pick_up() {
        return feature_ready_for_pick_up;
    }

    public void setFeature_ready_for_pick_up(Boolean feature_ready_for_pick_up) {
        this.feature_ready_for_pick_up = feature_ready_for_pick_up;
    }

    public Boolean getFeature_defer_form_validation_to_server() {
        return feature_defer_form_validation_to_server;
    }

    public void setFeature_defer_form_validation_to_server(Boolean feature_defer_form_validation_to_server) {
        this.feature_defer_form_validation_to_server = feature_defer_form_validation_to_server;
    }

    public Boolean getFeature_refresh_account_info_after_launch() {
        return feature_refresh_account_info_after_launch;
    }

    public void setFeature_refresh_account_info_after_launch(Boolean feature_refresh_account_info_after_launch) {
        this.feature_refresh_account_info_after_launch = feature_refresh_account_info_after_launch;
    }

    /**
     * Null when the key is absent. Unboxing to int without a check throws NullPointerException.
     */
    public Integer getUser_segments_version() {
        return user_segments_version;
    }

    public void setUser_segments_version(Integer user_segments_version) {
        this.user_segments_version = user_segments_version;
    }

    public Boolean getFeature_home_personal_header() {
        return feature_home_personal_header;
    }

    public void setFeature_home_personal_header(Boolean feature_home_personal_header) {
        this.feature_home_personal_header = feature_home_personal_header;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public Sso getSso() {
        return sso;
    }

    public void setSso(Sso sso) {
        this.sso = sso;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Returns the parsed Integer unchanged, or null. No upper or lower limit is applied here.
     */
    public Integer getMax_number_of_coupons() {
        return max_number_of_coupons;
    }

    public void setMax_number_of_coupons(Integer max_number_of_coupons) {
        this.max_number_of_coupons = max_number_of_coupons;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;
    }

    public Onboarding_timings getOnboarding_timings() {
        return onboarding_timings;
    }

    public void setOnboarding_timings(Onboarding_timings onboarding_timings) {
        this.onboarding_timings = onboarding_timings;
    }

    public Onboarding_interval_days getOnboarding_interval_days() {
        return onboarding_interval_days;
    }

    public void setOnboarding_interval_days(Onboarding_interval_days onboarding_interval_days) {
        this.onboarding_interval_days = onboarding_interval_days;
    }

    public Boolean getFeature_user_consent() {
        return feature_user_consent;
    }

    public void setFeature_user_consent(Boolean feature_user_consent) {
        this.feature_user_consent = feature_user_consent;
    }

    public Boolean getFeature_events_api_non_essential() {
        return feature_events_api_non_essential;
    }

    public void setFeature_events_api_non_essential(Boolean feature_events_api_non_essential) {
        this.feature_events_api_non_essential = feature_events_api_non_essential;
    }

    public User_consent getUser_consent() {
        return user_consent;
    }

    public void setUser_consent(User_consent user_consent) {
        this.user_consent = user_consent;
    }

    public Order_history getOrder_history() {
        return order_history;
    }

    public void setOrder_history(Order_history order_history) {
        this.order_history = order_history;
    }

    public String getParse_application_id() {
        return parse_application_id;
    }

    public void setParse_application_id(String parse_application_id) {
        this.parse_application_id = parse_application_id;
    }

    public String getParse_client_id() {
        return parse_client_id;
    }

    public void setParse_client_id(String parse_client_id) {
        this.parse_client_id = parse_client_id;
    }

    public String getPlay_store_id() {
        return play_store_id;
    }

    public void setPlay_store_id(String play_store_id) {
        this.play_store_id = play_store_id;
    }

    public Boolean getPrefer_child_product_price() {
        return prefer_child_product_price;
    }

    public void setPrefer_child_product_price(Boolean prefer_child_product_price) {
        this.prefer_child_product_price = prefer_child_product_price;
    }

    public Boolean getPrefer_numeric_availability_info() {
        return prefer_numeric_availability_info;
    }

    public void setPrefer_numeric_availability_info(Boolean prefer_numeric_availability_info) {
        this.prefer_numeric_availability_info = prefer_numeric_availability_info;
    }

    public List<String> getPrefillable_attributes_filter() {
        return prefillable_attributes_filter;
    }

    public void setPrefillable_attributes_filter(List<String> prefillable_attributes_filter) {
        this.prefillable_attributes_filter = prefillable_attributes_filter;
    }

    /**
     * Returns the parsed Integer or null. A caller that formats prices must supply its own
     * fallback when this is null.
     */
    public Integer getPrice_decimals() {
        return price_decimals;
    }

    public void setPrice_decimals(Integer price_decimals) {
        this.price_decimals = price_decimals;
    }

    /**
     * Returns the live list. Reordering it changes equals and hashCode, because list comparison
     * depends on order.
     */
    public List<Quick_action> getQuick_actions() {
        return quick_actions;
    }

    public void setQuick_actions(List<Quick_action> quick_actions) {
        this.quick_actions = quick_actions;
    }

    public Boolean getSearch_in_category() {
        return search_in_category;
    }

    public void setSearch_in_category(Boolean search_in_category) {
        this.search_in_category = search_in_category;
    }

    public Store_locator getStore_locator() {
        return store_locator;
    }

    public void setStore_locator(Store_locator store_locator) {
        this.store_locator = store_locator;
    }

    public String getUser_agent_id() {
        return user_agent_id;
    }

    public void setUser_agent_id(String user_agent_id) {
        this.user_agent_id = user_agent_id;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public List<String> getAddress_field_blacklist() {
        return address_field_blacklist;
    }

    public void setAddress_field_blacklist(List<String> address_field_blacklist) {
        this.address_field_blacklist = address_field_blacklist;
    }

    /**
     * The returned list's order is exactly the JSON array order. Sorting it in place also changes
     * this configuration.
     */
    public List<String> getAddress_field_order() {
        return address_field_order;
    }

    public void setAddress_field_order(List<String> address_field_order) {
        this.address_field_order = address_field_order;
    }

    public Boolean getDefault_video_cellular_data_use() {
        return default_video_cellular_data_use;
    }

    public void setDefault_video_cellular_data_use(Boolean default_video_cellular_data_use) {
        this.default_video_cellular_data_use = default_video_cellular_data_use;
    }

    /**
     * Returns the nested content object itself, or null when the key was absent.
     */
    public Configuration_content getContent() {
        return content;
    }

    /**
     * Replaces the reference directly. The previous object is no longer reachable from this
     * configuration, and its fields no longer count in equals or hashCode.
     */
    public void setContent(Configuration_content content) {
        this.content = content;
    }

    /**
     * Prints the fully qualified class name, '@', an identity hash in hex, and then name=value for
     * every field in declaration order inside brackets, such as
     * [accessibility_features=<null>,analytics=[],...]. Nested objects and lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        // One builder collects the whole text, so the output is formed in a single pass over the
        // fields.
        StringBuilder sb = new StringBuilder();
        // The hex part comes from System.identityHashCode, not from hashCode. Two configurations
        // that are equal therefore still print different prefixes, so compare the bracketed part
        // when matching output.
        sb.append(Configuration__1.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("accessibility_features");
        sb.append('=');
        // Null fields print as <null> instead of the word null, so an absent value stands out in
        // the output.
        sb.append(((this.accessibility_features == null)?"<null>":this.accessibility_features));
        sb.append(',');
        sb.append("analytics");
        sb.append('=');
        sb.append(((this.analytics == null)?"<null>":this.analytics));
        sb.append(',');
        sb.append("third_party_configurations");
        sb.append('=');
        sb.append(((this.third_party_configurations == null)?"<null>":this.third_party_configurations));
        sb.append(',');
        sb.append("debug_analytics");
        sb.append('=');
        sb.append(((this.debug_analytics == null)?"<null>":this.debug_analytics));
        sb.append(',');
        sb.append("app_store_id");
        sb.append('=');
        // Goes through Double.toString, so 123456.0 prints as 123456.0 and 12345678.0 as
        // 1.2345678E7.
        sb.append(((this.app_store_id == null)?"<null>":this.app_store_id));
        sb.append(',');
        sb.append("appearance_attributes_filter");
        sb.append('=');
        sb.append(((this.appearance_attributes_filter == null)?"<null>":this.appearance_attributes_filter));
        sb.append(',');
        sb.append("associated_product_types");
        sb.append('=');
        sb.append(((this.associated_product_types == null)?"<null>":this.associated_product_types));
        sb.append(',');
        sb.append("barcode_scanner");
        sb.append('=');
        sb.append(((this.barcode_scanner == null)?"<null>":this.barcode_scanner));
        sb.append(',');
        sb.append("category_view");
        sb.append('=');
        sb.append(((this.category_view == null)?"<null>":this.category_view));
        sb.append(',');
        sb.append("checkout_external");
        sb.append('=');
        sb.append(((this.checkout_external == null)?"<null>":this.checkout_external));
        sb.append(',');
        sb.append("checkout");
        sb.append('=');
        sb.append(((this.checkout == null)?"<null>":this.checkout));
        sb.append(',');
        sb.append("configurable_item_buttons_always_visible");
        sb.append('=');
        sb.append(((this.configurable_item_buttons_always_visible == null)?"<null>":this.configurable_item_buttons_always_visible));
        sb.append(',');
        sb.append("country");
        sb.append('=');
        sb.append(((this.country == null)?"<null>":this.country));
        sb.append(',');
        sb.append("currency_locale");
        sb.append('=');
        sb.append(((this.currency_locale == null)?"<null>":this.currency_locale));
        sb.append(',');
        sb.append("feature_barcode_scanner");
        sb.append('=');
        sb.append(((this.feature_barcode_scanner == null)?"<null>":this.feature_barcode_scanner));
        sb.append(',');
        sb.append("feature_store_locator");
        sb.append('=');
        sb.append(((this.feature_store_locator == null)?"<null>":this.feature_store_locator));
        sb.append(',');
        sb.append("feature_store_availability");
        sb.append('=');
        sb.append(((this.feature_store_availability == null)?"<null>":this.feature_store_availability));
        sb.append(',');
        sb.append("feature_store_availability_express_checkout");
        sb.append('=');
        sb.append(((this.feature_store_availability_express_checkout == null)?"<null>":this.feature_store_availability_express_checkout));
        sb.append(',');
        sb.append("event_tracking_host");
        sb.append('=');
        sb.append(((this.event_tracking_host == null)?"<null>":this.event_tracking_host));
        sb.append(',');
        sb.append("feature_accounts");
        sb.append('=');
        sb.append(((this.feature_accounts == null)?"<null>":this.feature_accounts));
        sb.append(',');
        sb.append("feature_loyalty");
        sb.append('=');
        sb.append(((this.feature_loyalty == null)?"<null>":this.feature_loyalty));
        sb.append(',');
        sb.append("feature_order_history");
        sb.append('=');
        sb.append(((this.feature_order_history == null)?"<null>":this.feature_order_history));
        sb.append(',');
        sb.append("feature_back_in_stock_notifications");
        sb.append('=');
        sb.append(((this.feature_back_in_stock_notifications == null)?"<null>":this.feature_back_in_stock_notifications));
        sb.append(',');
        sb.append("feature_favorite_icon_on_product_lists");
        sb.append('=');
        sb.append(((this.feature_favorite_icon_on_product_lists == null)?"<null>":this.feature_favorite_icon_on_product_lists));
        sb.append(',');
        sb.append("feature_favorites_sync");
        sb.append('=');
        sb.append(((this.feature_favorites_sync == null)?"<null>":this.feature_favorites_sync));
        sb.append(',');
        sb.append("feature_account_create_marketing_optin_toggle");
        sb.append('=');
        sb.append(((this.feature_account_create_marketing_optin_toggle == null)?"<null>":this.feature_account_create_marketing_optin_toggle));
        sb.append(',');
        sb.append("feature_country_picker");
        sb.append('=');
        sb.append(((this.feature_country_picker == null)?"<null>":this.feature_country_picker));
        sb.append(',');
        sb.append("feature_personal_recommendations");
        sb.append('=');
        sb.append(((this.feature_personal_recommendations == null)?"<null>":this.feature_personal_recommendations));
        sb.append(',');
        sb.append("feature_ready_for_pick_up");
        sb.append('=');
        sb.append(((this.feature_ready_for_pick_up == null)?"<null>":this.feature_ready_for_pick_up));
        sb.append(',');
        sb.append("feature_defer_form_validation_to_server");
        sb.append('=');
        sb.append(((this.feature_defer_form_validation_to_server == null)?"<null>":this.feature_defer_form_validation_to_server));
        sb.append(',');
        sb.append("feature_refresh_account_info_after_launch");
        sb.append('=');
        sb.append(((this.feature_refresh_account_info_after_launch == null)?"<null>":this.feature_refresh_account_info_after_launch));
        sb.append(',');
        sb.append("user_segments_version");
        sb.append('=');
        sb.append(((this.user_segments_version == null)?"<null>":this.user_segments_version));
        sb.append(',');
        sb.append("feature_home_personal_header");
        sb.append('=');
        sb.append(((this.feature_home_personal_header == null)?"<null>":this.feature_home_personal_header));
        sb.append(',');
        sb.append("language");
        sb.append('=');
        sb.append(((this.language == null)?"<null>":this.language));
        sb.append(',');
        sb.append("layout");
        sb.append('=');
        sb.append(((this.layout == null)?"<null>":this.layout));
        sb.append(',');
        sb.append("sso");
        sb.append('=');
        sb.append(((this.sso == null)?"<null>":this.sso));
        sb.append(',');
        sb.append("loyalty");
        sb.append('=');
        sb.append(((this.loyalty == null)?"<null>":this.loyalty));
        sb.append(',');
        sb.append("max_number_of_coupons");
        sb.append('=');
        sb.append(((this.max_number_of_coupons == null)?"<null>":this.max_number_of_coupons));
        sb.append(',');
        sb.append("name");
        sb.append('=');
        sb.append(((this.name == null)?"<null>":this.name));
        sb.append(',');
        sb.append("navigation");
        sb.append('=');
        sb.append(((this.navigation == null)?"<null>":this.navigation));
        sb.append(',');
        sb.append("onboarding_timings");
        sb.append('=');
        sb.append(((this.onboarding_timings == null)?"<null>":this.onboarding_timings));
        sb.append(',');
        sb.append("onboarding_interval_days");
        sb.append('=');
        sb.append(((this.onboarding_interval_days == null)?"<null>":this.onboarding_interval_days));
        sb.append(',');
        sb.append("feature_user_consent");
        sb.append('=');
        sb.append(((this.feature_user_consent == null)?"<null>":this.feature_user_consent));
        sb.append(',');
        sb.append("feature_events_api_non_essential");
        sb.append('=');
        sb.append(((this.feature_events_api_non_essential == null)?"<null>":this.feature_events_api_non_essential));
        sb.append(',');
        sb.append("user_consent");
        sb.append('=');
        sb.append(((this.user_consent == null)?"<null>":this.user_consent));
        sb.append(',');
        sb.append("order_history");
        sb.append('=');
        sb.append(((this.order_history == null)?"<null>":this.order_history));
        sb.append(',');
        sb.append("parse_application_id");
        sb.append('=');
        sb.append(((this.parse_application_id == null)?"<null>":this.parse_application_id));
        sb.append(',');
        sb.append("parse_client_id");
        sb.append('=');
        sb.append(((this.parse_client_id == null)?"<null>":this.parse_client_id));
        sb.append(',');
        sb.append("play_store_id");
        sb.append('=');
        sb.append(((this.play_store_id == null)?"<null>":this.play_store_id));
        sb.append(',');
        sb.append("prefer_child_product_price");
        sb.append('=');
        sb.append(((this.prefer_child_product_price == null)?"<null>":this.prefer_child_product_price));
        sb.append(',');
        sb.append("prefer_numeric_availability_info");
        sb.append('=');
        sb.append(((this.prefer_numeric_availability_info == null)?"<null>":this.prefer_numeric_availability_info));
        sb.append(',');
        sb.append("prefillable_attributes_filter");
        sb.append('=');
        sb.append(((this.prefillable_attributes_filter == null)?"<null>":this.prefillable_attributes_filter));
        sb.append(',');
        sb.append("price_decimals");
        sb.append('=');
        sb.append(((this.price_decimals == null)?"<null>":this.price_decimals));
        sb.append(',');
        sb.append("quick_actions");
        sb.append('=');
        sb.append(((this.quick_actions == null)?"<null>":this.quick_actions));
        sb.append(',');
        sb.append("search_in_category");
        sb.append('=');
        sb.append(((this.search_in_category == null)?"<null>":this.search_in_category));
        sb.append(',');
        sb.append("store_locator");
        sb.append('=');
        sb.append(((this.store_locator == null)?"<null>":this.store_locator));
        sb.append(',');
        sb.append("user_agent_id");
        sb.append('=');
        sb.append(((this.user_agent_id == null)?"<null>":this.user_agent_id));
        sb.append(',');
        sb.append("website");
        sb.append('=');
        sb.append(((this.website == null)?"<null>":this.website));
        sb.append(',');
        sb.append("address_field_blacklist");
        sb.append('=');
        sb.append(((this.address_field_blacklist == null)?"<null>":this.address_field_blacklist));
        sb.append(',');
        sb.append("address_field_order");
        sb.append('=');
        sb.append(((this.address_field_order == null)?"<null>":this.address_field_order));
        sb.append(',');
        sb.append("default_video_cellular_data_use");
        sb.append('=');
        sb.append(((this.default_video_cellular_data_use == null)?"<null>":this.default_video_cellular_data_use));
        sb.append(',');
        sb.append("content");
        sb.append('=');
        sb.append(((this.content == null)?"<null>":this.content));
        // Every field, the last one included, appends a trailing comma, so the builder ends with
        // ',' at this point.
        sb.append(',');
        // Overwrites that final comma with the closing bracket, giving ...,content=<null>] rather
        // than ...,content=<null>,].
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Combines every field's hash so that objects equal under equals get the same value. It starts
     * at 1, then for each field computes result = result * 31 + h, where h is the field's
     * hashCode, or 0 for null.
     */
    @Override
    public int hashCode() {
        // Seeding with 1 means each null field still multiplies the running value by 31, so the
        // position of the non-null fields affects the result.
        int result = 1;
        // Fields are combined in a different order from their declaration. Any order keeps the
        // result consistent with equals, but reordering these lines changes every computed value.
        // Boolean.hashCode is 1231 for true and 1237 for false, so a false flag differs from a
        // null one, which adds 0.
        result = ((result* 31)+((this.feature_events_api_non_essential == null)? 0 :this.feature_events_api_non_essential.hashCode()));
        result = ((result* 31)+((this.user_consent == null)? 0 :this.user_consent.hashCode()));
        result = ((result* 31)+((this.country == null)? 0 :this.country.hashCode()));
        result = ((result* 31)+((this.play_store_id == null)? 0 :this.play_store_id.hashCode()));
        result = ((result* 31)+((this.associated_product_types == null)? 0 :this.associated_product_types.hashCode()));
        result = ((result* 31)+((this.language == null)? 0 :this.language.hashCode()));
        result = ((result* 31)+((this.feature_account_create_marketing_optin_toggle == null)? 0 :this.feature_account_create_marketing_optin_toggle.hashCode()));
        result = ((result* 31)+((this.sso == null)? 0 :this.sso.hashCode()));
        result = ((result* 31)+((this.address_field_order == null)? 0 :this.address_field_order.hashCode()));
        result = ((result* 31)+((this.quick_actions == null)? 0 :this.quick_actions.hashCode()));
        // List and HashMap hash codes are computed from their current contents on each call, so
        // this value changes whenever analytics is modified.
        result = ((result* 31)+((this.analytics == null)? 0 :this.analytics.hashCode()));
        result = ((result* 31)+((this.feature_home_personal_header == null)? 0 :this.feature_home_personal_header.hashCode()));
        result = ((result* 31)+((this.navigation == null)? 0 :this.navigation.hashCode()));
        result = ((result* 31)+((this.feature_accounts == null)? 0 :this.feature_accounts.hashCode()));
        result = ((result* 31)+((this.parse_application_id == null)? 0 :this.parse_application_id.hashCode()));
        result = ((result* 31)+((this.feature_defer_form_validation_to_server == null)? 0 :this.feature_defer_form_validation_to_server.hashCode()));
        result = ((result* 31)+((this.checkout_external == null)? 0 :this.checkout_external.hashCode()));
        result = ((result* 31)+((this.configurable_item_buttons_always_visible == null)? 0 :this.configurable_item_buttons_always_visible.hashCode()));
        result = ((result* 31)+((this.user_agent_id == null)? 0 :this.user_agent_id.hashCode()));
        // The repeated multiply-and-add overflows int freely. Java int arithmetic wraps around, so
        // the result stays a valid int with no exception.
        result = ((result* 31)+((this.max_number_of_coupons == null)? 0 :this.max_number_of_coupons.hashCode()));
        result = ((result* 31)+((this.order_history == null)? 0 :this.order_history.hashCode()));
        result = ((result* 31)+((this.feature_favorite_icon_on_product_lists == null)? 0 :this.feature_favorite_icon_on_product_lists.hashCode()));
        result = ((result* 31)+((this.feature_store_availability_express_checkout == null)? 0 :this.feature_store_availability_express_checkout.hashCode()));
        result = ((result* 31)+((this.loyalty == null)? 0 :this.loyalty.hashCode()));
        result = ((result* 31)+((this.currency_locale == null)? 0 :this.currency_locale.hashCode()));
        result = ((result* 31)+((this.parse_client_id == null)? 0 :this.parse_client_id.hashCode()));
        // Double.hashCode folds the 64-bit pattern into 32 bits, so 0.0 and -0.0 hash differently,
        // matching Double.equals, which also tells them apart.
        result = ((result* 31)+((this.app_store_id == null)? 0 :this.app_store_id.hashCode()));
        result = ((result* 31)+((this.feature_ready_for_pick_up == null)? 0 :this.feature_ready_for_pick_up.hashCode()));
        result = ((result* 31)+((this.third_party_configurations == null)? 0 :this.third_party_configurations.hashCode()));
        result = ((result* 31)+((this.event_tracking_host == null)? 0 :this.event_tracking_host.hashCode()));
        result = ((result* 31)+((this.name == null)? 0 :this.name.hashCode()));
        result = ((result* 31)+((this.price_decimals == null)? 0 :this.price_decimals.hashCode()));
        result = ((result* 31)+((this.feature_favorites_sync == null)? 0 :this.feature_favorites_sync.hashCode()));
        result = ((result* 31)+((this.accessibility_features == null)? 0 :this.accessibility_features.hashCode()));
        result = ((result* 31)+((this.feature_loyalty == null)? 0 :this.feature_loyalty.hashCode()));
        result = ((result* 31)+((this.feature_store_availability == null)? 0 :this.feature_store_availability.hashCode()));
        result = ((result* 31)+((this.prefer_numeric_availability_info == null)? 0 :this.prefer_numeric_availability_info.hashCode()));
        result = ((result* 31)+((this.prefillable_attributes_filter == null)? 0 :this.prefillable_attributes_filter.hashCode()));
        result = ((result* 31)+((this.store_locator == null)? 0 :this.store_locator.hashCode()));
        result = ((result* 31)+((this.content == null)? 0 :this.content.hashCode()));
        result = ((result* 31)+((this.feature_personal_recommendations == null)? 0 :this.feature_personal_recommendations.hashCode()));
        result = ((result* 31)+((this.address_field_blacklist == null)? 0 :this.address_field_blacklist.hashCode()));
        result = ((result* 31)+((this.feature_user_consent == null)? 0 :this.feature_user_consent.hashCode()));
        result = ((result* 31)+((this.feature_barcode_scanner == null)? 0 :this.feature_barcode_scanner.hashCode()));
        result = ((result* 31)+((this.barcode_scanner == null)? 0 :this.barcode_scanner.hashCode()));
        result = ((result* 31)+((this.checkout == null)? 0 :this.checkout.hashCode()));
        result = ((result* 31)+((this.default_video_cellular_data_use == null)? 0 :this.default_video_cellular_data_use.hashCode()));
        result = ((result* 31)+((this.feature_back_in_stock_notifications == null)? 0 :this.feature_back_in_stock_notifications.hashCode()));
        result = ((result* 31)+((this.prefer_child_product_price == null)? 0 :this.prefer_child_product_price.hashCode()));
        result = ((result* 31)+((this.onboarding_timings == null)? 0 :this.onboarding_timings.hashCode()));
        result = ((result* 31)+((this.website == null)? 0 :this.website.hashCode()));
        result = ((result* 31)+((this.appearance_attributes_filter == null)? 0 :this.appearance_attributes_filter.hashCode()));
        result = ((result* 31)+((this.feature_refresh_account_info_after_launch == null)? 0 :this.feature_refresh_account_info_after_launch.hashCode()));
        result = ((result* 31)+((this.onboarding_interval_days == null)? 0 :this.onboarding_interval_days.hashCode()));
        result = ((result* 31)+((this.debug_analytics == null)? 0 :this.debug_analytics.hashCode()));
        result = ((result* 31)+((this.feature_country_picker == null)? 0 :this.feature_country_picker.hashCode()));
        result = ((result* 31)+((this.layout == null)? 0 :this.layout.hashCode()));
        result = ((result* 31)+((this.feature_store_locator == null)? 0 :this.feature_store_locator.hashCode()));
        result = ((result* 31)+((this.feature_order_history == null)? 0 :this.feature_order_history.hashCode()));
        result = ((result* 31)+((this.category_view == null)? 0 :this.category_view.hashCode()));
        result = ((result* 31)+((this.search_in_category == null)? 0 :this.search_in_category.hashCode()));
        // Integer.hashCode is the value itself. With user_segments_version = 3, this last step
        // adds 3 to 31 times the running result, and changing it to 4 raises the final hash by
        // exactly 1.
        result = ((result* 31)+((this.user_segments_version == null)? 0 :this.user_segments_version.hashCode()));
        return result;
    }

    /**
     * Field-by-field equality over every field, consistent with hashCode. Two configurations are
     * equal only when each pair of fields is both null, the same reference, or equal by the field
     * type's own equals.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is read.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. It also rejects an object of any other type.
        if ((other instanceof Configuration__1) == false) {
            return false;
        }
        // The cast cannot fail here, because the instanceof check above has passed.
        Configuration__1 rhs = ((Configuration__1) other);
        // Each clause is (a == b) || (a != null && a.equals(b)). Two nulls match through ==, and a
        // null on only one side fails, either at the null check or because equals(null) returns
        // false. The && chain stops at the first differing field in declaration order. Lists match
        // element by element in order, the maps inside analytics match by entries whatever their
        // insertion order, and Double fields use Double.equals, so 0.0 and -0.0 differ.
        return ((this.accessibility_features == rhs.accessibility_features)||((this.accessibility_features!= null)&&this.accessibility_features.equals(rhs.accessibility_features)))
                &&((this.analytics == rhs.analytics)||((this.analytics!= null)&&this.analytics.equals(rhs.analytics)))
                &&((this.third_party_configurations == rhs.third_party_configurations)||((this.third_party_configurations!= null)&&this.third_party_configurations.equals(rhs.third_party_configurations)))
                &&((this.debug_analytics == rhs.debug_analytics)||((this.debug_analytics!= null)&&this.debug_analytics.equals(rhs.debug_analytics)))
                &&((this.app_store_id == rhs.app_store_id)||((this.app_store_id!= null)&&this.app_store_id.equals(rhs.app_store_id)))
                &&((this.appearance_attributes_filter == rhs.appearance_attributes_filter)||((this.appearance_attributes_filter!= null)&&this.appearance_attributes_filter.equals(rhs.appearance_attributes_filter)))
                &&((this.associated_product_types == rhs.associated_product_types)||((this.associated_product_types!= null)&&this.associated_product_types.equals(rhs.associated_product_types)))
                &&((this.barcode_scanner == rhs.barcode_scanner)||((this.barcode_scanner!= null)&&this.barcode_scanner.equals(rhs.barcode_scanner)))
                &&((this.category_view == rhs.category_view)||((this.category_view!= null)&&this.category_view.equals(rhs.category_view)))
                &&((this.checkout_external == rhs.checkout_external)||((this.checkout_external!= null)&&this.checkout_external.equals(rhs.checkout_external)))
                &&((this.checkout == rhs.checkout)||((this.checkout!= null)&&this.checkout.equals(rhs.checkout)))
                &&((this.configurable_item_buttons_always_visible == rhs.configurable_item_buttons_always_visible)||((this.configurable_item_buttons_always_visible!= null)&&this.configurable_item_buttons_always_visible.equals(rhs.configurable_item_buttons_always_visible)))
                &&((this.country == rhs.country)||((this.country!= null)&&this.country.equals(rhs.country)))
                &&((this.currency_locale == rhs.currency_locale)||((this.currency_locale!= null)&&this.currency_locale.equals(rhs.currency_locale)))
                &&((this.feature_barcode_scanner == rhs.feature_barcode_scanner)||((this.feature_barcode_scanner!= null)&&this.feature_barcode_scanner.equals(rhs.feature_barcode_scanner)))
                &&((this.feature_store_locator == rhs.feature_store_locator)||((this.feature_store_locator!= null)&&this.feature_store_locator.equals(rhs.feature_store_locator)))
                &&((this.feature_store_availability == rhs.feature_store_availability)||((this.feature_store_availability!= null)&&this.feature_store_availability.equals(rhs.feature_store_availability)))
                &&((this.feature_store_availability_express_checkout == rhs.feature_store_availability_express_checkout)||((this.feature_store_availability_express_checkout!= null)&&this.feature_store_availability_express_checkout.equals(rhs.feature_store_availability_express_checkout)))
                &&((this.event_tracking_host == rhs.event_tracking_host)||((this.event_tracking_host!= null)&&this.event_tracking_host.equals(rhs.event_tracking_host)))
                &&((this.feature_accounts == rhs.feature_accounts)||((this.feature_accounts!= null)&&this.feature_accounts.equals(rhs.feature_accounts)))
                &&((this.feature_loyalty == rhs.feature_loyalty)||((this.feature_loyalty!= null)&&this.feature_loyalty.equals(rhs.feature_loyalty)))
                &&((this.feature_order_history == rhs.feature_order_history)||((this.feature_order_history!= null)&&this.feature_order_history.equals(rhs.feature_order_history)))
                &&((this.feature_back_in_stock_notifications == rhs.feature_back_in_stock_notifications)||((this.feature_back_in_stock_notifications!= null)&&this.feature_back_in_stock_notifications.equals(rhs.feature_back_in_stock_notifications)))
                &&((this.feature_favorite_icon_on_product_lists == rhs.feature_favorite_icon_on_product_lists)||((this.feature_favorite_icon_on_product_lists!= null)&&this.feature_favorite_icon_on_product_lists.equals(rhs.feature_favorite_icon_on_product_lists)))
                &&((this.feature_favorites_sync == rhs.feature_favorites_sync)||((this.feature_favorites_sync!= null)&&this.feature_favorites_sync.equals(rhs.feature_favorites_sync)))
                &&((this.feature_account_create_marketing_optin_toggle == rhs.feature_account_create_marketing_optin_toggle)||((this.feature_account_create_marketing_optin_toggle!= null)&&this.feature_account_create_marketing_optin_toggle.equals(rhs.feature_account_create_marketing_optin_toggle)))
                &&((this.feature_country_picker == rhs.feature_country_picker)||((this.feature_country_picker!= null)&&this.feature_country_picker.equals(rhs.feature_country_picker)))
                &&((this.feature_personal_recommendations == rhs.feature_personal_recommendations)||((this.feature_personal_recommendations!= null)&&this.feature_personal_recommendations.equals(rhs.feature_personal_recommendations)))
                &&((this.feature_ready_for_pick_up == rhs.feature_ready_for_pick_up)||((this.feature_ready_for_pick_up!= null)&&this.feature_ready_for_pick_up.equals(rhs.feature_ready_for_pick_up)))
                &&((this.feature_defer_form_validation_to_server == rhs.feature_defer_form_validation_to_server)||((this.feature_defer_form_validation_to_server!= null)&&this.feature_defer_form_validation_to_server.equals(rhs.feature_defer_form_validation_to_server)))
                &&((this.feature_refresh_account_info_after_launch == rhs.feature_refresh_account_info_after_launch)||((this.feature_refresh_account_info_after_launch!= null)&&this.feature_refresh_account_info_after_launch.equals(rhs.feature_refresh_account_info_after_launch)))
                &&((this.user_segments_version == rhs.user_segments_version)||((this.user_segments_version!= null)&&this.user_segments_version.equals(rhs.user_segments_version)))
                &&((this.feature_home_personal_header == rhs.feature_home_personal_header)||((this.feature_home_personal_header!= null)&&this.feature_home_personal_header.equals(rhs.feature_home_personal_header)))
                &&((this.language == rhs.language)||((this.language!= null)&&this.language.equals(rhs.language)))
                &&((this.layout == rhs.layout)||((this.layout!= null)&&this.layout.equals(rhs.layout)))
                &&((this.sso == rhs.sso)||((this.sso!= null)&&this.sso.equals(rhs.sso)))
                &&((this.loyalty == rhs.loyalty)||((this.loyalty!= null)&&this.loyalty.equals(rhs.loyalty)))
                &&((this.max_number_of_coupons == rhs.max_number_of_coupons)||((this.max_number_of_coupons!= null)&&this.max_number_of_coupons.equals(rhs.max_number_of_coupons)))
                &&((this.name == rhs.name)||((this.name!= null)&&this.name.equals(rhs.name)))
                &&((this.navigation == rhs.navigation)||((this.navigation!= null)&&this.navigation.equals(rhs.navigation)))
                &&((this.onboarding_timings == rhs.onboarding_timings)||((this.onboarding_timings!= null)&&this.onboarding_timings.equals(rhs.onboarding_timings)))
                &&((this.onboarding_interval_days == rhs.onboarding_interval_days)||((this.onboarding_interval_days!= null)&&this.onboarding_interval_days.equals(rhs.onboarding_interval_days)))
                &&((this.feature_user_consent == rhs.feature_user_consent)||((this.feature_user_consent!= null)&&this.feature_user_consent.equals(rhs.feature_user_consent)))
                &&((this.feature_events_api_non_essential == rhs.feature_events_api_non_essential)||((this.feature_events_api_non_essential!= null)&&this.feature_events_api_non_essential.equals(rhs.feature_events_api_non_essential)))
                &&((this.user_consent == rhs.user_consent)||((this.user_consent!= null)&&this.user_consent.equals(rhs.user_consent)))
                &&((this.order_history == rhs.order_history)||((this.order_history!= null)&&this.order_history.equals(rhs.order_history)))
                &&((this.parse_application_id == rhs.parse_application_id)||((this.parse_application_id!= null)&&this.parse_application_id.equals(rhs.parse_application_id)))
                &&((this.parse_client_id == rhs.parse_client_id)||((this.parse_client_id!= null)&&this.parse_client_id.equals(rhs.parse_client_id)))
                &&((this.play_store_id == rhs.play_store_id)||((this.play_store_id!= null)&&this.play_store_id.equals(rhs.play_store_id)))
                &&((this.prefer_child_product_price == rhs.prefer_child_product_price)||((this.prefer_child_product_price!= null)&&this.prefer_child_product_price.equals(rhs.prefer_child_product_price)))
                &&((this.prefer_numeric_availability_info == rhs.prefer_numeric_availability_info)||((this.prefer_numeric_availability_info!= null)&&this.prefer_numeric_availability_info.equals(rhs.prefer_numeric_availability_info)))
                &&((this.prefillable_attributes_filter == rhs.prefillable_attributes_filter)||((this.prefillable_attributes_filter!= null)&&this.prefillable_attributes_filter.equals(rhs.prefillable_attributes_filter)))
                &&((this.price_decimals == rhs.price_decimals)||((this.price_decimals!= null)&&this.price_decimals.equals(rhs.price_decimals)))
                &&((this.quick_actions == rhs.quick_actions)||((this.quick_actions!= null)&&this.quick_actions.equals(rhs.quick_actions)))
                &&((this.search_in_category == rhs.search_in_category)||((this.search_in_category!= null)&&this.search_in_category.equals(rhs.search_in_category)))
                &&((this.store_locator == rhs.store_locator)||((this.store_locator!= null)&&this.store_locator.equals(rhs.store_locator)))
                &&((this.user_agent_id == rhs.user_agent_id)||((this.user_agent_id!= null)&&this.user_agent_id.equals(rhs.user_agent_id)))
                &&((this.website == rhs.website)||((this.website!= null)&&this.website.equals(rhs.website)))
                &&((this.address_field_blacklist == rhs.address_field_blacklist)||((this.address_field_blacklist!= null)&&this.address_field_blacklist.equals(rhs.address_field_blacklist)))
                &&((this.address_field_order == rhs.address_field_order)||((this.address_field_order!= null)&&this.address_field_order.equals(rhs.address_field_order)))
                &&((this.default_video_cellular_data_use == rhs.default_video_cellular_data_use)||((this.default_video_cellular_data_use!= null)&&this.default_video_cellular_data_use.equals(rhs.default_video_cellular_data_use)))
                &&((this.content == rhs.content)||((this.content!= null)&&this.content.equals(rhs.content)));
    }

}
