package com.solletix.core.repositories

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the repositories whose resources (categories, lookbooks, product selections, products,
 * brand stories) a home wall tile links to, so they can be loaded ahead of a tap.
 */
@Singleton
class LinkedResourcePreloadingManager @Inject constructor(
    val categoryRepository: CategoryRepository,
    val lookbookRepository: LookbookRepository,
    val productSelectionRepository: ProductSelectionRepository,
    val productRepository: ProductRepository,
    val detailedProductDatasourceFactory: DetailedProductDatasourceFactory,
    val brandStoryRepository: BrandStoryRepository,
)
