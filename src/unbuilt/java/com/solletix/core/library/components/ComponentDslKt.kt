/*
 * Provides a Kotlin builder vocabulary that turns nested lambda blocks into a tree of Component
 * objects. Leaf builders construct one component spec from their arguments and append it to the
 * receiving ContainerComponentCollector through addChild. Container builders first create a fresh
 * ContainerComponentCollector, run the caller's children block on it, and pass the collected
 * children to the new parent as an array. Wrapper builders do the same with a
 * SingleComponentCollector and pass its single child. The top-level component function starts a
 * tree by running a block on a SingleComponentCollector and returning the child that collector
 * holds.
 */
package com.solletix.core.library.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.facebook.shimmer.Shimmer
import com.solletix.core.library.components.specs.ButtonComponent
import com.solletix.core.library.components.specs.ColorComponent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.DividerComponent
import com.solletix.core.library.components.specs.EditTextComponent
import com.solletix.core.library.components.specs.ForwardTouchFrameComponent
import com.solletix.core.library.components.specs.IconButtonComponent
import com.solletix.core.library.components.specs.LoadableImageComponent
import com.solletix.core.library.components.specs.LoaderButtonComponent
import com.solletix.core.library.components.specs.ProgressComponent
import com.solletix.core.library.components.specs.PulsatingDotComponent
import com.solletix.core.library.components.specs.RelativeChildComponent
import com.solletix.core.library.components.specs.RelativeComponent
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.ShimmerFrameLayoutComponent
import com.solletix.core.library.components.specs.SpaceComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.components.specs.TintingImageComponent
import com.solletix.core.library.components.specs.ToolbarLayoutComponent
import com.solletix.core.library.components.specs.composite.AlphaComponent
import com.solletix.core.library.components.specs.composite.CardComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.components.specs.composite.PickerTableRowComponent
import com.solletix.core.library.components.specs.composite.SwitchTableRowComponent
import com.solletix.core.library.components.specs.composite.TableSectionComponent
import com.solletix.core.library.components.specs.composite.ViewIdComponent
import com.solletix.core.library.components.specs.composite.VisibilityComponent
import com.solletix.core.library.components.specs.composite.withId
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.LoaderButton
import com.solletix.core.viewmodels.helpers.DrawableChange
import com.solletix.core.views.ProductSkeletonView
import io.reactivex.rxjava3.functions.BiConsumer

/**
 * Runs description against a new SingleComponentCollector and returns whatever that collector
 * exposes as child, typed as C. Because the function is inline, the lambda is inlined at the call
 * site rather than allocated as a function object. Inside nested blocks, calls resolve against the
 * innermost receiver, so a builder called inside a children block adds to that block's own
 * collector, not to an outer one.
 */
inline fun <C : Component<C, V>, V : View> component(description: SingleComponentCollector<C, V>.() -> Unit): C {
    val collector = SingleComponentCollector<C, V>()
    collector.description()
    return collector.child
}

/**
 * Appends a TextComponent built by TextComponent.create. lines is passed through as given and is
 * null by default, and layout defaults to WRAP_CONTENT, so text(text = "Hi") gives a wrap-content
 * text with no explicit line count.
 */
fun ContainerComponentCollector.text(identifier: String? = null,
                                     text: CharSequence,
                                     lines: Int? = null,
                                     layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
                                     themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    addChild(
        TextComponent.create(identifier,
            text,
            lines,
            layout,
            themingSelector))
}

/**
 * Unlike most leaf builders here, layout and themingSelector have no defaults, so every call must
 * supply them, although themingSelector may still be null. Only applyDefaultPadding has a default,
 * which is false.
 */
fun ContainerComponentCollector.button(identifier: String? = null,
                                       title: String,
                                       enabled: Boolean,
                                       layout: ComponentLayout,
                                       applyDefaultPadding: Boolean = false,
                                       themingSelector: ((Context) -> SimpleSelector<out View>)?) {
    addChild(
        ButtonComponent.create(identifier,
            title,
            enabled,
            layout,
            applyDefaultPadding,
            themingSelector))
}

/**
 * Builds an IconButtonComponent through its constructor rather than through a factory. identifier
 * and iconDrawable are required and non-null here, while rotation and baselineAligned are
 * forwarded with no defaults.
 */
fun ContainerComponentCollector.iconButton(identifier: String,
                                           title: String,
                                           enabled: Boolean,
                                           layout: ComponentLayout,
                                           applyDefaultPadding: Boolean = false,
                                           iconDrawable: Drawable,
                                           rotation: Float,
                                           baselineAligned: Boolean,
                                           themingSelector: ((Context) -> SimpleSelector<out View>)?) {
    addChild(
        IconButtonComponent(identifier,
            title,
            enabled,
            layout,
            applyDefaultPadding,
            iconDrawable,
            rotation,
            baselineAligned,
            themingSelector))
}

/**
 * state is the LoaderButton.ResultInfo handed straight to LoaderButtonComponent. The icon is
 * optional and null by default, and baselineAligned defaults to false, whereas iconButton requires
 * both of these.
 */
fun ContainerComponentCollector.loaderButton(identifier: String,
                                             title: String,
                                             enabled: Boolean,
                                             state: LoaderButton.ResultInfo,
                                             layout: ComponentLayout,
                                             iconDrawable: Drawable? = null,
                                             baselineAligned: Boolean = false,
                                             themingSelector: ((Context) -> SimpleSelector<out View>)?) {
    addChild(
        LoaderButtonComponent(identifier,
            title,
            enabled,
            state,
            layout,
            iconDrawable,
            baselineAligned,
            themingSelector))
}

/**
 * Every argument is optional. layout falls back to DividerComponent.DEFAULT_LAYOUT, so divider()
 * with no arguments appends a divider that uses that component's own default layout.
 */
fun ContainerComponentCollector.divider(identifier: String? = null,
                                        layout: ComponentLayout = DividerComponent.DEFAULT_LAYOUT,
                                        themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    addChild(
        DividerComponent.create(identifier,
            layout,
            themingSelector))
}

/**
 * text and hint may both be null. inputType defaults to InputType.TYPE_CLASS_TEXT, the plain-text
 * Android input class. To change the keyboard, callers pass other InputType flags, combined with
 * or.
 */
fun ContainerComponentCollector.editText(identifier: String? = null,
                                         text: CharSequence? = null,
                                         hint: CharSequence? = null,
                                         inputType: Int = InputType.TYPE_CLASS_TEXT,
                                         layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
                                         themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    addChild(
        EditTextComponent(identifier,
            text,
            hint,
            inputType,
            layout,
            themingSelector))
}

/**
 * Container builder whose children block is declared last, so callers can use trailing-lambda
 * syntax after layout. identifier is the last argument in the ForwardTouchFrameComponent
 * constructor call, after themingSelector.
 */
fun ContainerComponentCollector.forwardTouchFrame(layout: ComponentLayout,
                                                  themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                                  identifier: String? = null,
                                                  children: ContainerComponentCollector.() -> Unit) {
    // Each call gets its own collector, which keeps this frame's children separate from the
    // receiver's. The block runs to completion before addChild, so the frame is appended to the
    // outer collector only after all of its children have been gathered, and sibling order follows
    // call order.
    val collector = ContainerComponentCollector()
    collector.children()
    addChild(
        ForwardTouchFrameComponent(layout,
            collector.children.toTypedArray(),
            themingSelector,
            identifier))
}

/**
 * layout is nullable but has no default, so callers must pass it explicitly, even as null.
 * drawableChange, a DrawableChange from the view-model helpers, is forwarded unchanged.
 */
fun ContainerComponentCollector.loadableImage(identifier: String? = null,
                                              layout: ComponentLayout?,
                                              themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                              drawableChange: DrawableChange) {
    addChild(
        LoadableImageComponent(identifier,
            layout,
            themingSelector,
            drawableChange))
}

/**
 * viewClass selects which ProgressComponent factory is used. The PROGRESS_BAR and
 * PROGRESS_BAR_SMALL branches both create an indeterminate component, and the small branch uses
 * the small factory. layout and themingSelector go to either factory unchanged.
 */
fun ContainerComponentCollector.progress(layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
                                         viewClass: ComponentViewClass = ComponentViewClass.PROGRESS_BAR,
                                         themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    when (viewClass) {
        ComponentViewClass.PROGRESS_BAR -> {
            addChild(
                ProgressComponent.createIndeterminate(layout, themingSelector))
        }

        ComponentViewClass.PROGRESS_BAR_SMALL -> {
            addChild(
                ProgressComponent.createSmallIndeterminate(layout, themingSelector))
        }

    }
}

/**
 * animationDuration and animationDelay both default to 1000 and are forwarded as plain Ints. Their
 * unit is whatever PulsatingDotComponent applies to them.
 */
fun ContainerComponentCollector.pulsatingDot(identifier: String? = null,
                                             layout: ComponentLayout,
                                             animationDuration: Int = 1000,
                                             animationDelay: Int = 1000,
                                             themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    addChild(
        PulsatingDotComponent(identifier,
            layout,
            animationDuration,
            animationDelay,
            themingSelector))
}

/**
 * Wrapper builder: the block runs on a SingleComponentCollector typed by C and V, and its
 * resulting single child becomes the content of a ScrollComponent. extraBottomScrollSpace defaults
 * to 20f and layout defaults to MATCH_PARENT, so a plain scroll { ... } fills its parent unless
 * another layout is given.
 */
fun <C : Component<C, V>,
    V : View> ContainerComponentCollector.scroll(extraBottomScrollSpace: Float = 20f,
                                                 layout: ComponentLayout = ComponentLayout.MATCH_PARENT,
                                                 themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                                 component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    addChild(
        ScrollComponent(collector.child,
            extraBottomScrollSpace,
            layout,
            themingSelector))
}

/**
 * Collects children in the same way as forwardTouchFrame and wraps them in a
 * ShimmerFrameLayoutComponent. shimmer defaults to ProductSkeletonView.DEFAULT_SHIMMER, so
 * placeholders built here use that view's shimmer settings unless the caller supplies another
 * Shimmer.
 */
fun ContainerComponentCollector.shimmer(identifier: String? = null,
                                        layout: ComponentLayout,
                                        shimmer: Shimmer = ProductSkeletonView.DEFAULT_SHIMMER,
                                        themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                        children: ContainerComponentCollector.() -> Unit) {
    val collector = ContainerComponentCollector()
    collector.children()
    addChild(
        ShimmerFrameLayoutComponent(identifier,
            layout,
            collector.children.toTypedArray(),
            shimmer,
            themingSelector))
}

/**
 * Appends a SpaceComponent. With no argument, it uses SpaceComponent.FILL as its layout.
 */
fun ContainerComponentCollector.space(layout: ComponentLayout = SpaceComponent.FILL) {
    addChild(
        SpaceComponent(layout))
}

/**
 * The one builder in this file whose themingSelector is a non-null function with no default, so a
 * selector must always be supplied. error is a ValidationError that defaults to null, and helper
 * is a required but nullable String. enabled defaults to true and viewId to null, and both go to
 * TextInputComponent.createWithId together with the resources object.
 */
fun ContainerComponentCollector.textInput(identifier: String? = null,
                                          hint: String,
                                          inputType: Int,
                                          error: ValidationError? = null,
                                          helper: String?,
                                          layout: ComponentLayout,
                                          themingSelector: ((Context) -> SimpleSelector<out View>),
                                          enabled : Boolean = true,
                                          viewId : Int? = null,
                                          resources: Resources) {
    addChild(
        TextInputComponent.createWithId(identifier,
            hint,
            inputType,
            error,
            helper,
            layout,
            themingSelector,
            enabled,
            viewId,
            resources))
}

fun ContainerComponentCollector.tintingImage(identifier: String? = null,
                                             layout: ComponentLayout? = null,
                                             themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                             @DrawableRes drawable: Int) {
    addChild(
        TintingImageComponent(identifier,
            layout,
            themingSelector,
            drawable))
}

/**
 * A second way into TintingImageComponent: it takes a nullable Bitmap instead of a resource id.
 * scaleType defaults to ImageView.ScaleType.CENTER_INSIDE, which scales an image down to fit
 * inside the view without cropping and never scales it up.
 */
fun ContainerComponentCollector.tintingImageFromBitmap(identifier: String? = null,
                                                       layout: ComponentLayout? = null,
                                                       themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                                       bitmap: Bitmap?,
                                                       scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE) {
    addChild(
        TintingImageComponent(identifier,
            layout,
            themingSelector,
            bitmap,
            scaleType))
}

/**
 * Places one content component, built by the block, inside a ToolbarLayoutComponent along with an
 * optional title and a back-button flag. menuInitializer is an RxJava BiConsumer of Context and
 * Menu that defaults to null. identifier and layout are required.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.toolbar(identifier: String,
                                                                        title: String?,
                                                                        showBackButton: Boolean,
                                                                        menuInitializer: BiConsumer<Context, Menu>? = null,
                                                                        layout: ComponentLayout,
                                                                        themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                                                        component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    // The content block has already run at this point, because ToolbarLayoutComponent.create takes
    // the finished child as one of its arguments.
    val toolbarLayout = ToolbarLayoutComponent.create(identifier,
        title,
        showBackButton,
        menuInitializer,
        collector.child,
        layout,
        themingSelector)
    addChild(
        toolbarLayout)
}

/**
 * Follows the same flow as toolbar but takes a nullable Drawable logo in place of a title.
 * logoAlpha defaults to 1.0f, which is full opacity.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.toolbarWithLogo(identifier: String,
                                                                                drawable: Drawable?,
                                                                                showBackButton: Boolean,
                                                                                menuInitializer: BiConsumer<Context, Menu>? = null,
                                                                                layout: ComponentLayout,
                                                                                logoAlpha: Float = 1.0f,
                                                                                themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                                                                component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    // createWithLogo receives its arguments positionally, in an order that differs from this
    // signature: logoAlpha comes right after drawable, and showBackButton comes after that. Any
    // change here must follow the factory's parameter order, not this function's.
    val toolbarLayout =
        ToolbarLayoutComponent.createWithLogo(identifier, drawable, logoAlpha, showBackButton, menuInitializer, collector.child, layout, themingSelector)
    addChild(
        toolbarLayout)
}

/**
 * The default for gravity is derived from orientation, which Kotlin allows because orientation is
 * declared earlier. A vertical stack gets Gravity.CENTER_HORIZONTAL and a horizontal one gets
 * Gravity.CENTER_VERTICAL. For example, stack(orientation = LinearLayout.HORIZONTAL) { ... }
 * centers its children vertically, and an explicit gravity argument overrides this default.
 */
fun ContainerComponentCollector.stack(identifier: String? = null,
                                      orientation: Int = LinearLayout.VERTICAL,
                                      gravity: Int = if (orientation == LinearLayout.VERTICAL) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL,
                                      spacing: Int = 0,
                                      dividersEnabled: Boolean = false,
                                      dividerInsetStart: Int = 0,
                                      dividerInsetEnd: Int = 0,
                                      clippingEnabled: Boolean = true,
                                      layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
                                      themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                      children: ContainerComponentCollector.() -> Unit) {
    val collector = ContainerComponentCollector()
    collector.children()
    // Spacing and both divider insets default to 0, dividers are off by default and clipping is
    // on. All of these go to StackLayoutComponent.create positionally, together with the collected
    // children, so their order must match that factory's parameter list.
    addChild(
        StackLayoutComponent.create(identifier,
            orientation,
            gravity,
            spacing,
            dividersEnabled,
            dividerInsetStart,
            dividerInsetEnd,
            clippingEnabled,
            collector.children.toTypedArray(),
            layout,
            themingSelector))
}

/**
 * Appends a ColorComponent. backgroundColor is an Int colour value that defaults to
 * ColorComponent.DEFAULT_BACKGROUND_COLOR, and layout has no default.
 */
fun ContainerComponentCollector.color(identifier: String? = null,
                                      layout: ComponentLayout,
                                      backgroundColor: Int = ColorComponent.DEFAULT_BACKGROUND_COLOR,
                                      themingSelector: ((Context) -> SimpleSelector<out View>)? = null) {
    addChild(
        ColorComponent(identifier,
            layout,
            backgroundColor,
            themingSelector))
}

/**
 * Wraps the single child produced by the block in an AlphaComponent. alpha is required and
 * forwarded unchanged, and identifier goes first in the constructor call.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.alpha(identifier: String? = null,
                                                                      alpha: Float,
                                                                      component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    addChild(
        AlphaComponent(identifier, collector.child, alpha))
}

/**
 * Collects children and passes them to CardComponent.create. The defaults give a
 * CardComponent.PADDED_LINE layout, an elevation of 3f and no animation on hold.
 */
fun ContainerComponentCollector.card(identifier: String? = null,
                                     layout: ComponentLayout = CardComponent.PADDED_LINE,
                                     elevation: Float = 3f,
                                     animatingOnHold: Boolean = false,
                                     themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                     children: ContainerComponentCollector.() -> Unit) {
    val collector = ContainerComponentCollector()
    collector.children()
    addChild(
        CardComponent.create(identifier,
            collector.children.toTypedArray(),
            layout,
            elevation,
            animatingOnHold,
            themingSelector))
}

/**
 * Wraps the single component from the block in a ClickableComponent. This builder takes no
 * identifier, layout or theming argument of its own.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.clickable(
    component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    addChild(
        ClickableComponent(collector.child))
}

/**
 * Leaf builder for a picker row. identifier and title are required, subtitle may be null, and
 * hasArrowIcon defaults to false.
 */
fun ContainerComponentCollector.pickerTableRow(identifier: String,
                                               title: String,
                                               subtitle: String?,
                                               hasArrowIcon: Boolean = false) {
    addChild(
        PickerTableRowComponent.create(identifier,
            title,
            subtitle,
            hasArrowIcon))
}

/**
 * Container builder for a RelativeComponent. layout defaults to MATCH_PARENT and gravity defaults
 * to Gravity.CENTER_VERTICAL. relativeChild is the builder in this file that attaches positioning
 * rules, so a child that needs rules is added through it inside this block.
 */
fun ContainerComponentCollector.relative(identifier: String? = null,
                                         layout: ComponentLayout = ComponentLayout.MATCH_PARENT,
                                         gravity: Int = Gravity.CENTER_VERTICAL,
                                         themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                                         children: ContainerComponentCollector.() -> Unit) {
    val collector = ContainerComponentCollector()
    collector.children()
    addChild(
        RelativeComponent(identifier,
            layout,
            gravity,
            collector.children.toTypedArray(),
            themingSelector))
}

/**
 * Wraps one component with rules whose names mirror Android RelativeLayout rules. Each rule
 * parameter defaults to null. The Int rules (above, below, leftOf, rightOf, startOf, endOf) take a
 * view id, and the rest are Booleans. The parameter alignPrentLeft is spelt as shown, so named
 * arguments at call sites must use that exact spelling.
 */
fun <C : Component<C, V>,
    V : View> ContainerComponentCollector.relativeChild(viewId: Int,
                                                        above: Int? = null,
                                                        alignBaseline: Boolean? = null,
                                                        alignBottom: Boolean? = null,
                                                        alignLeft: Boolean? = null,
                                                        alignParentBottom: Boolean? = null,
                                                        alignPrentLeft: Boolean? = null,
                                                        alignParentRight: Boolean? = null,
                                                        alignParentTop: Boolean? = null,
                                                        alignRight: Boolean? = null,
                                                        alignTop: Boolean? = null,
                                                        below: Int? = null,
                                                        centerHorizontal: Boolean? = null,
                                                        centerInParent: Boolean? = null,
                                                        centerVertical: Boolean? = null,
                                                        leftOf: Int? = null,
                                                        rightOf: Int? = null,
                                                        alignStart: Boolean? = null,
                                                        alignEnd: Boolean? = null,
                                                        alignParentStart: Boolean? = null,
                                                        alignParentEnd: Boolean? = null,
                                                        startOf: Int? = null,
                                                        endOf: Int? = null,
                                                        component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    // The child is tagged with viewId via withId before it is wrapped, and that id is the kind of
    // value that sibling calls pass in above, below and the other Int rules. All 22 rule arguments
    // are passed positionally, so their order must match RelativeChildComponent's constructor
    // exactly.
    addChild(
        RelativeChildComponent(collector.child.withId(viewId),
            above,
            alignBaseline,
            alignBottom,
            alignLeft,
            alignParentBottom,
            alignPrentLeft,
            alignParentRight,
            alignParentTop,
            alignRight,
            alignTop,
            below,
            centerHorizontal,
            centerInParent,
            centerVertical,
            leftOf,
            rightOf,
            alignStart,
            alignEnd,
            alignParentStart,
            alignParentEnd,
            startOf,
            endOf))
}

/**
 * Leaf builder for a switch row. initialValue and interactive are required Booleans forwarded to
 * SwitchTableRowComponent.create, and subtitle may be null.
 */
fun ContainerComponentCollector.switchTableRow(identifier: String,
                                               title: String,
                                               subtitle: String?,
                                               initialValue: Boolean,
                                               interactive: Boolean) {
    addChild(
        SwitchTableRowComponent.create(identifier,
            title,
            subtitle,
            initialValue,
            interactive))
}

/**
 * Collects the section's children, such as pickerTableRow or switchTableRow calls, and passes them
 * to TableSectionComponent.createCard. layout defaults to TableSectionComponent.DEFAULT_LAYOUT.
 */
fun ContainerComponentCollector.tableSection(identifier: String? = null,
                                              layout: ComponentLayout = TableSectionComponent.DEFAULT_LAYOUT,
                                              children: ContainerComponentCollector.() -> Unit) {
    val collector = ContainerComponentCollector()
    collector.children()
    addChild(
        TableSectionComponent.createCard(identifier,
            collector.children.toTypedArray(),
            layout))
}

/**
 * Attaches viewId to the single component from the block by wrapping it in a ViewIdComponent.
 * relativeChild does this differently, by calling withId on the child directly. viewId is
 * required.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.viewWithID(viewId: Int,
                                                                           component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    addChild(
        ViewIdComponent(collector.child, viewId))
}

/**
 * Wraps the block's single component in a VisibilityComponent. visibility is an Int in the style
 * of View's visibility constants. identifier is optional and is passed last in the constructor
 * call, although it comes first in this signature.
 */
fun <C : Component<C, V>, V : View> ContainerComponentCollector.visibility(identifier: String? = null,
                                                                           visibility: Int,
                                                                           component: SingleComponentCollector<C, V>.() -> Unit) {
    val collector = SingleComponentCollector<C, V>()
    collector.component()
    addChild(
        VisibilityComponent(collector.child,
            visibility,
            identifier))
}
