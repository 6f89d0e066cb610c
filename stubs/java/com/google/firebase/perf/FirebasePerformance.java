// Stands in for com.google.firebase:firebase-perf (FirebasePerformance), which the registry does not
// serve (it is on Google's Maven only). Only the members the app calls: traces are kept on the device.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
