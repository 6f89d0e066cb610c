package com.solletix.core.models.navigation

import com.solletix.core.library.menu.CatalogMenuController

/**
 * An entry of the catalog menu. Items are equal when they are of the same kind and have the same
 * id.
 */
abstract class MenuItem(val id: String, val title: String) {

    val identifier: Identifier
        get() = Identifier(id)

    /** Names a menu item by id, for looking it up in the menu. */
    data class Identifier(val id: String)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return id == (other as MenuItem).id
    }

    override fun hashCode(): Int = 31 * javaClass.hashCode() + id.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($id, $title)"
}

/**
 * A menu item for a page that is not part of the menu, e.g. a product list opened from a link.
 */
class DetachedMenuItem(id: String, title: String) : MenuItem(id, title)

/**
 * The menu entry of the home wall.
 */
class HomeMenuItem(title: String) : MenuItem(ID, title) {
    companion object {
        const val ID = CatalogMenuController.RESERVED_ID_PREFIX + "home"
    }
}
