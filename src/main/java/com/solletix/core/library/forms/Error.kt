package com.solletix.core.library.forms

/**
 * The error of a whole form: field errors by field id (VALIDATION), one message for the form
 * (MESSAGE), or an unknown failure (UNKNOWN).
 */
class Error(val type: Type, val errors: Map<String, ValidationError>?, val message: String?) {

    enum class Type { VALIDATION, MESSAGE, UNKNOWN }

    constructor(type: Type, errors: Map<String, ValidationError>?) : this(type, errors, null)

    constructor(message: String?) : this(Type.MESSAGE, null, message)

    /** The error of one field, or null when the field has none or this is not a field error. */
    fun errorFor(fieldId: String): ValidationError? =
        if (type == Type.VALIDATION) errors?.get(fieldId) else null

    companion object {
        @JvmField
        val UNKNOWN = Error(Type.UNKNOWN, null, null)
    }
}
