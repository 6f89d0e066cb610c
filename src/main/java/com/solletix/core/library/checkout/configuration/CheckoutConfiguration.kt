package com.solletix.core.library.checkout.configuration

import android.net.Uri

/**
 * The server's checkout configuration: the URL patterns that tell a payment page's outcome, the
 * footer's security icons and label, and the terms and conditions page.
 */
data class CheckoutConfiguration(
    val urlPatterns: PaymentUrlPatterns,
    val footerIconUrls: List<String>,
    val termsUrl: String?,
    val footerLabel: String?,
) {

    /**
     * True when the url is a payment success page, false for a failure or dismissal page, null
     * when it matches none of the patterns (the payment is still going on).
     */
    fun paymentOutcome(uri: Uri): Boolean? = when {
        urlPatterns.successPatterns.any { it.matches(uri) } -> true
        urlPatterns.failurePatterns.any { it.matches(uri) } -> false
        urlPatterns.dismissalPatterns.any { it.matches(uri) } -> false
        else -> null
    }

    data class PaymentUrlPatterns(
        val successPatterns: List<Pattern>,
        val failurePatterns: List<Pattern>,
        val dismissalPatterns: List<Pattern>,
    )

    /** A host (null for any host) and a path prefix (null for any path). */
    data class Pattern(val host: String?, val path: String?) {
        fun matches(uri: Uri): Boolean =
            (host == null || host.equals(uri.host, ignoreCase = true)) &&
                (path == null || (uri.path ?: "").startsWith(path))
    }
}
