package com.solletix.core.extensions.forms

import com.solletix.core.library.forms.Form

/**
 * The raw values of custom fields (ids with the "__custom__" prefix), keyed without the prefix;
 * null when the state holds none.
 */
fun Form<*>.State.rawCustom(): Map<String, Any>? =
    rawValues.entries
        .filter { it.key.startsWith(Form.CUSTOM_PREFIX) && it.value != null }
        .associate { it.key.removePrefix(Form.CUSTOM_PREFIX) to it.value!! }
        .takeIf { it.isNotEmpty() }
