package com.aldabex.mobile.fortersdk;

import Flows.Channels;
import Flows.IoEventFlow;

public final class SharedEventChannel {
    public static final SharedEventChannel instance = new SharedEventChannel();

    /**
     * A single channel shared by the whole process, created once when the class loads.
     */
    public static final IoEventFlow eventChannel = Channels.create(1, 0, null, 6, null);

    public static IoEventFlow getEventChannel() {
        return eventChannel;
    }
}
