package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.ConfirmationDialogFragment
import com.solletix.core.viewmodels.ConfirmationDialogViewModel

/**
 * Shows a confirmation dialog. Each read of [fragment] builds a new dialog.
 */
class ConfirmationDialogRequest(val settings: ConfirmationDialogViewModel.Settings) : NavigationRequest {
    val fragment: ConfirmationDialogFragment
        get() = ConfirmationDialogFragment.newInstance(settings)
}
