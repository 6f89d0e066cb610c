/*
 * Reports secondary displays being added, changed or removed as DisplayInfoItem events, but only
 * for the kinds listed in the constructor's JSON array. start registers the listener with
 * main-looper callbacks, and stop unregisters it. Each callback reuses or builds a cached
 * DisplayInfo. Events go out only while the client reports ready, and all failures are swallowed.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.Display

import org.json.JSONArray

internal class DisplayEventMonitor(context: Context, changes: JSONArray) :
    DisplayManager.DisplayListener {
    private val displayManager = ServiceLocator.getDisplayManager(context)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by init. An empty array or unknown strings leave all three flags false, so every
     * callback does nothing.
     */
    private var listenAdded = false
    private var listenRemoved = false
    private var listenChanged = false
    /**
     * Keyed by display id. An entry is filled on first lookup and cleared on removal, so changed
     * events reuse the name read the first time.
     */
    private val displayInfoCache = SparseArray<DisplayInfo>()

    fun getDisplayInfo(displayId: Int): DisplayInfo {
        displayInfoCache[displayId]?.also {
            return it
        }
        // With no display manager or no such display, an info holding just the id is still cached
        // and returned.
        val displayInfo = DisplayInfo(displayId)
        displayManager?.getDisplay(displayId)?.also { display ->
            displayInfo.name = display.name
            try {
                // If reflection fails or the value is not a String, ownerPackageName stays unset
                // while the name already read is kept.
                val ownerPackageNameField = Display::class.java.getDeclaredField("mOwnerPackageName")
                ownerPackageNameField.isAccessible = true
                ownerPackageNameField.get(display)?.also { ownerPackageName ->
                    if (ownerPackageName is String) {
                        displayInfo.ownerPackageName = ownerPackageName
                    }
                }
            } catch (_: Throwable) {
            }
        }
        displayInfoCache.put(displayId, displayInfo)
        return displayInfo
    }

    fun stop() {
        try {
            displayManager?.unregisterDisplayListener(this)
        } catch (_: Throwable) {
        }
    }

    override fun onDisplayAdded(displayId: Int) {
        try {
            if (listenAdded && displayId != Display.DEFAULT_DISPLAY) {
                val displayInfo = getDisplayInfo(displayId)
                if (AldabexClient.instance.isReady(false)) {
                    AldabexClient.instance.sendEventAsync(DisplayInfoItem("ADDED", displayInfo))
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onDisplayChanged(displayId: Int) {
        try {
            if (listenChanged && displayId != Display.DEFAULT_DISPLAY) {
                val displayInfo = getDisplayInfo(displayId)
                if (AldabexClient.instance.isReady(false)) {
                    AldabexClient.instance.sendEventAsync(DisplayInfoItem("CHANGED", displayInfo))
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
        try {
            if (listenRemoved && displayId != Display.DEFAULT_DISPLAY) {
                // Read before the entry is dropped, so the event still carries the last cached
                // info.
                val displayInfo = getDisplayInfo(displayId)
                displayInfoCache.remove(displayId)
                if (AldabexClient.instance.isReady(false)) {
                    AldabexClient.instance.sendEventAsync(DisplayInfoItem("REMOVED", displayInfo))
                }
            }
        } catch (_: Throwable) {
        }
    }

    fun start() {
        try {
            displayManager?.registerDisplayListener(this, handler)
        } catch (_: Throwable) {
        }
    }

    init {
        for (i in 0 until changes.length()) {
            // Strings are matched exactly; duplicates just set the same flag again.
            when (changes.optString(i)) {
                "added" -> listenAdded = true
                "removed" -> listenRemoved = true
                "changed" -> listenChanged = true
            }
        }
    }
}
