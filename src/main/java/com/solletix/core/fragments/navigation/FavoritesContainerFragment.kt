package com.solletix.core.fragments.navigation

import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.FavoritesContainerViewModel

/** The favourites tab's navigation stack: the favourites, and the products opened from them. */
class FavoritesContainerFragment : ContentItemContainerFragment() {

    val vm by lazy { FavoritesContainerViewModel() }
    override fun getOrCreateVM(): ContentItemContainerViewModel = vm
}
