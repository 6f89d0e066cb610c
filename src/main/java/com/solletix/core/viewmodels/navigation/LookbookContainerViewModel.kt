package com.solletix.core.viewmodels.navigation

import com.solletix.core.repositories.LookbookRepository

/**
 * Navigation of the lookbooks tab. The lookbooks load through [lookbookRepository].
 */
class LookbookContainerViewModel(val lookbookRepository: LookbookRepository) : ContentItemContainerViewModel()
