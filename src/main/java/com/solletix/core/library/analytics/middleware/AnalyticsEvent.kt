/*
 * Models one analytics event as an id, an event name and a flat map of extra parameters, and
 * converts it to and from Gson JSON. Callers build an event with createEvent, then chain addParam
 * or addParamConditional calls; each call changes the same params map and returns the same
 * instance. jsonElement or getJson then serializes id and event through Gson and copies each
 * supported param in as a top-level property beside them. fromJson goes the other way, rebuilding
 * an event from such an object but keeping only string and number params. The nested objects hold
 * the string names used for events, screens, params, list types and push providers.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.solletix.core.library.util.GsonUtils

/**
 * Instances are mutable: id, event and params can all be changed after creation, and each
 * serialization reads their state at that moment.
 */
class AnalyticsEvent(id: String, event: String) {

    /**
     * The serialized names come from ANALYTICS_KEY_ID and ANALYTICS_KEY_EVENT, the same keys
     * fromJson reads, so changing those constants changes both directions at once.
     */
    @SerializedName(ANALYTICS_KEY_ID)
    var id = id
    @SerializedName(ANALYTICS_KEY_EVENT)
    var event = event
    /**
     * Marked transient so that, with Gson's default exclusion of transient fields, the reflective
     * pass in jsonElement leaves this map out; its entries are written as flat properties instead.
     * A later addParam with the same key replaces the earlier value.
     */
    @Transient
    var params: MutableMap<String, Any?> = HashMap()

    /**
     * For createEvent("e1", Event.ADD_TO_CART).addParam(Param.QUANTITY, 2).addParam(Param.ITEM_ID,
     * null as String?) the result holds id "e1", event "add_to_cart", quantity 2 as a JSON number,
     * and item_id as the string "null".
     */
    val jsonElement: JsonElement
        get() {

            // A fresh tree is built on every read, so nothing is cached; at this point it holds
            // only id and event under their serialized names.
            val json = GsonUtils.getGson().toJsonTree(this, AnalyticsEvent::class.java)
            params.forEach {
                // Only Number, String and ArrayList values are written. Any other type put
                // directly into the public params map, null included, matches no branch and is
                // silently dropped. A key equal to "id" or "event" replaces the serialized field,
                // since a JsonObject keeps one value per key. Params come out in HashMap iteration
                // order, which need not match insertion order.
                when (val value = it.value) {
                    is Number -> json.asJsonObject.addProperty(it.key, value)
                    is String -> json.asJsonObject.addProperty(it.key, value)
                    is ArrayList<*> -> json.asJsonObject.add(it.key,
                        GsonUtils.getGson().toJsonTree(it.value)
                    )
                }
            }

            return json
        }

    /**
     * createEvent puts its second argument into the event field. It is the event name, not a
     * separate type property.
     */
    companion object {
        /**
         * This statement is used to create the instance of analytics event.
         * It returns the instance of AnalyticsEvent.
         */
        fun createEvent(id: String, type: String) = AnalyticsEvent(id, type)

        /**
         * Returns null instead of throwing when the text is not valid JSON, is not an object, or
         * lacks an id or event readable as a string. runCatching catches the exception, and the
         * non-local return inside getOrElse leaves the function with null.
         */
        fun fromJson(json: String): AnalyticsEvent? {
            return runCatching {
                val parsed = JsonParser().parse(json).asJsonObject
                // A missing key yields null, and a JSON null value cannot be read as a string. In
                // both cases asString throws, which sends control to getOrElse.
                val instance = AnalyticsEvent(parsed[ANALYTICS_KEY_ID].asString, parsed[ANALYTICS_KEY_EVENT].asString)

                // Remove handled fields for further processing
                parsed.remove(ANALYTICS_KEY_ID)
                parsed.remove(ANALYTICS_KEY_EVENT)

                // Add remaining fields as parameters
                parsed.entrySet().forEach {
                    // Only numbers and strings survive. Booleans, JSON nulls, arrays and nested
                    // objects are skipped, so a list param written by jsonElement does not come
                    // back. For example, {"id":"a","event":"b","ok":true,"n":3} yields an event
                    // with the single param n = 3. A string "null" comes back as that string, not
                    // as null.
                    if (it.value.isJsonPrimitive) {
                        if (it.value.asJsonPrimitive.isNumber) instance.addParam(it.key, it.value.asJsonPrimitive.asNumber)
                        else if (it.value.asJsonPrimitive.isString) instance.addParam(it.key, it.value.asJsonPrimitive.asString)
                    }
                }
                instance
            }.getOrElse {
                return null
            }
        }

        const val ANALYTICS_KEY_ID = "id"
        const val ANALYTICS_KEY_EVENT = "event"
    }

    /**
     * This method is used to add key value to HashMap , where
     * key: String
     * value:Any
     *
     * It returns the AnalyticsEvent()
     */
    fun addParam(key: String, value: String?): AnalyticsEvent {
        // A null value is stored as the four-letter string "null". The JSON therefore shows "null"
        // in quotes rather than a JSON null, and this overload never puts null into the map.
        params[key] = optionalString(value)
        return this
    }

    /**
     * Any Number subtype is accepted, so integers and doubles alike are kept as Number and written
     * as JSON numbers.
     */
    fun addParam(key: String, value: Number): AnalyticsEvent {
        params[key] = value
        return this
    }

    /**
     * Only ArrayList is accepted here and matched in jsonElement. Another List type put directly
     * into params would be dropped on serialization. Gson turns the list into a JSON array element
     * by element, using each element's runtime type.
     */
    fun addParam(key: String, list: ArrayList<*>): AnalyticsEvent {
        params[key] = list
        return this
    }

    /**
     * When the condition holds, this delegates to the String? overload, so a null value is still
     * recorded, as "null".
     */
    fun addParamConditional(key: String, value: String?, conditionIsTrue: Boolean): AnalyticsEvent {
        if (conditionIsTrue) addParam(key, value)

        return this
    }

    /**
     * Unlike the String variant, a null Double is skipped even when the condition is true, which
     * leaves the key absent rather than set to "null".
     */
    fun addParamConditional(key: String, value: Double?, conditionIsTrue: Boolean): AnalyticsEvent {
        if (conditionIsTrue && null != value) addParam(key, value)

        return this
    }

    /**
     * Called only from addParam(String?), and that call is the one place where null string params
     * become "null".
     */
    private fun optionalString(string: String?): String {
        return if (null == string) "null"
        else string
    }

    /**
     * Converts the freshly built jsonElement to JSON text. fromJson accepts this text back, minus
     * any list params.
     */
    fun getJson(): String {
        return jsonElement.toString()
    }

    /**
     * The string values, not the constant names, end up in the event field. Several differ from
     * their names, such as ACCOUNT_SIGN_UP = "sign_up" and FILTER_VALUE_CHANGED =
     * "filter_value_change". Changing a value therefore renames the event as sent, while renaming
     * a constant does not.
     */
    object Event {
        // AnalyticsEvent.Event defined default events:
        const val CHECKOUT_SCREEN_SUBMISSION = "checkout_screen_submission"
        const val STORY_PAGE_ACTION_BUTTON_TAPPED = "story_page_action_button_tapped"
        const val LAUNCH_DEEP_LINK = "launch_deep_link"
        const val APP_OPEN = "app_open"
        const val VIEW_SCREEN = "view_screen"
        const val ADD_TO_CART = "add_to_cart"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val VIEW_CART = "view_cart"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val NAVIGATION_BAR_BACK_BUTTON_TAPPED = "navigation_bar_back_button_tapped"
        const val NAVIGATION_BAR_CART_BUTTON_TAPPED = "navigation_bar_cart_button_tapped"
        const val CART_PROCEED_TO_CHECKOUT = "cart_proceed_to_checkout"
        const val SEARCH = "search"
        const val VIEW_SEARCH_RESULTS = "view_search_results"
        const val SEARCH_CATEGORIES_MENU_ITEM_TAPPED = "search_categories_menu_item_tapped"
        const val FAVORITES_ADD_PRODUCT = "favorites_add_product"
        const val FAVORITES_REMOVE_PRODUCT = "favorites_remove_product"
        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
        const val ACCOUNT_CREATE_BUTTON_TAPPED = "account_create_button_tapped"
        const val ACCOUNT_LOGIN_RESET_PASSWORD_TAPPED = "account_login_reset_pwd_tapped"
        const val ACCOUNT_RESET_PASSWORD_SUBMITTED = "account_reset_pwd_submitted"
        const val SETTINGS_CAT_NOTE_SWITCH_CHANGED = "settings_cat_note_switch_changed"
        const val SETTINGS_LANDSCAPE_MODE_SWITCH_CHANGED = "settings_landscape_mode_switch_changed"
        const val SETTINGS_VID_DATA_SWITCH_CHANGED = "settings_vid_data_switch_changed"
        const val FILTERING_AND_SORTING_PICKER_OPEN ="filtering_and_sorting_picker_open"
        const val FILTERING_AND_SORTING_PICKER_RESET = "filtering_and_sorting_picker_reset"
        const val FILTERING_AND_SORTING_PICKER_CLOSE = "filtering_and_sorting_picker_close"
        const val FILTERING_AND_SORTING_ENDED = "filtering_and_sorting_ended"
        const val SORT_ORDER_SELECTED = "sort_order_selected"
        const val FILTER_VALUE_CHANGED = "filter_value_change"
        const val BACK_IN_STOCK_NOTIFY_TAPPED = "back_in_stock_notify_tapped"
        const val BACK_IN_STOCK_NOTIFY_CANCEL = "back_in_stock_notify_cancel"
        const val BACK_IN_STOCK_NOTIFY_FAILURE = "back_in_stock_notify_failure"
        const val BACK_IN_STOCK_NOTIFY_SHOW = "back_in_stock_notify_show"
        const val BACK_IN_STOCK_NOTIFY_SUCCESS = "back_in_stock_notify_success"
        const val BACK_IN_STOCK_NOTIFY_PUSH_PERMISSION_ON = "back_in_stock_notify_push_permission_on"

        const val APPLICATION_FINISHED_LOADING = "application_finished_loading"
        const val PROMOTION_POPOVER_PRESENTED = "promotion_popover_presented"
        const val PROMOTION_PRESENTED = "promotion_presented"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val SELECT_ITEM = "select_item"
        const val CHECKOUT_SUCCEEDED = "checkout_succeeded"
        const val CHECKOUT_FAILED = "checkout_failed"
        const val CHECKOUT_ABANDONED = "checkout_abandoned"
        const val CHECKOUT_PAYMENT_PRESENTED = "checkout_payment_presented"
        const val CHECKOUT_PAYMENT_ABANDONED = "checkout_payment_abandoned"
        const val COUPON_ADDED = "checkout_coupon_added"
        const val COUPON_ADDITION_FAILED = "checkout_coupon_addition_failed"
        const val COUPON_REMOVED = "checkout_coupon_removed"
        const val COUPON_REMOVAL_FAILED = "checkout_coupon_removal_failed"
        const val CUSTOMER_CARD_TAPPED = "customer_card_tapped"
        const val CUSTOMER_CARD_OPENED = "customer_card_opened"
        const val ACCOUNT_LOGIN_FAILED = "account_login_failed"
        const val ACCOUNT_LOGIN_SUCCEEDED = "account_login_succeeded"
        const val ACCOUNT_EDIT_SAVE_TAPPED = "account_edit_save_tapped"
        const val ACCOUNT_LOGOUT_TAPPED = "account_logout_tapped"
        const val ACCOUNT_CREATE_FAILED = "account_create_failed"
        const val ACCOUNT_CREATE_LOGIN_TAPPED = "account_create_login_tapped"
        const val ACCOUNT_CREATE_SUCCEEDED = "account_create_succeeded"
        const val ACCOUNT_ACTIVATE_FAILED = "account_activate_failed"
        const val ACCOUNT_ACTIVATE_SUCCEEDED = "account_activate_succeeded"
        const val HOME_TILE_TAPPED = "home_tile_tapped"
        const val MENU_ITEM_TAPPED = "menu_item_tapped"
        const val MINI_APP_OPENED = "mini_app_opened"
        const val PUSH_OPENED = "push_opened"
        const val PUSH_RECEIVED  = "push_received"
        const val METADATA_CHANGE = "metadata_change"
        const val ACCOUNT_LOGIN_SUBMITTED = "account_login_submitted"
        const val ACCOUNT_CREATE_SUBMITTED = "account_create_submitted"
        const val ACCOUNT_ACTIVATE_SUBMITTED = "account_activate_submitted"
        const val ACCOUNT_SIGN_UP = "sign_up"

        const val PRODUCT_LIST_PRODUCT_TAPPED = "product_list_product_tapped"
        const val PRODUCT_LIST_VIEW_ALL_BUTTON_TAPPED = "product_list_view_all_button_tapped"
        const val DOWNLOAD_BUTTON_TAPPED = "download_button_tapped"

        // Onboarding
        const val ONBOARDING_PUSH_YES_TAPPED = "onboarding_push_yes_tapped"
        const val ONBOARDING_PUSH_NO_TAPPED = "onboarding_push_no_tapped"
        const val ONBOARDING_ACCOUNT_SKIP_TAPPED = "onboarding_account_skip_tapped"
        const val ONBOARDING_ACCOUNT_SET_UP_TAPPED = "onboarding_account_set_up_tapped"
        const val ONBOARDING_LOYALTY_SKIP_TAPPED = "onboarding_loyalty_skip_tapped"
        const val ONBOARDING_LOYALTY_JOIN_TAPPED = "onboarding_loyalty_join_tapped"
        const val ONBOARDING_DISMISS_TAPPED = "onboarding_dismiss_tapped"
        const val ACCESSIBILITY_PROPERTIES = "accessibility_properties"

    }

    /**
     * Some values repeat across groups. SEARCH, for instance, is also in Event and
     * ProductListType, so a bare string does not show which group it came from.
     */
    object Screen {
        // AnalyticsEvent.Screen defined standard screen identifiers:
        const val ACCOUNT_CREATE = "account_create"
        const val ACCOUNT_LOGIN = "account_login"
        const val ACCOUNT_LOGIN_RESET_PASSWORD = "account_login_reset_password"
        const val ACCOUNT_ACTIVATE = "account_activate"
        const val ACCOUNT_EDIT = "account_edit"
        const val ACCOUNT = "account"
        const val CHECKOUT_ADDRESS = "checkout_address"
        const val CHECKOUT_PASSWORD_RECOVERY = "checkout_password_recovery"
        const val CHECKOUT_PAYMENT_METHOD = "checkout_payment_method"
        const val CHECKOUT_OVERVIEW = "checkout_overview"
        const val CHECKOUT_LOGIN = "checkout_login"
        const val CHECKOUT_SHIPPING_METHOD = "checkout_shipping_method"
        const val CHECKOUT_PICKUP_POINTS = "checkout_pickup_points"
        const val CHECKOUT_LOADING = "checkout_loading"
        const val HOME = "home"
        const val SETTINGS = "settings"
        const val SETTINGS_COUNTRY_PICKER = "settings_country_picker"
        const val SEARCH = "search"
        const val FAVORITES = "favorites"
        const val LOOKBOOKS_OVERVIEW = "lookbooks_overview"
        const val ONBOARDING_PUSH = "onboarding_push"
        const val ONBOARDING_ACCOUNT = "onboarding_account"
        const val ONBOARDING_LOYALTY = "onboarding_loyalty"
    }

    /**
     * Keys meant for addParam; each becomes a top-level JSON property beside id and event.
     */
    object Param {
        // AnalyticsEvent.Param defined standard param types:
        const val ITEM_ID = "item_id"
        const val CATEGORY_ID = "category_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        const val VALUE = "value"
        const val QUANTITY = "quantity"
        const val CURRENCY = "currency"
        const val TYPE = "type"
        const val SCREEN_NAME = "screen_name"
        const val NOTIFICATION_ID = "notification_id"
        const val CHECKOUT_ID = "checkout_id"
        const val PAYLOAD = "payload"
        const val REASON = "reason"
        const val COUPON_CODE = "coupon_code"
        const val ENABLED_FEATURES = "enabled_features"
        const val TRANSACTION_ID = "transaction_id"
        const val SEARCH_TERM = "search_term"
        const val COUPON = "coupon"
        const val DISCOUNT = "discount"
        const val SHIPPING = "shipping"
        const val CART_ID = "cart_id"
        const val PRICE = "price"
        const val URL = "url"
        const val STORY_ID = "story_id"
        const val STORY_PAGE_ID = "story_page_id"
        const val TITLE = "title"
        const val TIME_ELAPSED_SINCE_CREATION = "time_elapsed_since_creation"
        const val ITEMS = "items"
        const val CATEGORY_TITLE = "category_title"
        const val LIST_TYPE = "list_type"
        const val ROW_TITLE = "row_title"
        const val ROW_Y = "row_y"
        const val ROW_INDEX = "row_index"
        const val LIST_LOCATION = "list_location"
        const val INSTALLATION_ID = "installation_id"
        const val HAS_PIN = "has_pin"
        const val DEEP_LINK_URI = "deep_link_uri"
        /**
         * Equal to ANALYTICS_KEY_ID, so adding a param under this key replaces the event id in
         * jsonElement output, and fromJson then reads that value back as the id.
         */
        const val ID = "id"
        const val TILE_ID = "tile_id"
        const val SECTION_NAME = "section_name"
        const val PLACEMENT = "placement"
        const val LIST_TITLE = "list_title"
        const val TAX = "tax"
        const val PRODUCT_ID = "product_id"
        const val PUSH_PROVIDER = "push_provider"
        // AnalyticsEvent.Param defined extra param types
        const val PROGRESS = "progress"
        const val SORT_ORDER = "sort_order"
        const val FILTER = "filter"

    }

    /**
     * These are plain string constants, and nothing in this class checks a param against them.
     * addParam accepts any string and sends it as given.
     */
    object ProductListType {
        // AnalyticsEvent.ProductListType defined product list types
        const val SEARCH = "search"
        const val PRODUCT_LIST = "product_list"
        const val FAVORITES = "favorites"
        const val CATEGORY = "category"
        const val RECOMMENDATIONS = "recommendations"
    }
    /**
     * Like ProductListType, nothing here enforces this set; a push provider param may hold any
     * string.
     */
    object PushProviderTypes {
        const val SFCLOUD = "sf_cloud"
        const val NEWSTORE = "newstore"
        const val EMARSYS = "emarsys"
    }
}
