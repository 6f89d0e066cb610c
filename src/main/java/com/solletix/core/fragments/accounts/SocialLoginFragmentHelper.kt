package com.solletix.core.fragments.accounts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel

/**
 * Opens the login page of a social login provider in the browser. The provider sends the user
 * back to the app through a deep link. A login URL that could not be fetched, or no browser to
 * open it, is reported as non-fatal.
 */
class SocialLoginFragmentHelper(private val crashReporter: CrashReporter) {

    fun handleLoginUrl(context: Context, result: SocialLoginViewModel.UrlResult) {
        when (result) {
            is SocialLoginViewModel.SuccessUrlResult -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.url))
                if (context !is android.app.Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    crashReporter.reportNonFatal(e)
                }
            }
            is SocialLoginViewModel.FailureUrlResult -> crashReporter.reportNonFatal(result.error)
        }
    }
}
