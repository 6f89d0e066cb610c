package com.solletix.core.library.forms

/**
 * The failure of one field's validation. The companion is the plain error a validator returns
 * when it has nothing more to say; subclasses carry details such as a server message.
 */
open class ValidationError {
    companion object : ValidationError()
}
