// Stands in for Firebase Performance's URL-connection wrapper (firebase-perf is not served), which
// its build plugin puts around the connections an app opens: here nothing is measured, and the
// connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
