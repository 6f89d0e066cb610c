/*
 * Declares a callback that receives an event's name and its JSON text.
 */
package com.aldabex.mobile.fortersdk;

public interface EventSink {

    public void recordEvent(String name, String eventJson);
}
