/*
 * Container screen for the lookbook: the repository is injected when the object is built, the view
 * model is built from it on first use, and onCreate hands the fragment and its saved state to that
 * view model.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.LookbookContainerViewModel
import javax.inject.Inject

class LookbookContainerFragment : ContentItemContainerFragment() {

    @Inject
    internal lateinit var lookbookRepository: LookbookRepository

    /**
     * Injection runs at construction, so the lateinit repository is set before the lazy view model
     * can read it; reading it earlier would throw.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    val vm by lazy { LookbookContainerViewModel(lookbookRepository) }
    override fun getOrCreateVM(): ContentItemContainerViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }
}
