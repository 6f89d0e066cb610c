/*
 * Maps a form field key to the validator that checks it, in one static lookup; marketingOptIn and
 * any key not listed get Validator.ALWAYS_VALID.
 */
package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.Validator

class ValidationManager {

    companion object {
        @JvmStatic
        fun validatorFor(key: String): Validator {
            // For KEY_SHIP_TO_BILLING, BooleanValidator reads values["KEY_SHIP_TO_BILLING"]
            // instead of the passed value, falling back to the passed value when that entry is
            // absent or null, and passes only when the result equals true.
            return when (key) {
                "firstName",
                "lastName",
                "street",
                "city",
                "postalCode",
                "telephone",
                "company" -> MinMaxValidator.REQUIRED_MAX_256
                "handle",
                "email" -> EmailValidator.INSTANCE
                "countryCode",
                "stateCode" -> NonNullValidator.INSTANCE
                "password" -> MinMaxValidator(8, Int.MAX_VALUE)
                "houseNumber" -> MinMaxValidator.REQUIRED_MAX_32
                "houseNumberAddition" -> MinMaxValidator.OPTIONAL_MAX_32
                "KEY_SHIP_TO_BILLING" -> BooleanValidator(forFieldKey = key)
                "marketingOptIn" -> Validator.ALWAYS_VALID
                else -> Validator.ALWAYS_VALID
            }
        }
    }
}
