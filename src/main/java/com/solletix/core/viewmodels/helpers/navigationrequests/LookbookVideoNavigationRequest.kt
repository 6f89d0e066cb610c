package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject

/**
 * Opens the video lookbook [lookbookId]. Its own repository loads the lookbook.
 */
class LookbookVideoNavigationRequest(val lookbookId: Int) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = LookbookVideoFragment.newInstance(lookbookId)

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }
}
