package com.solletix.core.library.stores

import com.solletix.core.jsonmodels.Country

/** The address fields (their JSON names, e.g. "postal_code") that the country's forms leave out. */
fun blacklist(country: Country): List<String> =
    country.address_field_config?.blacklist.orEmpty().map { it.value() }

/** The address fields (their JSON names) in the order the country's forms show them. */
fun order(country: Country): List<String> =
    country.address_field_config?.order.orEmpty().map { it.value() }
