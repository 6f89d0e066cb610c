/*
 * Holds one selectable storefront row for a country index, backed by a storefront record or only
 * by a fallback id.
 */
package com.solletix.core.viewmodels

import com.solletix.core.jsonmodels.Storefront_

data class StorefrontItemViewModel(var countryIndex: Int) {

    constructor(storefront: Storefront_?, countryIndex: Int) : this(countryIndex) {
        this.storefront = storefront
    }

    constructor(fallbackId: String?, countryIndex: Int) : this(countryIndex) {
        this.fallbackId = fallbackId
    }

    var fallbackId: String? = null

    var storefront: Storefront_? = null

    var isSelected: Boolean = false

    /**
     * A set fallback id takes precedence over the storefront's id.
     */
    fun getId(): String? {
        return fallbackId ?: storefront?.id
    }
}
