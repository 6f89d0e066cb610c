package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/**
 * A validator class for booleans
 * @param trueIsValid if true only a true value is considered valid, otherwise only a false value is.
 */
class BooleanValidator(private val trueIsValid: Boolean = true,
                       private val forFieldKey: String? = null) : Validator {
    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? {
        // When forFieldKey names a present entry in values, that entry replaces value; a missing
        // key or null entry falls back to value.
        val finalValue = (forFieldKey?.let { values[it] } ?: value)
        // Null or non-Boolean values never equal trueIsValid, so they always fail.
        if (finalValue == trueIsValid) {
            return null
        } else {
            return ValidationError
        }
    }
}
