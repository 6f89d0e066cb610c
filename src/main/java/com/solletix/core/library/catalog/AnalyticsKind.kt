package com.solletix.core.library.catalog

/**
 * What a catalog browse page reports itself as to analytics: a category, or the full list of
 * products of a datasource.
 */
enum class AnalyticsKind {
    CATEGORY,
    PRODUCT_LIST_ALL_PRODUCTS,
}
