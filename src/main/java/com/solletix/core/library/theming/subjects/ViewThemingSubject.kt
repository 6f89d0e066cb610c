package com.solletix.core.library.theming.subjects

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.material.tabs.TabLayout
import com.solletix.core.library.theming.themables.AvatarViewThemable
import com.solletix.core.library.theming.themables.ButtonThemable
import com.solletix.core.library.theming.themables.CardViewThemable
import com.solletix.core.library.theming.themables.CartButtonThemable
import com.solletix.core.library.theming.themables.CirclePageIndicatorThemable
import com.solletix.core.library.theming.themables.CssGeneratingThemable
import com.solletix.core.library.theming.themables.EditTextThemable
import com.solletix.core.library.theming.themables.FilterButtonThemable
import com.solletix.core.library.theming.themables.IconButtonThemable
import com.solletix.core.library.theming.themables.RangeSeekBarThemable
import com.solletix.core.library.theming.themables.TabLayoutThemable
import com.solletix.core.library.theming.themables.TextInputLayoutThemable
import com.solletix.core.library.theming.themables.TextViewThemable
import com.solletix.core.library.theming.themables.ToolbarThemable
import com.solletix.core.library.theming.themables.ViewThemable
import com.solletix.core.ui.Button
import com.solletix.core.ui.FilterButton
import com.solletix.core.ui.IconButton
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.views.AvatarView
import com.solletix.core.views.CartButton
import com.viewpager.CirclePageIndicator
import org.florescu.android.rangeseekbar.RangeSeekBar

/**
 * Hands out the themable for a view, reusing recycled themables kept per view class.
 */
object ViewThemingSubject {
    private val cache = HashMap<Class<*>, ArrayDeque<ViewThemable<*>>>()
    private val factories = ArrayList<Pair<Class<out View>, (View) -> ViewThemable<*>>>()

    init {
        // The themables of the app's own and library views, so a declaration written for one (a
        // `Declaration<ButtonThemable>`) receives it.
        registerThemable(Button::class.java) { ButtonThemable(it) }
        registerThemable(IconButton::class.java) { IconButtonThemable(it) }
        registerThemable(FilterButton::class.java) { FilterButtonThemable(it) }
        registerThemable(CartButton::class.java) { CartButtonThemable(it) }
        registerThemable(AvatarView::class.java) { AvatarViewThemable(it) }
        registerThemable(TextInputLayout::class.java) { TextInputLayoutThemable(it) }
        registerThemable(EditText::class.java) { EditTextThemable(it) }
        registerThemable(CardView::class.java) { CardViewThemable(it) }
        registerThemable(Toolbar::class.java) { ToolbarThemable(it) }
        registerThemable(TabLayout::class.java) { TabLayoutThemable(it) }
        registerThemable(CirclePageIndicator::class.java) { CirclePageIndicatorThemable(it) }
        registerThemable(RangeSeekBar::class.java) { RangeSeekBarThemable(it) }
        registerThemable(CssGeneratingThemable.SubjectView::class.java) { CssGeneratingThemable(it) }
    }

    /**
     * Makes views of [viewClass] (and its subclasses) get the themable [create] makes; the first
     * registered class a view is an instance of wins, so register subclasses before their parents.
     */
    @JvmStatic
    fun <V : View> registerThemable(viewClass: Class<V>, create: (V) -> ViewThemable<*>) {
        if (factories.none { it.first == viewClass }) {
            @Suppress("UNCHECKED_CAST")
            factories.add(viewClass to { view: View -> create(view as V) })
        }
    }

    @JvmStatic
    fun addToCache(viewClass: Class<out View>, themable: ViewThemable<*>) {
        cache.getOrPut(viewClass) { ArrayDeque() }.addLast(themable)
    }

    @JvmStatic
    fun themableFor(view: View): ViewThemable<*> {
        cache[view.javaClass]?.removeLastOrNull()?.let {
            it.initialize(view)
            return it
        }
        factories.firstOrNull { it.first.isInstance(view) }?.let { return it.second(view) }
        return when (view) {
            is TextView -> TextViewThemable(view)
            else -> ViewThemable(view)
        }
    }
}
