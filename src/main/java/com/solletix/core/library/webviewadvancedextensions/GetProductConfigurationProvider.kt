package com.solletix.core.library.webviewadvancedextensions

/**
 * Gives a web page the configuration of the product the screen shows (attribute id to value id),
 * or null while there is none.
 */
interface GetProductConfigurationProvider {
    val currentProductConfiguration: Map<String, String>?
}
