package com.solletix.core.library.theming.themables

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.view.View
import com.solletix.core.library.theming.BackgroundDrawable
import com.solletix.core.library.theming.Rule
import com.solletix.core.library.theming.hcss.ViewState
import com.solletix.core.library.theming.subjects.ViewThemingSubject
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.StatefulColor
import com.solletix.core.views.util.ViewUtils
import java.util.function.Consumer

/**
 * Provides a very simplified interface for setting common view theming in a themer,
 * such as foreground, background, alpha, and ripple color theming.
 */
open class ViewThemable<V: View>(view: V) : Themable {
    /**
     * Nullable so recycle can detach the view while this instance sits in the cache; initialize
     * sets it again before reuse.
     */
    private var _view: V? = view
    /**
     * Holds background colors collected while rules resolve; applied once and cleared in
     * didApplyRules.
     */
    private var statefulBackgroundColor: StatefulColor? = null
    private var statefulForegroundColor: StatefulColor? = null

    /**
     * When null, only NORMAL-state background colors take effect and other states are dropped;
     * subclasses set it to opt into stateful backgrounds.
     */
    protected var applyStatefulBackgroundColor: Consumer<StatefulColor>? = null

    /** Opts into stateful backgrounds: the colors by state become those of the view's [BackgroundDrawable]. */
    protected fun applyStatefulBackgroundToBackgroundDrawable() {
        applyStatefulBackgroundColor = Consumer { colors ->
            BackgroundDrawable.ensureInstalled(view).setColor(colors.toColorStateList())
        }
    }

    /**
     * Throws if used after recycle and before initialize.
     */
    val view: V
        get() = requireNotNull(_view)

    override fun themedView(): View = view

    override fun getForegroundColor(): StatefulColor? = statefulForegroundColor

    override fun setAlpha(alpha: Float) {
        view.alpha = alpha
    }

    /**
     * Float.MAX_VALUE as the corner radius rounds the ripple into a circle or pill, whatever the
     * view size.
     */
    fun setCircleBackgroundRipple(rippleColor: Int) {
        setBackgroundRipple(rippleColor, Float.MAX_VALUE)
    }

    override fun setBackgroundRipple(rippleColor: Int) {
        BackgroundDrawable.ensureInstalled(view).setRippleColor(rippleColor, null)
    }

    /**
     * Set the ripple background of the view
     * @param rippleColor The ripple color on press
     * @param cornerRadius The radius of the corners in px
     */
    fun setBackgroundRipple(rippleColor: Int, cornerRadius: Float) {
        BackgroundDrawable.ensureInstalled(view).setRippleColor(rippleColor, cornerRadius)
    }

    /**
     * Set the ripple background of the view
     * @param rippleColor       The ripple color on press
     * @param cornerRadiusDp    The radius of the corners in dp
     */
    fun setBackgroundRippleDp(rippleColor: Int, cornerRadiusDp: Float) {
        setBackgroundRipple(rippleColor, ViewUtils.dpToPx(cornerRadiusDp).toFloat())
    }

    override fun setCornerRadiusDp(radius: Float) {
        BackgroundDrawable.ensureInstalled(view).setCornerRadius(ViewUtils.dpToPxF(radius))
    }

    override fun setBackgroundTint(color: Int) {
        // With an existing background, tint it in place through SRC_IN so its shape and alpha are
        // kept; otherwise fall back to a plain color.
        val drawable = view.background
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        else {
            setBackgroundColor(color)
        }
    }

    final override fun setBackgroundColor(color: Int) {
        // Apply default state color
        setBackgroundColor(color, ViewState.NORMAL)
    }

    override fun setBackgroundColor(color: Int, state: ViewState) {
        if (applyStatefulBackgroundColor == null) {
            // if we can't apply a stateful background color then only apply normal color
            if (state == ViewState.NORMAL) {
                // Non-normal states are ignored here instead of being stored, since nothing could
                // ever apply them.
                setBackgroundColorInternal(color)
            }
            return
        }

        // Set background for a state in stateful background.
        // For this case we postpone background actual setting till rule
        // resolution is finished since some of the rules might be
        // not for a background.
        statefulBackgroundColor = statefulBackgroundColor.addToStatefulColor(
            color,
            drawableStateAttributes(state)
        )
    }

    override fun setBackgroundColor(colors: StatefulColor) {
        if (applyStatefulBackgroundColor == null) {
            // if we can't apply a stateful background color then only apply normal color
            setBackgroundColorInternal(colors.getDefaultColor())
        }
        else {
            // Replaces any per-state colors collected earlier in this pass, because the full
            // stateful color wins.
            statefulBackgroundColor = colors
        }
    }

    protected open fun setBackgroundColorInternal(color: Int) {
        BackgroundDrawable.ensureInstalled(view).setColor(ColorStateList.valueOf(color))
    }

    fun removeBackground() {
        view.background = null
    }

    fun setCustomBackground(drawable: Drawable) {
        view.background = drawable
    }

    override fun setBorderWidthDp(width: Float) {
        BackgroundDrawable.ensureInstalled(view).setBorderWidth(ViewUtils.dpToPx(width))
    }

    override fun setBorderColor(color: Int) {
        BackgroundDrawable.ensureInstalled(view).setBorderColor(ColorStateList.valueOf(color))
    }

    override fun setVisibility(visibility: Int) {
        view.visibility = visibility
    }

    /**
     * A NORMAL color matches the default spec, so addToStatefulColor overwrites all earlier states
     * with it.
     */
    final override fun setForegroundColor(color: Int) {
        // Apply default state color
        statefulForegroundColor = statefulForegroundColor.addToStatefulColor(
            color,
            drawableStateAttributes(ViewState.NORMAL)
        )
    }

    final override fun setForegroundColor(color: Int, state: ViewState) {
        // Apply color for the given state
        statefulForegroundColor = statefulForegroundColor.addToStatefulColor(
            color,
            drawableStateAttributes(state)
        )
    }

    final override fun setForegroundColor(colors: StatefulColor) {
        // Set foreground for all states.
        // For this case we postpone foreground actual setting till rule
        // resolution is finished since some of the rules might be
        // not for a foreground.
        statefulForegroundColor = colors
    }

    /**
     * Some views support setting a color for their foreground. This should apply the color. The
     * default implementation does nothing.
     */
    protected open fun setForegroundColorInternal(color: StatefulColor) {
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    override fun setPaddingDp(i: Float) {
        setPaddingDp(i, i, i, i)
    }

    override fun setPaddingDp(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float)
    {
        view.setPadding(
            ViewUtils.dpToPx(left),
            ViewUtils.dpToPx(top),
            ViewUtils.dpToPx(right),
            ViewUtils.dpToPx(bottom)
        )
    }

    override fun setTypeface(tf: Typeface) {
        setTypeface(tf, Typeface.NORMAL)
    }

    override fun setTypeface(tf: Typeface, style: Int) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setTextSize(size: Float) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setTextShadow(color: Int, dx: Float, dy: Float, radius: Float) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setAllCaps(allCaps: Boolean) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setAllLowerCase(allLower: Boolean) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setStrikethrough(strikethrough: Boolean) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setUnderline(underline: Boolean) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setLetterSpacing(addEms: Float) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setMinLines(lines: Int) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setMaxLines(lines: Int) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setLines(lines: Int) {
        // If this isn't already a TextView, there is nothing to do
    }

    override fun setTextAlign(gravity: Int) {
        // If this isn't already a TextView, there is nothing to do
    }

    /**
     * The theme listener looked up from the view, if any, is told before and after the whole rule
     * list.
     */
    override fun willApplyRules(rules: List<Rule>) {
        ThemingUtils.getOnThemeListener(view)?.willApplyRules(view, rules)
    }

    override fun willApplyRule(rule: Rule) {
        // A hook for possible pre-processing
    }

    override fun didApplyRule(rule: Rule) {
        // A hook for possible post-processing
    }

    /**
     * Colors are applied only here, after every rule has run, so the order of state-specific and
     * normal rules within a pass does not matter.
     */
    override fun didApplyRules(rules: List<Rule>) {
        val listener = ThemingUtils.getOnThemeListener(view)

        // Wait until rules are applied to resolve proper background color
        // for a stateful background
        val bgColor = statefulBackgroundColor
        if (bgColor != null) {
            applyStatefulBackgroundColor?.accept(bgColor)
            // Cleared so the next rule pass starts from an empty state and does not merge with
            // this one's colors.
            statefulBackgroundColor = null
        }

        // Wait until rules are applied to resolve proper foreground color
        // (text color) for a stateful foreground
        val fgColor = statefulForegroundColor
        if (fgColor != null) {
            setForegroundColorInternal(fgColor)
            statefulForegroundColor = null
        }

        // The listener is told only after both colors are applied, so it sees the final look.
        listener?.didApplyRules(view, rules)
    }

    /**
     * Generate a state list drawable array that can be used to resolve a case to
     * one or more colors. This can be passed to `StatefulColor`.
     */
    open fun drawableStateAttributes(state: ViewState): Array<IntArray> {
        // One state spec row per state; subclasses may return more rows to map a single ViewState
        // onto several drawable states.
        return arrayOf(state.toDrawableAttributes())
    }

    fun initialize(target: View) {
        // Unchecked cast; a view of the wrong type fails later, where it is used as V.
        _view = target as V
    }

    override fun recycle() {
        // The class must be read before the view is dropped, because view throws once _view is
        // null.
        val viewClass = view::class.java

        _view = null

        // The cache is keyed by the view class so a later view of the same class can reuse this
        // instance.
        ViewThemingSubject.addToCache(viewClass, this)
    }

    companion object {
        /**
         * Add a color to a `StatefulColor` allowing for a resolution using state lists. If
         * the colors passed in match the default state spec, it will be converted to a default
         * value color and ignore any other values currently in place. This is mostly a convenience
         * for matching without specific states.
         */
        fun StatefulColor?.addToStatefulColor(color: Int, states: Array<IntArray>): StatefulColor {
            // If the color states match the default, then we just want to overwrite all values
            // with this color.
            if (states.contentDeepEquals(StatefulColor.defaultStateSpecs))
                // A default-spec color replaces the whole set, whatever the receiver holds.
                return StatefulColor.valueOf(color)

            // With no existing color, a fresh one is built holding this color for every given spec
            // row.
            return this?.withColorForStates(color, states) ?: StatefulColor(
                states,
                IntArray(states.size) { color }
            )
        }
    }
}
