/*
 * Maps each ActivityLifecycleState ordinal to a case number: 1 for ON_RESUMED, 2 for ON_PAUSED and
 * 0 for every other state.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.ActivityLifecycleState;

public abstract class ActivityLifecycleSwitchMap {

    public static final int[] $SwitchMap$com$aldabex$mobile$common$ActivityLifecycleState;

    static {
        int[] map = new int[ActivityLifecycleState.values().length];
        // NoSuchFieldError is caught so that a constant absent from the loaded enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            map[ActivityLifecycleState.ON_RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ActivityLifecycleState.ON_PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$aldabex$mobile$common$ActivityLifecycleState = map;
    }
}
