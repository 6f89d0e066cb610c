package com.solletix.core.library.forms

import com.solletix.core.R
import com.solletix.core.library.resources.Resources

/**
 * The failure of one field's validation. The companion is the plain error a validator returns
 * when it has nothing more to say; subclasses carry details such as a server message.
 */
open class ValidationError {
    companion object : ValidationError()
}

/** The text a field shows for this error: the server's message when it sent one, else the generic one. */
fun ValidationError?.displayMessage(resources: Resources): String? = when (this) {
    null -> null
    is ServerSideValidationError -> message ?: resources.getString(R.string.form_error_invalid_value)
    else -> resources.getString(R.string.form_error_invalid_value)
}
