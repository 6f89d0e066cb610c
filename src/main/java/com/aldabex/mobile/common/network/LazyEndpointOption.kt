/*
 * Base for endpoint options whose retry count is an atomic counter starting at zero; from wraps a
 * string supplier in a SupplierEndpointOption.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SupplierEndpointOption
import java.util.concurrent.atomic.AtomicInteger

abstract class LazyEndpointOption : EndpointOption {

    override var retryCount = AtomicInteger(0)

    companion object {
        @JvmStatic
        fun from(supplier: () -> String?): LazyEndpointOption = SupplierEndpointOption(supplier)
    }
}
