/*
 * Decorates an existing Window.Callback. Every method defined here passes its arguments to the
 * wrapped callback and returns that callback's result unchanged. If the wrapped callback is null,
 * void methods do nothing, boolean methods return false, and methods that return a View or
 * ActionMode return null. These methods are final, so subclasses cannot change them.
 * Window.Callback methods not defined here, such as touch and key dispatch, must be implemented by
 * a concrete subclass, which is where events can be observed before they are passed on.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public abstract class WindowCallbackWrapper implements Window.Callback {
    /**
     * The wrapped callback is fixed at construction and may be null, which every method checks
     * before making a call.
     */
    public final Window.Callback callback;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        Window.Callback callback = this.callback;
        // With no wrapped callback, false reports the generic motion event as not handled.
        return callback == null ? false : callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Window.Callback callback = this.callback;
        // Key shortcuts are handled the same way: they are forwarded when a callback exists and
        // otherwise reported as not handled.
        return callback == null ? false : callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        Window.Callback callback = this.callback;
        // The accessibility result is passed back unchanged, so the wrapped callback decides
        // whether the event was populated.
        return callback == null ? false : callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        Window.Callback callback = this.callback;
        return callback == null ? false : callback.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode callback) {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeFinished(callback);
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode callback) {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeStarted(callback);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onAttachedToWindow();
        }
    }

    @Override
    public final void onContentChanged() {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onContentChanged();
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // The framework shows a panel only when this returns true, so with no wrapped callback no
        // panel menu is created.
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback == null ? false : wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        // The field is read without this., since no parameter here shadows it.
        Window.Callback wrappedCallback = callback;
        return wrappedCallback == null ? null : wrappedCallback.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onDetachedFromWindow();
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        Window.Callback wrappedCallback = callback;
        // false reports the menu item selection as not handled.
        return wrappedCallback == null ? false : wrappedCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback == null ? false : wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public final boolean onPreparePanel(int featureId, View v, Menu menu) {
        Window.Callback wrappedCallback = callback;
        return wrappedCallback == null ? false : wrappedCallback.onPreparePanel(featureId, v, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback == null ? false : wrappedCallback.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // The && form gives the same result as the ternary used elsewhere: false when the wrapped
        // callback is null.
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback != null && wrappedCallback.onSearchRequested(searchEvent);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        Window.Callback wrappedCallback = this.callback;
        if (wrappedCallback != null) {
            wrappedCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback == null ? null : wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        Window.Callback wrappedCallback = this.callback;
        return wrappedCallback == null ? null : wrappedCallback.onWindowStartingActionMode(callback, type);
    }
}
