/*
 * Converts the JSON checkout configuration into a CheckoutConfiguration using stateless companion
 * functions. parse copies the terms URL and footer label as they are and turns the security icons
 * into strings. It passes the url_patterns block to parseUrlPatterns, which hands each of the
 * success, failure and dismissal lists to parsePatterns. A missing block or list becomes an empty
 * list, so none of the resulting lists is null.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_config
import com.solletix.core.jsonmodels.URL_pattern
import com.solletix.core.jsonmodels.Url_patterns
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration.PaymentUrlPatterns
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration.Pattern

class CheckoutConfigurationParser {

    companion object {
        fun parse(jsonConfig: Checkout_config): CheckoutConfiguration {
            return CheckoutConfiguration(
                    urlPatterns = parseUrlPatterns(jsonConfig.url_patterns),
                    footerIconUrls = jsonConfig.security_icons?.map { it.toString() } ?: emptyList(),
                    termsUrl = jsonConfig.terms_url,
                    footerLabel = jsonConfig.footer_label,
            )
        }

        private fun parseUrlPatterns(urlPatterns: Url_patterns?): PaymentUrlPatterns {
            // With no url_patterns block, all three pattern lists are empty.
            if (urlPatterns == null) return PaymentUrlPatterns(
                successPatterns = emptyList(),
                failurePatterns = emptyList(),
                dismissalPatterns = emptyList(),
            )
            return PaymentUrlPatterns(
                successPatterns = parsePatterns(urlPatterns.success),
                failurePatterns = parsePatterns(urlPatterns.failure),
                dismissalPatterns = parsePatterns(urlPatterns.dismissal),
            )
        }

        private fun parsePatterns(patterns: List<URL_pattern>?): List<Pattern> {
            // Each JSON entry becomes one host/path Pattern, keeping order and duplicates; a null
            // list gives an empty list.
            return patterns?.map { Pattern(it.host, it.path) } ?: emptyList()
        }

    }

}
