package com.solletix.core.models.navigation

import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.resources.Resources

/** The single entry of the home-wall preview menu: the home wall being previewed. */
class HomePreviewMenuItem(resources: Resources) : MenuItem(ID, resources.getString(TITLE)) {
    companion object {
        const val ID = CatalogMenuController.RESERVED_ID_PREFIX + "home_preview"
        private const val TITLE = "menu_item_home_preview"
    }
}
