/*
 * Binds a toolbar-with-logo spec to its view on each update: it finds the toolbar, runs the menu
 * initializer, shows the logo with its alpha, and adds or removes the back navigation icon to
 * match showBackButton. Navigation clicks are dispatched as ComponentEvent.OnClick, and disposing
 * the returned Disposable detaches that click listener.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.widget.ImageView

import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Toolbar

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiConsumer

class ToolbarLogoComponent(
    identifier: String,
    val logo: Drawable? = null,
    private val logoAlpha: Float = 0f,
    private val showBackButton: Boolean = false,
    private val menuInitializer: BiConsumer<Context, Menu>? = null,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<ToolbarLogoComponent, View>(
    identifier, Component.ViewConfiguration(ComponentViewClass.TOOLBAR_WITH_LOGO), ComponentLayout.LINE, themingSelector
) {
    override fun update(view: View, previousComponent: ToolbarLogoComponent?): Disposable {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // Only the first bind, with no previous component, calls the initializer, so binding a
        // later spec to the same view does not call it again.
        if (previousComponent == null) {
            menuInitializer?.accept(view.context, toolbar.menu)
        }
        // With a null logo the image view keeps its old drawable and alpha; the default logoAlpha
        // of 0f makes a given logo fully transparent.
        logo?.let {
            val imageView = view.findViewById<ImageView>(R.id.toolbar_logo)
            imageView.setImageDrawable(it)
            imageView.alpha = logoAlpha
        }
        // The icon changes only when its presence differs from showBackButton, so binding again
        // with the same flag leaves the current icon in place.
        if (showBackButton && toolbar.navigationIcon == null) {
            toolbar.setNavigationIcon(R.drawable.back_arrow)
        } else if (!showBackButton && toolbar.navigationIcon != null) {
            toolbar.navigationIcon = null
        }
        ThemingUtils.setNeedsTheme(toolbar)
        toolbar.setNavigationOnClickListener {
            dispatchEvent(ComponentEvent.OnClick)
        }
        return Disposable.fromAction {
            toolbar.setNavigationOnClickListener(null)
        }
    }

    override val children: Array<Component<*, *>> get() = emptyArray()
}
