/*
 * Adapts pause and resume callbacks onto a DisplayEventMonitor: pause stops the monitor and resume
 * starts it.
 */
package com.aldabex.mobile.fortersdk;

public final class LifecycleDelegate implements PauseResumeListener {
    public final DisplayEventMonitor delegate;

    public LifecycleDelegate(DisplayEventMonitor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void pause() {
        delegate.stop();
    }

    @Override
    public void resume() {
        delegate.start();
    }
}
