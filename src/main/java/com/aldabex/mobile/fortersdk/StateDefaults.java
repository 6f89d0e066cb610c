/*
 * Returns the SdkStateHolder singleton as the default state.
 */
package com.aldabex.mobile.fortersdk;

public abstract class StateDefaults {

    public static SdkStateHolder getDefaultState() {
        return SdkStateHolder.INSTANCE;
    }
}
