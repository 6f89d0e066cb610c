package com.solletix.core.models.accounts

import com.solletix.core.jsonmodels.Address

/**
 * The address from the last checkout, patched into an account right after it is created.
 */
class AccountPatchAfterCreate private constructor(private val source: Address) {

    /** A fresh copy each time, so a patch can adjust it freely. */
    val address: Address
        get() = Address().apply {
            first_name = source.first_name
            last_name = source.last_name
            company = source.company
            telephone = source.telephone
            street = source.street
            house_number = source.house_number
            addition = source.addition
            postal_code = source.postal_code
            city = source.city
            state = source.state
            country_id = source.country_id
            custom = source.custom
        }

    companion object {
        /** Null when the checkout left no address. */
        @JvmStatic
        fun create(data: NativeCheckoutPreferenceData): AccountPatchAfterCreate? = data.address?.let { AccountPatchAfterCreate(it) }
    }
}
