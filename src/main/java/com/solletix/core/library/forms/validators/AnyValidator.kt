package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/**
 * Valid when at least one of the validators accepts the value. When all fail, the first
 * validator's error is returned.
 */
class AnyValidator(private vararg val validators: Validator) : Validator {
    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? {
        var firstError: ValidationError? = null
        for (validator in validators) {
            val error = validator.validate(value, values) ?: return null
            if (firstError == null) firstError = error
        }
        return firstError
    }
}
