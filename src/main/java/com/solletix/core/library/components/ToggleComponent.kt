package com.solletix.core.library.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.solletix.core.R
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An on/off switch of a form. Its state is reported to the host as [ComponentEvent.ValueChanged]
 * (a Boolean) under the toggle's identifier; [initialValue] is the state it starts in.
 */
class ToggleComponent(
    identifier: String,
    val initialValue: Boolean,
    layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<ToggleComponent, SwitchCompat>(identifier, ViewConfiguration(ComponentViewClass.SWITCH), layout, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: SwitchCompat, previousComponent: ToggleComponent?): Disposable? {
        view.setOnCheckedChangeListener(null)
        if (previousComponent == null) view.isChecked = initialValue
        view.setOnCheckedChangeListener { _, checked -> dispatchEvent(ComponentEvent.ValueChanged(checked)) }
        return Disposable.fromAction { view.setOnCheckedChangeListener(null) }
    }

    companion object {
        /**
         * A row of the [label] and the switch. The switch is registered in [children] under
         * [identifier] (the form field it sets); the label is clickable under [labelIdentifier], so
         * the host can open what it links to.
         */
        @JvmStatic
        fun create(
            label: CharSequence,
            initialValue: Boolean,
            children: ChildMap,
            identifier: String,
            labelIdentifier: String,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): Component<*, *> {
            val toggle = children.set(identifier, ToggleComponent(identifier, initialValue))
            val labelComponent = ClickableComponent(
                TextComponent.create(
                    labelIdentifier,
                    label,
                    null,
                    ComponentLayout.b().setWidth(0).setHeightWrapContent().setWeight(1f).build()
                ) { context -> Selector.Builder.sel<View>().c(context, R.string.theme_identifier_class_paragraph).build() }
            )
            return StackLayoutComponent.create(
                identifier + "Row",
                LinearLayout.HORIZONTAL,
                Gravity.CENTER_VERTICAL,
                arrayOf<Component<*, *>>(labelComponent, toggle),
                ComponentLayout.LINE,
                themingSelector
            )
        }
    }
}
