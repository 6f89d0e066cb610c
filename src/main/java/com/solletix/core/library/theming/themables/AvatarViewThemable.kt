package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import com.solletix.core.library.theming.BackgroundDrawable
import com.solletix.core.views.AvatarView

/**
 * Themes the [AvatarView]: the round placeholder shown behind the initials while there is no
 * picture, drawn as the view's circular background.
 */
open class AvatarViewThemable(view: AvatarView) : ViewThemable<AvatarView>(view) {

    fun setPlaceholderColor(color: Int) {
        val background = BackgroundDrawable.ensureInstalled(view)
        background.setColor(ColorStateList.valueOf(color))
        // The largest radius rounds the background into a circle whatever the view's size.
        background.setCornerRadius(Float.MAX_VALUE)
    }
}
