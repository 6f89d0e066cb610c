package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.lookbooks.LookbookFragment
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject

/**
 * Opens the image lookbook [lookbookId]. Its own repository loads the lookbook.
 */
class LookbookNavigationRequest(val lookbookId: Int) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = LookbookFragment.newInstance(lookbookId)

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }
}
