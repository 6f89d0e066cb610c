/*
 * Returns the shared StateHolder instance by delegating to its companion's getInstance.
 */
package com.aldabex.mobile.fortersdk;

abstract public class ComponentLocator {

    public static StateHolder get() {
        return StateHolder.Companion.getInstance();
    }
}
