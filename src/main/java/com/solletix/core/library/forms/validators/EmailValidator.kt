package com.solletix.core.library.forms.validators

import android.util.Patterns
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/** Valid when the value is an e-mail address; a null or blank value is invalid. */
class EmailValidator : Validator {
    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? {
        val text = value?.toString()?.trim()
        return if (!text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()) null else ValidationError
    }

    companion object {
        @JvmField
        val INSTANCE = EmailValidator()
    }
}
