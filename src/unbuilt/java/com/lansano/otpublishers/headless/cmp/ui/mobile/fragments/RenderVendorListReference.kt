/*
 * Lets the banner fragment's vendor list rendering be passed as a no-argument callback.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

internal class RenderVendorListReference(private val fragment: BannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.renderVendorListFragment()
    }
}
