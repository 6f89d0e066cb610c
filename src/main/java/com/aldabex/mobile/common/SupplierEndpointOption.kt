package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.LazyEndpointOption

/**
 * An endpoint whose URL is worked out each time it is used; null when it can't be.
 */
internal class SupplierEndpointOption(private val supplier: () -> String?) : LazyEndpointOption() {
    override val url: String?
        get() = supplier()
}
