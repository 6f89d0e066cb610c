/*
 * Queries another app's hx content provider, using a URI built from that app's package name, and
 * returns the first row's "hx" value paired with a one-based position.
 */
package com.aldabex.mobile.fortersdk

import android.content.pm.ApplicationInfo
import android.net.Uri

/** Reads the cross-app hx value from another app's content provider */
class HxProviderReader(private val locator: HxProviderLocator) : (IndexedValue<ApplicationInfo>) -> Pair<String, Int>? {
    override operator fun invoke(appIndex: IndexedValue<ApplicationInfo>): Pair<String, Int>? {
        val (index, app) = appIndex
        val uri = Uri.parse("content://com.aldabex.mobile.${app.packageName}.ftrhxcontentprovider/hx")
        val cursor = locator.context.contentResolver.query(uri, null, null, null, null)
        val crossAppHx = cursor?.use {
            if (it.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the row has no "hx"
                // column; use closes the cursor in either case.
                it.getString(it.getColumnIndexOrThrow("hx"))
            } else {
                null
            }
        }

        return if (crossAppHx != null) {
            // The position is one-based, so the app at index 0 yields Pair(value, 1). A null
            // cursor or an empty result yields null.
            Pair(crossAppHx, index + 1)
        } else {
            null
        }
    }
}
