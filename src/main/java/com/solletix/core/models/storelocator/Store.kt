/*
 * Formats an Address as street and house number, a comma, an optional line break, then postal code
 * and city, with nulls as empty text.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.jsonmodels.Address

fun Address.formattedAddress(lineBreak: Boolean): String {
    return "${street.emptyIfNull()} ${house_number.emptyIfNull()}, ${if (lineBreak) "\n" else ""}${postal_code.emptyIfNull()} ${city.emptyIfNull()}"
}

fun String?.emptyIfNull(): String {
    return this ?: ""
}
