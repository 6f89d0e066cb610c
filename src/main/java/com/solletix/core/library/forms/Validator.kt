package com.solletix.core.library.forms

/**
 * Checks the value of one form field. `values` holds the raw values of all fields of the form by
 * field id, so a validator may depend on another field. A null result means the value is valid.
 */
interface Validator {
    fun validate(value: Any?, values: Map<String, Any>): ValidationError?

    companion object {
        @JvmField
        val ALWAYS_VALID: Validator = object : Validator {
            override fun validate(value: Any?, values: Map<String, Any>): ValidationError? = null
        }
    }
}
