/*
 * Empty abstract base; the int constructor ignores its argument and delegates.
 */
package com.aldabex.mobile.fortersdk;

public abstract class AbstractCollector {
    public AbstractCollector() {
    }

    public AbstractCollector(int i) {
        this();
    }
}
