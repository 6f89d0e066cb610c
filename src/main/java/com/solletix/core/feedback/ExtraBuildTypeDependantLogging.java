package com.solletix.core.feedback;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Event listener of the shared HTTP client. In this build type the only extra logging is one
 * warning per failed call, naming method, address and cause. One instance serves all calls, so it
 * keeps no per-call state.
 */
public class ExtraBuildTypeDependantLogging extends EventListener {

    private static final String TAG = "HttpCalls";

    @Override
    public void callFailed(Call call, IOException ioe) {
        Log.w(TAG, call.request().method() + " " + call.request().url() + " failed: " + ioe);
    }
}
