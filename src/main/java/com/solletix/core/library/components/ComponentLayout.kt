package com.solletix.core.library.components

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import com.solletix.core.views.util.ViewUtils
import com.solletix.core.views.util.ViewUtils.dpToPx
import kotlin.jvm.JvmStatic

/**
 * Immutable layout spec; dimensions, margins, padding, elevation and hit-area growth are stored in
 * dp and converted to pixels only when applied to a view.
 */
data class ComponentLayout(
    /** Dimension density independed pixel double (dp) values according to [ViewUtils.dpToPx].
     * Possible special values listed at [.MATCH_PARENT_SIZE] & [.WRAP_CONTENT_SIZE] */
    @JvmField val width: Int,

    /** Dimension density independed pixel double (dp) values according to [ViewUtils.dpToPx].
     * Possible special values listed at [.MATCH_PARENT_SIZE] & [.WRAP_CONTENT_SIZE] */
    @JvmField val height: Int,

    /** Only available if view is a [android.widget.TextView] */
    @JvmField val gravity: Int = -1,
    val weight: Float = 0f,
    private val elevation: Float = 0f,

    /** Only "square" margins are supported. left, top, right, bottom. Density independed pixel double (dp) values according to [ViewUtils.dpToPx].
     * Use negative values for negative margins */
    val margins: IntArray? = null,

    /** Only "square" paddings are supported. left, top, right, bottom. Density independed pixel double (dp) values according to [ViewUtils.dpToPx] */
    val padding: IntArray? = null,

    val minimumHeight: Int = 0,
    val growHitArea: Int = 0
) {
    /**
     * Reads the margins size without acting on it; nothing is checked, so fewer than four entries
     * fail later in marginLayoutParams with an index error.
     */
    init {
        if (margins != null) margins.size
    }

    /**
     * Special size constants pass through unconverted so MATCH_PARENT and WRAP_CONTENT keep their
     * negative sentinel values instead of being scaled like dp.
     */
    @get:SuppressLint("RestrictedApi")
    private val widthPx: Int
        get() = if (isSpecialDimension(width)) width else dpToPx(width)

    @get:SuppressLint("RestrictedApi")
    private  val heightPx: Int
        get() {
            return if (isSpecialDimension(height)) height else dpToPx(height)
        }

    /**
     * Returns fresh params on every call; margins are indexed as left, top, right, bottom and must
     * have at least four entries.
     */
    fun marginLayoutParams(): MarginLayoutParams {
        val layoutParams = MarginLayoutParams(widthPx, heightPx)
        if (margins != null)
            layoutParams.setMargins(dpToPx(margins[0]), dpToPx(margins[1]), dpToPx(margins[2]), dpToPx(margins[3]))
        return layoutParams
    }

    /**
     * Each property is written only when it differs from previousLayout, or always when there is
     * none, so reused views skip redundant updates.
     */
    @SuppressLint("RestrictedApi")
    fun apply(view: View, previousLayout: ComponentLayout?) {
        // contentEquals compares array contents and treats two null arrays as equal, so a
        // null-to-null change does not reset padding.
        if (previousLayout == null || !padding.contentEquals(previousLayout.padding)) {
            // A null padding clears the padding back to zero rather than leaving whatever the view
            // had.
            if (padding == null) {
                view.setPadding(0, 0, 0, 0)
            } else {
                view.setPadding(dpToPx(padding[0]), dpToPx(padding[1]), dpToPx(padding[2]), dpToPx(padding[3]))
            }
        }
        if ((previousLayout == null || gravity != previousLayout.gravity) && gravity != -1 && view is TextView) {
            view.gravity = gravity
        }
        if (previousLayout == null || minimumHeight != previousLayout.minimumHeight) {
            view.minimumHeight = dpToPx(minimumHeight)
        }
        // Growth is applied only for positive values; dropping back to zero does not shrink an
        // earlier grown hit area.
        if ((previousLayout == null || previousLayout.growHitArea != growHitArea) && growHitArea > 0) {
            ViewUtils.growHitArea(view, dpToPx(growHitArea))
        }
        if (previousLayout == null || previousLayout.elevation != elevation) {
            // Elevation is converted as dp, for example 4dp at density 2 becomes 8 pixels.
            view.elevation = dpToPx(elevation).toFloat()
        }
    }

    @Deprecated(
        """Only for Java use.In kotlin; this a data class. Use .copy(padding = ...) instead""",
        replaceWith = ReplaceWith("ComponentLayout")
    )
    fun withPadding(vararg padding: Int): ComponentLayout {
        return ComponentLayout(width, height, gravity, weight, elevation, margins, padding, minimumHeight, growHitArea)
    }

    @Deprecated(
        """Only for Java use. In Kotlin; this a data class. Use .copy(margins = ...) instead""",
        replaceWith = ReplaceWith("ComponentLayout")
    )
    fun withMargins(vararg margins: Int): ComponentLayout {
        return ComponentLayout(width, height, gravity, weight, elevation, margins, padding, minimumHeight, growHitArea)
    }

    companion object {
        /** Values >= 0 are interpreted as [ViewUtils.dpToPx]. Special values as listed here. */
        const val MATCH_PARENT_SIZE = ViewGroup.LayoutParams.MATCH_PARENT
        /** Values >= 0 are interpreted as [ViewUtils.dpToPx]. Special values as listed here. */
        const val WRAP_CONTENT_SIZE = ViewGroup.LayoutParams.WRAP_CONTENT

        @JvmStatic
        @Deprecated("Only for Java use. In Kotlin, use constructor with defaults instead", ReplaceWith("ComponentLayout"))
        fun b(): ComponentLayoutBuilder {
            return ComponentLayoutBuilder()
        }

        private fun isSpecialDimension(dim: Int): Boolean {
            return dim == MATCH_PARENT_SIZE || dim == WRAP_CONTENT_SIZE
        }

        @JvmField
        val LINE = ComponentLayout(MATCH_PARENT_SIZE, WRAP_CONTENT_SIZE)
        @JvmField
        val WRAP_CONTENT =
            ComponentLayout(WRAP_CONTENT_SIZE, WRAP_CONTENT_SIZE)
        @JvmField
        val MATCH_PARENT =
            ComponentLayout(MATCH_PARENT_SIZE, MATCH_PARENT_SIZE)
        /**
         * The [HEADER] and [FOOTER] are the same layout and so have equal heights by definition
         */
        @JvmField
        val HEADER = ComponentLayout(MATCH_PARENT_SIZE, WRAP_CONTENT_SIZE, margins = intArrayOf(0, 0, 0, 16))
        /**
         * Same instance as HEADER, so the two compare equal and give identical heights.
         */
        @JvmField
        val FOOTER =
            HEADER
    }
}
