package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentResultHandler

/**
 * A slide-over request whose fragment reports a result back to [fragmentResultHandler].
 */
interface HasFragmentResultHandler {
    val fragmentResultHandler: FragmentResultHandler
}
