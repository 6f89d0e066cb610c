package com.solletix.core.library.forms

/**
 * A field error reported by the server, with its message and, when the server offers one, a
 * suggested value for the field.
 */
class ServerSideValidationError(val message: String?, val suggestion: String?) : ValidationError()
