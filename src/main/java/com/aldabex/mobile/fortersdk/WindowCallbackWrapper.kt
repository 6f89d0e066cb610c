/*
 * Wraps an optional Window.Callback and forwards each callback to it unchanged. When no callback
 * is wrapped, Boolean methods report false, methods returning a View or ActionMode return null,
 * and the rest do nothing. Every forward is final except dispatchTouchEvent, so a subclass can
 * intercept touch events but cannot change how any other window callback is handled.
 */
package com.aldabex.mobile.fortersdk

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * The wrapped callback may be null, so every forward uses a safe call; a wrapper built with null
 * reports every event as unhandled.
 */
internal abstract class WindowCallbackWrapper(
    private val wrapped: Window.Callback?
) : Window.Callback {

    /**
     * Returning false when nothing is wrapped tells the window the event was not handled.
     */
    final override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return wrapped?.dispatchGenericMotionEvent(event) ?: false
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return wrapped?.dispatchKeyEvent(event) ?: false
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        return wrapped?.dispatchKeyShortcutEvent(event) ?: false
    }

    /**
     * The one overridable forward; an override that does not call super stops touches from
     * reaching the wrapped callback.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean = wrapped?.dispatchTouchEvent(event) ?: false

    final override fun dispatchTrackballEvent(event: MotionEvent): Boolean = wrapped?.dispatchTrackballEvent(event) ?: false

    final override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return wrapped?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    final override fun onAttachedToWindow() {
        wrapped?.onAttachedToWindow()
    }

    final override fun onDetachedFromWindow() {
        wrapped?.onDetachedFromWindow()
    }

    final override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return wrapped?.onMenuItemSelected(featureId, item) ?: false
    }

    final override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return wrapped?.onMenuOpened(featureId, menu) ?: false
    }

    final override fun onPanelClosed(featureId: Int, menu: Menu) {
        wrapped?.onPanelClosed(featureId, menu)
    }

    /**
     * Null means no custom panel view, which is also the result when nothing is wrapped.
     */
    final override fun onCreatePanelView(featureId: Int): View? {
        return wrapped?.onCreatePanelView(featureId)
    }

    final override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return wrapped?.onCreatePanelMenu(featureId, menu) ?: false
    }

    final override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return wrapped?.onPreparePanel(featureId, view, menu) ?: false
    }

    final override fun onSearchRequested(): Boolean {
        return wrapped?.onSearchRequested() ?: false
    }

    /**
     * Attribute changes are passed on as received, null included.
     */
    final override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        wrapped?.onWindowAttributesChanged(attrs)
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        wrapped?.onWindowFocusChanged(hasFocus)
    }

    final override fun onActionModeFinished(mode: ActionMode?) {
        wrapped?.onActionModeFinished(mode)
    }

    final override fun onActionModeStarted(mode: ActionMode?) {
        wrapped?.onActionModeStarted(mode)
    }

    final override fun onContentChanged() {
        wrapped?.onContentChanged()
    }

    final override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return wrapped?.onSearchRequested(searchEvent) ?: false
    }

    /**
     * Both overloads of onWindowStartingActionMode are forwarded separately, since the window may
     * call either one.
     */
    final override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return wrapped?.onWindowStartingActionMode(callback)
    }

    final override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        return wrapped?.onWindowStartingActionMode(callback, type)
    }
}
