package com.solletix.core.models.navigation

import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.categories.CategoryTitleColor

/**
 * The menu entry of a catalog category; its id is the category id.
 */
class CategoryMenuItem(
    val category: Category,
    val personalRecommendations: PersonalRecommendations,
    val categoryTitleColor: CategoryTitleColor? = category.titleColor,
) : MenuItem(category.categoryId, category.name)
