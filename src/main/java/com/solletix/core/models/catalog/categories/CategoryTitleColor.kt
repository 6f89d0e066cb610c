package com.solletix.core.models.catalog.categories

/**
 * Colour of a category title drawn over the category image: light text on dark images and the
 * other way round.
 */
enum class CategoryTitleColor(val value: String) {
    LIGHT("light"),
    DARK("dark");

    companion object {
        /** The colour for the API value, or null for a missing or unknown value. */
        @JvmStatic
        fun fromValue(value: String?): CategoryTitleColor? = values().firstOrNull { it.value == value }
    }
}
