package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject

/**
 * Opens the video lookbook [lookbookId]. Its own repository loads the lookbook.
 */
class LookbookVideoNavigationRequest(val lookbookId: Int) : NavigationRequest {

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }
}
