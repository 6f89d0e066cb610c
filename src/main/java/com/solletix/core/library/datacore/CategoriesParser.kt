package com.solletix.core.library.datacore

import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.categories.CategoryTitleColor
import javax.inject.Inject

/**
 * Turns API categories into [Category] models and stores each of them, children included, in the
 * [DataCore].
 */
class CategoriesParser @Inject constructor(private val dataCore: DataCore) {

    /**
     * Parses the category and, depth first, all its children; returns the category itself.
     */
    fun parse(jsonCategory: com.solletix.core.jsonmodels.Category): Category {
        return parse(jsonCategory, null)
    }

    /**
     * Parses a list of sibling categories, keeping their order.
     */
    fun parseAll(jsonCategories: List<com.solletix.core.jsonmodels.Category>): List<Category> {
        return jsonCategories.map { parse(it, null) }
    }

    private fun parse(jsonCategory: com.solletix.core.jsonmodels.Category, parent: Category.Identifier?): Category {
        val identifier = Category.Identifier(jsonCategory.id)
        val children = jsonCategory.children.orEmpty().map { parse(it, identifier) }
        val category = Category(
            jsonCategory.id,
            jsonCategory.name ?: "",
            parent,
            children.map { it.identifier },
            jsonCategory.image,
            CategoryTitleColor.fromValue(jsonCategory.title_color),
            jsonCategory.recommendations,
        )
        // A category listed without its children (one level of a listing) is not kept: asked for
        // later, it is fetched with them.
        if (jsonCategory.children != null) dataCore.putEntity(category)
        return category
    }
}
