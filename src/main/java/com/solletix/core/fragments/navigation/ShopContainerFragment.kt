/*
 * Container screen for shopping: three dependencies are injected at construction, then the view
 * model is built from them and the hasHome flag on first use. onCreate passes the fragment and its
 * saved state to that view model, and newInstance fills the arguments from the start request
 * through the view model's bundle helper.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.ShopContainerViewModel
import javax.inject.Inject

class ShopContainerFragment constructor(var hasHome: Boolean = true) : ContentItemContainerFragment() {

    @Inject
    internal lateinit var categoryRepository: CategoryRepository
    @Inject
    internal lateinit var productRepository: ProductRepository
    @Inject
    internal lateinit var storeConfiguration: StoreConfiguration

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * Lazy so that it is built after the init block has filled the lateinit fields; hasHome is
     * read at that moment, so changing it later does not reach this view model.
     */
    val vm by lazy {
        ShopContainerViewModel(productRepository, categoryRepository, hasHome, storeConfiguration)
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }

    companion object {
        fun newInstance(initialRequest: ParcelableNavigationRequest, homeless: Boolean): ShopContainerFragment {
            val args = ContentItemContainerViewModel.bundle(initialRequest)
            val fragment = ShopContainerFragment(hasHome = homeless)
            fragment.arguments = args
            return fragment
        }
    }

}
