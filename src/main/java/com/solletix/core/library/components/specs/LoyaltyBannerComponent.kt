package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The loyalty programme's banner at the top of a form, mounted as the banner view [viewClass]
 * makes; the banner view draws itself from the store's loyalty settings.
 */
class LoyaltyBannerComponent(
    identifier: String?,
    layout: ComponentLayout,
    viewClass: ComponentViewClass,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<LoyaltyBannerComponent, View>(identifier, ViewConfiguration(viewClass), layout, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: View, previousComponent: LoyaltyBannerComponent?): Disposable? = null
}
