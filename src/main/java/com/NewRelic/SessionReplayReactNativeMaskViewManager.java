/*
 * Exposes to React Native a plain view group named NRMaskComponentView that differs from the stock
 * view only by carrying the tag "nr-mask" under the agent's privacy key.
 */
package com.NewRelic;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewManager;
import com.facebook.react.views.view.ReactViewGroup;
import com.newrelic.agent.android.R;

public class SessionReplayReactNativeMaskViewManager extends ReactViewManager {

    @Override
    public String getName() {
        return "NRMaskComponentView";
    }

    @Override
    @NonNull
    public ReactViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        ReactViewGroup view = super.createViewInstance(reactContext);
        // Only this view is tagged, not the children added to it later.
        view.setTag(R.id.newrelic_privacy, "nr-mask");
        return view;
    }
}
