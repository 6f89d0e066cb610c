package com.solletix.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Decides where a url can be opened.
 */
class ExternalUrlHelper(private val context: Context) {

    /**
     * True when an activity of this app itself handles a VIEW of the url.
     */
    fun canOpenUrlInApp(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        return context.packageManager.resolveActivity(intent, 0) != null
    }
}
