/*
 * Handles the result of a banner data request for the fragment. A failure shows the fallback. A
 * success initializes the banner and then either runs onReady at once or, if the fragment is not
 * resumed, hands the deferred action to the fragment. The message only labels the log lines for
 * skipped or deferred work.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.Context
import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse

internal class BannerResponseCallback(
    private val fragment: BannerFragment,
    private val message: String,
    private val context: Context,
    private val deferredAction: BannerFragment.DeferredAction,
    private val onReady: () -> Unit
) : OTCallback {
    override fun onFailure(otErrorResponse: OTResponse) {
        fragment.showFallback(context)
    }

    override fun onSuccess(otSuccessResponse: OTResponse) {
        // A fragment in an invalid state gets no banner initialization and no action.
        if (!fragment.isStateValid) {
            OTLogger.a(
                "OTCMP",
                "OTBannerFragment: Fragment not in valid state, skipping $message"
            )
            return
        }

        fragment.initBanner(context)
        if (!fragment.isResumed) {
            OTLogger.a(
                "OTCMP",
                "OTBannerFragment: Fragment not resumed, deferring $message"
            )
            // Run the action later, once the fragment is resumed
            fragment.deferAction(deferredAction)
            return
        }
        // The progress bar is hidden only on the immediate path.
        fragment.binding().progressBar.visibility = View.GONE
        onReady()
    }
}
