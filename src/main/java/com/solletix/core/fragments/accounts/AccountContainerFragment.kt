package com.solletix.core.fragments.accounts

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.navigation.ContentItemContainerFragment
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import javax.inject.Inject

/**
 * The account tab's navigation stack: sign-in, sign-up and the account screens.
 */
class AccountContainerFragment : ContentItemContainerFragment() {

    @Inject
    lateinit var vmFactory: AccountContainerViewModel.Factory

    init {
        // Injected at construction, so the factory is set before the view model is first read.
        SolletixApplication.getComponent().inject(this)
    }

    val vm by lazy { vmFactory.create() }

    override fun getOrCreateVM(): ContentItemContainerViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }
}
