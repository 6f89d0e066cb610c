/*
 * Locates content providers that answer the "aldabex.intent.action.fm" action and builds this
 * app's own hx provider URI. The URI pattern is the same one HxProviderReader builds for other
 * packages.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri

/** Finds available cross-app-hx content providers */
class HxProviderLocator(
    val context: Context,
    val requestTime: Long
) {
    /** Builds the cross-app-hx content provider URI of this app */
    fun buildHxUri(): Uri {
        val hxProviderString = "content://com.aldabex.mobile." + context.packageName + ".ftrhxcontentprovider/hx"
        return hxProviderString.toUri()
    }

    fun findProviderApps(): List<ApplicationInfo> {
        val contentProviderIntent = Intent("aldabex.intent.action.fm")

        // API 33 and above take the query flags as ResolveInfoFlags, and older levels take a plain
        // int; both pass zero.
        val resolveInfoList = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.queryIntentContentProviders(
                /* intent = */ contentProviderIntent,
                /* flags = */ PackageManager.ResolveInfoFlags.of(0)
            )
        } else {
            context.packageManager.queryIntentContentProviders(
                /* intent = */ contentProviderIntent,
                /* flags = */ 0
            )
        }
        // There is one entry per matching provider, so an app that exposes two matching providers
        // appears twice in the list.
        return resolveInfoList.map { it.providerInfo.applicationInfo }
    }
}
