package com.solletix.core.library.theming.themables

import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.solletix.core.library.theming.subjects.ViewThemingSubject
import com.solletix.core.ui.Button
import com.solletix.core.ui.FilterButton
import com.solletix.core.ui.IconButton
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.views.AvatarView
import com.solletix.core.views.CartButton
import com.viewpager.CirclePageIndicator
import org.florescu.android.rangeseekbar.RangeSeekBar

/**
 * The themables of the app's own and library views, registered with [ViewThemingSubject] so a
 * declaration written for one (a `Declaration<ButtonThemable>`) receives it.
 */
object Themables {
    private var registered = false

    @JvmStatic
    fun register() {
        if (registered) return
        registered = true
        ViewThemingSubject.registerThemable(Button::class.java) { ButtonThemable(it) }
        ViewThemingSubject.registerThemable(IconButton::class.java) { IconButtonThemable(it) }
        ViewThemingSubject.registerThemable(FilterButton::class.java) { FilterButtonThemable(it) }
        ViewThemingSubject.registerThemable(CartButton::class.java) { CartButtonThemable(it) }
        ViewThemingSubject.registerThemable(AvatarView::class.java) { AvatarViewThemable(it) }
        ViewThemingSubject.registerThemable(TextInputLayout::class.java) { TextInputLayoutThemable(it) }
        ViewThemingSubject.registerThemable(EditText::class.java) { EditTextThemable(it) }
        ViewThemingSubject.registerThemable(CardView::class.java) { CardViewThemable(it) }
        ViewThemingSubject.registerThemable(Toolbar::class.java) { ToolbarThemable(it) }
        ViewThemingSubject.registerThemable(TabLayout::class.java) { TabLayoutThemable(it) }
        ViewThemingSubject.registerThemable(CirclePageIndicator::class.java) { CirclePageIndicatorThemable(it) }
        ViewThemingSubject.registerThemable(RangeSeekBar::class.java) { RangeSeekBarThemable(it) }
        ViewThemingSubject.registerThemable(CssGeneratingThemable.SubjectView::class.java) { CssGeneratingThemable(it) }
    }
}
