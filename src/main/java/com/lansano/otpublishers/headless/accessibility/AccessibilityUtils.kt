/*
 * Wraps Android's AccessibilityManager for the rest of the SDK. It checks whether accessibility or
 * touch exploration is on, tells an Amazon TV apart from other devices, manages state-change
 * listeners and sends spoken announcements. Each post method gets an enabled manager and schedules
 * one of the announce methods on the main looper after a fixed delay. The announce methods can
 * also be called directly with a manager. The label builders and the focus helper work only on
 * strings and views and never touch the manager.
 */
package com.lansano.otpublishers.headless.accessibility

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object AccessibilityUtils {

    /**
     * Returns null both when the service is missing and when it is present but disabled, so a
     * non-null result means enabled.
     */
    @JvmStatic
    fun getAccessibilityManager(context: Context): AccessibilityManager? =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.takeIf { it.isEnabled }

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.isEnabled == true

    @JvmStatic
    fun isAmazonFireTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // True only when the UI mode is television and the manufacturer equals Amazon, ignoring
        // case. A TV from another manufacturer gives false.
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
    }

    @JvmStatic
    fun isAccessibilityEnabledNotTv(context: Context): Boolean =
        (isAccessibilityEnabled(context) && !isAmazonFireTv(context)).also {
            // also logs the computed result and then returns it unchanged.
            OTLogger.logDebug("otSDKAccessibilityLog", "Accessibility enabled = $it")
        }

    @JvmStatic
    fun isAccessibilityEnabledOnTv(context: Context): Boolean =
        isAccessibilityEnabled(context) && isAmazonFireTv(context)

    @JvmStatic
    fun isTouchExplorationActive(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.takeIf { it.isEnabled && it.isTouchExplorationEnabled } != null

    /**
     * Unlike getAccessibilityManager, this does not require the service to be enabled, so the
     * listener is attached even while accessibility is off. Removing before adding keeps repeated
     * calls from registering the same listener twice. Keep the returned manager to pass to
     * removeAccessibilityStateListener later.
     */
    @JvmStatic
    fun addAccessibilityStateListener(
        context: FragmentActivity,
        listener: AccessibilityManager.AccessibilityStateChangeListener
    ): AccessibilityManager? =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.also { am ->
                am.removeAccessibilityStateChangeListener(listener)
                am.addAccessibilityStateChangeListener(listener)
            }

    @JvmStatic
    fun removeAccessibilityStateListener(
        am: AccessibilityManager?,
        listener: AccessibilityManager.AccessibilityStateChangeListener
    ) {
        am?.removeAccessibilityStateChangeListener(listener)
    }

    @JvmStatic
    fun postAnnouncement(context: Context, text: String) {
        getAccessibilityManager(context)?.let { am ->
            if (am.isEnabled) {
                // The handler is bound to the main looper, so the announcement runs on the UI
                // thread whichever thread calls this. isEnabled is checked when posting, not when
                // the 500 ms delay ends.
                Handler(Looper.getMainLooper()).postDelayed({
                    announceContentDescription(text, am)
                }, 500)
            }
        }
    }

    @JvmStatic
    fun postAnnouncementFromFragment(context: FragmentActivity, text: String) {
        getAccessibilityManager(context)?.let { am ->
            if (am.isEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    announceTextLegacy(text, am)
                }, 500)
            }
        }
    }

    /**
     * Scheduled the same way as postAnnouncement, but with a 100 ms delay and announceText.
     */
    @JvmStatic
    fun postAnnouncementShortDelay(context: Context, text: String) {
        getAccessibilityManager(context)?.let { am ->
            if (am.isEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    announceText(text, am)
                }, 100)
            }
        }
    }

    @JvmStatic
    fun announceText(text: String, am: AccessibilityManager) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            contentDescription = text
        }
        am.sendAccessibilityEvent(event)
    }

    @JvmStatic
    fun announceTextLegacy(text: String, am: AccessibilityManager) {
        // Uses the no-argument obtain and sets the type afterwards. Unlike announceText, it fills
        // only the text list and leaves contentDescription unset.
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            this.text.add(text)
        }
        am.sendAccessibilityEvent(event)
    }

    @JvmStatic
    fun announceContentDescription(text: String, am: AccessibilityManager) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            contentDescription = text
        }
        am.sendAccessibilityEvent(event)
    }

    @JvmStatic
    fun interruptAccessibility(context: FragmentActivity) {
        getAccessibilityManager(context)?.let { am ->
            if (am.isEnabled) {
                am.interrupt()
            }
        }
    }

    @JvmStatic
    fun setFocusableIfVisible(view: View?, shouldBeFocusable: Boolean) {
        // A view that is INVISIBLE or GONE is never made focusable, even when shouldBeFocusable is
        // true. A null view is left untouched.
        val usable = shouldBeFocusable && view?.visibility == View.VISIBLE
        view?.apply {
            isFocusable = usable
            isFocusableInTouchMode = usable
        }
    }

    @JvmStatic
    fun concatenateDescriptions(description: String?, description2: String?): String {
        val safeDescription = if (description.isNullOrEmpty()) "" else description
        val safeDescription2 = if (description2.isNullOrEmpty()) "" else description2

        // Joins with a period and three spaces only when both parts are non-empty. For example, A
        // and B give "A.   B", null and B give "B", and two nulls give an empty string.
        return if (safeDescription.isNotEmpty() && safeDescription2.isNotEmpty()) {
            "$safeDescription.   $safeDescription2"
        } else {
            safeDescription + safeDescription2
        }
    }

    @JvmStatic
    fun buildAlphabetAriaLabel(
        alphabetFilterAriaLabel: String,
        buttonLabel: String,
        isSelected: Boolean,
        preSelected: Boolean,
        isAccessibilityEnabledAndroid: Boolean,
        selectedText: String
    ): String {
        // buttonLabel must be non-empty, since first and last throw on an empty string. The prefix
        // is added only when all three flags are true. Example: the template "<X> to <Y>" with
        // buttonLabel "A-F" gives "A to F", or "Selected. A to F" when selectedText is "Selected"
        // and the prefix applies.
        return if (isSelected && preSelected && isAccessibilityEnabledAndroid) {
            selectedText + ". " + alphabetFilterAriaLabel
                .replace("<X>", buttonLabel.first().toString())
                .replace("<Y>", buttonLabel.last().toString())
        } else {
            alphabetFilterAriaLabel
                .replace("<X>", buttonLabel.first().toString())
                .replace("<Y>", buttonLabel.last().toString())
        }
    }

    @JvmStatic
    fun buildSelectedAriaLabel(
        ariaLabel: String,
        isSelected: Boolean,
        preSelected: Boolean,
        isAccessibilityEnabledAndroid: Boolean,
        selectedText: String
    ): String {
        // Follows the same prefix rule as buildAlphabetAriaLabel but does no placeholder
        // substitution.
        return if (isSelected && preSelected && isAccessibilityEnabledAndroid) {
            selectedText + ". " + ariaLabel
        } else {
            ariaLabel
        }
    }
}
