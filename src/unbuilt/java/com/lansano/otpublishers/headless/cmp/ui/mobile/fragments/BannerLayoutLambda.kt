/*
 * Applies consent UI data to the banner fragment's views as a function object. It sets the footer,
 * moves the footer between the top view and the bottom layout when the footer layout is one-third,
 * and then styles the footer and sets up the banner and its buttons.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.res.Configuration
import android.widget.RelativeLayout
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentUiData

internal class BannerLayoutLambda(
    private val fragment: BannerFragment
) : (ConsentUiData) -> Unit {
    override fun invoke(consentUiData: ConsentUiData) {
        fragment.applyFooter(consentUiData.footer)
        val footer = consentUiData.footer
        val binding = fragment.binding().bannerLayout
        // The one-third layout places the footer between the top view and the bottom layout
        if ("one_third" == footer.layout) {
            val footerLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Anchoring below the top view and above the bottom layout keeps the footer in the gap
            // between them, spanning the full width.
            footerLayoutParams.addRule(RelativeLayout.BELOW, binding.topView.id)
            footerLayoutParams.addRule(RelativeLayout.ABOVE, binding.bottomLayout.id)
            binding.footerLayout.layoutParams = footerLayoutParams
            // In landscape the bottom padding is the button layout padding, and in any other
            // orientation it is the very small margin. The sides take the text margin, and the top
            // stays zero.
            val bottomPadding = if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.resources.getDimensionPixelSize(com.lansano.otpublishers.headless.ResourceIds.dimen.ot_button_layout_padding)
            } else {
                fragment.resources.getDimensionPixelSize(com.lansano.otpublishers.headless.ResourceIds.dimen.ot_margin_very_small)
            }
            val sidePadding = fragment.resources.getDimensionPixelSize(com.lansano.otpublishers.headless.ResourceIds.dimen.ot_margin_text)
            binding.bottomLayout.setPadding(sidePadding, 0, sidePadding, bottomPadding)
        }

        fragment.applyFooterStyle(footer)
        fragment.setupBanner(consentUiData, footer, consentUiData.properties)
        fragment.setupButtons(consentUiData, footer, consentUiData.properties)
    }
}
