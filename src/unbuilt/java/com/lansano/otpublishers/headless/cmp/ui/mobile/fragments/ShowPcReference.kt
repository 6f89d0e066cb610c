/*
 * Lets the banner fragment's showPC call be passed as a no-argument callback.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

internal class ShowPcReference(private val fragment: BannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.showPC()
    }
}
