package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/** Valid when a value is present; an empty text counts as absent. */
class NonNullValidator : Validator {
    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? =
        if (value == null || (value is CharSequence && value.isEmpty())) ValidationError else null

    companion object {
        @JvmField
        val INSTANCE = NonNullValidator()
    }
}
