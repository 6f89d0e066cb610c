package com.solletix.core.models.home

import com.solletix.core.models.catalog.products.filters.FilterList

/**
 * A horizontal product list on the home wall: the products of a category ([type] "category", with
 * [categoryId] and optional [filterList]) or of a recommender ([type] "recommendation", with
 * [recommenderId]).
 */
class ProductListTile(
    id: String?,
    resource: LinkedResource?,
    accessibilityText: String?,
    val type: String,
    val title: String?,
    val categoryId: String?,
    val recommenderId: String?,
    val filterList: FilterList?,
) : Tile(id, VIEW_TYPE_PRODUCT_LIST, null, null, resource, accessibilityText)
