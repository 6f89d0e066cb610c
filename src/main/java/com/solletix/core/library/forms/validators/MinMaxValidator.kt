package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/**
 * Valid when the value's text length lies between min and max, both included. A null value
 * counts as the empty text, so it passes only when min is 0.
 */
class MinMaxValidator(private val min: Int, private val max: Int) : Validator {
    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? {
        val length = value?.toString()?.trim()?.length ?: 0
        return if (length in min..max) null else ValidationError
    }

    companion object {
        @JvmField
        val REQUIRED_MAX_256 = MinMaxValidator(1, 256)

        @JvmField
        val REQUIRED_MAX_32 = MinMaxValidator(1, 32)

        @JvmField
        val OPTIONAL_MAX_32 = MinMaxValidator(0, 32)
    }
}
