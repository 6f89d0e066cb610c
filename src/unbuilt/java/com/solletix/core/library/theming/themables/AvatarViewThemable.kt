package com.solletix.core.library.theming.themables

import com.solletix.core.views.AvatarView

/**
 * Themes the [AvatarView]: the color shown behind the initials while there is no picture.
 */
open class AvatarViewThemable(view: AvatarView) : ViewThemable<AvatarView>(view) {

    fun setPlaceholderColor(color: Int) {
        view.setPlaceholderColor(color)
    }
}
