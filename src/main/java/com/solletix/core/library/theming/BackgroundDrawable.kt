/*
 * Wraps a GradientDrawable so a view's background can change fill, stroke, corner radius and
 * ripple at runtime. backgroundState records the last values set, so each setter can reapply the
 * others. The wrapped drawable is either the gradient itself or a RippleDrawable whose content is
 * that gradient. setDrawable carries bounds, state, level and layout direction over on each swap,
 * and ensureInstalled attaches the wrapper to a view.
 */
package com.solletix.core.library.theming

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/**
 * Drawables used for round ripples with strokes. Supports animating colors.
 */
class BackgroundDrawable : DrawableWrapperCompat {
    /**
     * Delegates to whichever drawable is wrapped now, so the outline follows the gradient or the
     * ripple.
     */
    override fun getOutline(outline: Outline) {
        drawable?.getOutline(outline)
    }

    /**
     * Assigned only in the constructor and used as the content layer of every ripple built here.
     */
    private var gradientDrawable: GradientDrawable

    /**
     * Cached ripple drawable wrapping the gradient drawable, created once a ripple color is set.
     */
    private var rippleDrawable: RippleDrawable? = null

    data class State(
        var fillColor: ColorStateList? = null,
        var borderWidth: Int = 0,
        var borderColor: ColorStateList? = null,
        var cornerRadius: Float = 0f,
        var rippleColor: Int? = null
    )

    var backgroundState: State = State()

    constructor(gradientDrawable: GradientDrawable) : super(gradientDrawable) {
        this.gradientDrawable = gradientDrawable
    }

    constructor() : this(GradientDrawable())

    /**
     * Set the fill color
     */
    fun setColor(fillColor: ColorStateList?) {
        backgroundState.fillColor = fillColor
        gradientDrawable.setColor(fillColor)
    }

    /**
     * Changes only the drawn color. backgroundState.fillColor is untouched, so
     * getCurrentColorForState still reports the color last passed to setColor.
     */
    fun animateColor(animatedValue: Int) {
        (gradientDrawable.mutate() as? GradientDrawable)?.setColor(animatedValue)
    }

    /**
     * Set the border width
     */
    fun setBorderWidth(borderWidth: Int) {
        backgroundState.borderWidth = borderWidth
        // setStroke takes width and color together, so each stroke setter reads the other value
        // from backgroundState.
        gradientDrawable.setStroke(borderWidth, backgroundState.borderColor)
    }

    /**
     * Set the border color
     */
    fun setBorderColor(borderColor: ColorStateList?) {
        backgroundState.borderColor = borderColor
        gradientDrawable.setStroke(backgroundState.borderWidth, borderColor)
    }

    /**
     * Set the corner radius
     */
    fun setCornerRadius(cornerRadius: Float) {
        backgroundState.cornerRadius = cornerRadius
        gradientDrawable.cornerRadius = cornerRadius
        // Rebuilds the ripple only when a ripple color is set and a ripple already exists. The new
        // ripple replaces the wrapped drawable only if the old ripple was being shown.
        backgroundState.rippleColor?.let { rippleColor ->
            rippleDrawable?.let { rippleDrawable ->
                val radii: FloatArray = floatArrayOf(
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius,
                    backgroundState.cornerRadius
                )
                // Eight equal values give all four corners the same x and y radius. The mask shape
                // limits the ripple to that rounded rectangle.
                val roundRectShape = RoundRectShape(radii, null, null)
                val newRippleDrawable = RippleDrawable(
                    ColorStateList.valueOf(rippleColor),
                    gradientDrawable,
                    ShapeDrawable(roundRectShape)
                )
                if (drawable == rippleDrawable) {
                    drawable = newRippleDrawable
                }
                this.rippleDrawable = newRippleDrawable
            }
        }
    }

    /**
     * Set the ripple color
     */
    fun setRippleColor(rippleColor: Int?, rippleCornerRadius: Float?) {
        // For example, calling setRippleColor(c, null) after setCornerRadius(8f) gives a radius of
        // 8f. The radius is used only when no ripple exists yet.
        val radius: Float = rippleCornerRadius ?: backgroundState.cornerRadius
        backgroundState.rippleColor = rippleColor
        if (rippleColor == null) {
            // Falls back to the plain gradient but keeps rippleDrawable cached for later reuse.
            drawable = gradientDrawable
        } else {
            if (rippleDrawable == null) {
                val radii: FloatArray = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
                val roundRectShape = RoundRectShape(radii, null, null)
                rippleDrawable =
                    RippleDrawable(
                        ColorStateList.valueOf(rippleColor),
                        gradientDrawable, ShapeDrawable(roundRectShape)
                    )
            } else {
            // An existing ripple only gets its color changed, and its mask keeps the old radius.
            rippleDrawable?.setColor(ColorStateList.valueOf(rippleColor))
            }
            if (drawable != rippleDrawable) {
                drawable = rippleDrawable
            }
        }
    }

    /**
     * Get the current color
     */
    fun getCurrentColorForState(): Int {
        // Resolves the fill against this wrapper's current state, falling back to white when no
        // fill is set.
        return backgroundState.fillColor?.getColorForState(state, Color.WHITE) ?: Color.WHITE
    }

    override fun setDrawable(dr: Drawable?) {
        if (dr != null && drawable != null) {
            drawable?.let {
                copyDrawableProperties(it, dr)
            }
        }
        super.setDrawable(dr)
        invalidateSelf()
    }

    private fun copyDrawableProperties(
        srcDrawable: Drawable,
        dstDrawable: Drawable
    ) {
        dstDrawable.state = srcDrawable.state
        dstDrawable.setBounds(
            srcDrawable.bounds.left,
            srcDrawable.bounds.top,
            srcDrawable.bounds.right,
            srcDrawable.bounds.bottom
        )
        dstDrawable.layoutDirection = srcDrawable.layoutDirection
        dstDrawable.level = srcDrawable.level
    }


    override fun isStateful(): Boolean = true

    companion object {
        /**
         * Ensures that the background of the view is a BackgroundDrawable
         */
        @JvmStatic
        fun ensureInstalled(view: View): BackgroundDrawable {
            // Wraps an existing gradient so its look is kept, but backgroundState starts empty and
            // does not reflect it.
            if (view.background is GradientDrawable) {
                val gradientDrawable = view.background as GradientDrawable
                view.background = BackgroundDrawable(gradientDrawable)
            }
            // Any other background, or none, gets a fresh wrapper. An existing BackgroundDrawable
            // is returned unchanged, so repeated calls do not nest wrappers.
            if (view.background !is BackgroundDrawable) {
                view.background = BackgroundDrawable()
            }
            return view.background as BackgroundDrawable
        }
    }
}
