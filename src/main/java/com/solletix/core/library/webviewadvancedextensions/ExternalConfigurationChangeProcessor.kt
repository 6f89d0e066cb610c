package com.solletix.core.library.webviewadvancedextensions

/**
 * Takes a product configuration a web page sets (attribute id to value id) and applies it.
 */
interface ExternalConfigurationChangeProcessor {
    fun onExternalConfigurationChange(configuration: Map<String, String>)
}
