package com.solletix.core.library.productdetail.description

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductListFragmentViewModel
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Makes the standard items of a product's description stack for the variant [variantId] names (empty
 * while no variant is chosen): the glance item's view model over the product's info, and the key
 * action buttons item over the buttons the store offers.
 */
class DefaultDescriptionItemProvider(
    val storeConfiguration: StoreConfiguration,
    val resources: Resources,
    private val glanceItemViewModelFactory: ProductDescriptionGlanceItemViewModel.Factory,
    val productListFragmentViewModel: ProductListFragmentViewModel,
    private val keyActionButtonsViewModelFactory: PDVKeyActionButtonsViewModel.Factory,
    val analyticsTracker: AnalyticsTracker,
    val variantId: Observable<Optional<String>>
) {

    /** The view model of the glance item (caption and description) of the product in [productInfo]. */
    fun glanceItemViewModel(productInfo: Observable<ProductInfo>): ProductDescriptionGlanceItemViewModel =
        glanceItemViewModelFactory.create(productInfo)

    /** The key action buttons item showing [items]. */
    fun keyActionButtons(items: Observable<List<PDVKeyActionButtons.Item>>): PDVKeyActionButtons =
        PDVKeyActionButtons(KEY_ACTION_BUTTONS_IDENTIFIER, KEY_ACTION_BUTTONS_SORT_HINT, keyActionButtonsViewModelFactory.create(items))

    /** The key action buttons of the product in [productInfo]. */
    fun keyActionButtonItems(productInfo: Observable<ProductInfo>): Observable<List<PDVKeyActionButtons.Item>> =
        keyActionButtonsViewModelFactory.items(productInfo)

    class Factory @Inject constructor(
        private val storeConfiguration: StoreConfiguration,
        private val resources: Resources,
        private val glanceItemViewModelFactory: ProductDescriptionGlanceItemViewModel.Factory,
        private val productListFragmentViewModel: ProductListFragmentViewModel,
        private val keyActionButtonsViewModelFactory: PDVKeyActionButtonsViewModel.Factory,
        private val analyticsTracker: AnalyticsTracker
    ) {
        fun create(variantId: Observable<Optional<String>>): DefaultDescriptionItemProvider =
            DefaultDescriptionItemProvider(
                storeConfiguration, resources, glanceItemViewModelFactory, productListFragmentViewModel,
                keyActionButtonsViewModelFactory, analyticsTracker, variantId
            )
    }

    companion object {
        const val KEY_ACTION_BUTTONS_IDENTIFIER = "keyActionButtons"
        const val KEY_ACTION_BUTTONS_SORT_HINT = 200
    }
}
