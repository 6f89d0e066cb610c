package com.solletix.core.library.recommendations

import com.solletix.core.SolletixApplication
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.productselections.RecommendedProductDetails
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.categories.Category
import javax.inject.Inject

/**
 * The personal recommendations of one category menu entry, with what deciding and loading them
 * needs: the visitor and the store configuration.
 */
class PersonalRecommendations(val category: Category) {

    @Inject
    lateinit var visitorManager: VisitorManager

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * The recommendations row of the category's product list: null unless this build and the
     * storefront show personal recommendations and the category names a recommender (and the
     * visitor is known).
     */
    fun recommendedProductDetails(): RecommendedProductDetails? =
        if (storeConfiguration.buildSupportsFeatureCategoryPersonalRecommendations() && storeConfiguration.isPersonalRecommendationsEnabled) {
            RecommendedProductDetails.instance(category.recommendations, visitorManager.latestVisitorId, category.categoryId)
        } else {
            null
        }
}
