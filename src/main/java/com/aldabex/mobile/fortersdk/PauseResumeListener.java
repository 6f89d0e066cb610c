/*
 * Declares a pair of callbacks for pausing and resuming some ongoing work.
 */
package com.aldabex.mobile.fortersdk;

public interface PauseResumeListener {
    void pause();
    void resume();
}
