package com.solletix.core.library.util

import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import com.solletix.core.library.resources.Resources

/**
 * Accessibility helpers for views: touch target size, moving the screen reader's focus and
 * content descriptions that carry a checked state.
 */
class AccessibilityHelper {

    /**
     * A toggle state a content description can announce; the texts are Material's checkbox state
     * descriptions.
     */
    enum class State(@StringRes val descriptionId: Int) {
        CHECKED(com.google.android.material.R.string.mtrl_checkbox_state_description_checked),
        NOT_CHECKED(com.google.android.material.R.string.mtrl_checkbox_state_description_unchecked)
    }

    companion object {
        /** The smallest touch target size Android's accessibility guidelines allow. */
        const val MINIMUM_TOUCH_TARGET_DP = 48f

        /**
         * Lets the view measure at least 48 dp in both directions.
         */
        fun ensureMinimumTouchTarget(view: View) {
            val minimumPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                MINIMUM_TOUCH_TARGET_DP,
                view.resources.displayMetrics
            ).toInt()
            view.minimumWidth = minimumPx
            view.minimumHeight = minimumPx
        }

        /**
         * Moves accessibility focus to the view once it is laid out, so a screen reader reads it
         * out. A null view is ignored.
         */
        fun focusAndReadOutView(view: View?) {
            view?.post {
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        /**
         * The label followed by the spoken state, e.g. "Favorite, Checked".
         */
        fun contentDescriptionWithState(resources: Resources, @StringRes labelId: Int, state: State): String {
            return "${resources.getString(labelId)}, ${resources.getString(state.descriptionId)}"
        }
    }
}
