/*
 * Closed set of three constants: SUCCESS, ERROR and STOPPED.
 */
package com.aldabex.mobile.fortersdk;

public enum VoiceEvent {
    SUCCESS, ERROR, STOPPED
}
