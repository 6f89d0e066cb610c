package com.solletix.core.viewmodels.configuration.lastSelectedSize

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.util.GsonUtils
import com.solletix.core.util.CrashReporter
import java.util.ArrayList
import javax.inject.Inject

/**
 * Remembers the option the user last chose for each item that doesn't change a product's look
 * (e.g. size, length), per storefront and prefill bucket, so products of the same bucket open
 * with those options preselected. Kept in the [Preferences] as JSON, a list of [LastSelectedSize];
 * each [PreSelectionData] lists one "itemId=optionId" entry per item.
 *
 * The store configuration is taken as the component wires it; nothing here depends on it.
 */
class LastSelectedSizeStorage @Inject constructor(
    private val preferences: Preferences,
    @Suppress("UNUSED_PARAMETER") storeConfiguration: StoreConfiguration,
    private val sfApiController: StorefrontApiController,
    private val crashReporter: CrashReporter,
) {

    /**
     * The id of the option last chosen for the item in the bucket on the current storefront, or
     * null when none was saved, there is no bucket or storefront, or the item affects the look.
     */
    fun getPrefillBucketData(prefillBucket: String?, isAppearanceAffecting: Boolean, itemId: String): String? {
        if (prefillBucket == null || isAppearanceAffecting) return null
        val storefrontId = sfApiController.currentStorefrontIdentifier ?: return null
        val bucket = load().firstOrNull { it.storeFrontID == storefrontId }
            ?.storeFrontsPreSelectionData?.firstOrNull { it.prefillBucket == prefillBucket }
            ?: return null
        val prefix = entryPrefix(itemId)
        return bucket.listOfOptions.firstOrNull { it.startsWith(prefix) }?.substring(prefix.length)
    }

    /**
     * Saves the option as the one last chosen for the item in the bucket on the current
     * storefront, replacing the item's earlier choice. Items that affect the look aren't saved.
     */
    fun saveSelectedOption(prefillBucket: String, optionId: String, isAppearanceAffecting: Boolean, itemId: String) {
        if (isAppearanceAffecting) return
        val storefrontId = sfApiController.currentStorefrontIdentifier ?: return
        val all = load()
        val storefront = all.firstOrNull { it.storeFrontID == storefrontId }
            ?: LastSelectedSize(storefrontId, ArrayList()).also { all.add(it) }
        val bucket = storefront.storeFrontsPreSelectionData.firstOrNull { it.prefillBucket == prefillBucket }
            ?: PreSelectionData(prefillBucket, ArrayList()).also { storefront.storeFrontsPreSelectionData.add(it) }
        val prefix = entryPrefix(itemId)
        bucket.listOfOptions.removeAll { it.startsWith(prefix) }
        bucket.listOfOptions.add(prefix + optionId)
        preferences.putString(KEY, gson.toJson(all, LIST_TYPE))
    }

    /** What was saved; unreadable data is reported and counts as nothing saved. */
    private fun load(): ArrayList<LastSelectedSize> {
        val json = preferences.getString(KEY) ?: return ArrayList()
        return try {
            gson.fromJson<ArrayList<LastSelectedSize>>(json, LIST_TYPE) ?: ArrayList()
        } catch (e: JsonParseException) {
            crashReporter.reportNonFatal(e)
            ArrayList()
        }
    }

    private fun entryPrefix(itemId: String) = "$itemId="

    private companion object {
        const val KEY = "last_selected_size"
        val LIST_TYPE = object : TypeToken<ArrayList<LastSelectedSize>>() {}.type
        val gson = GsonUtils.getGson()
    }
}
