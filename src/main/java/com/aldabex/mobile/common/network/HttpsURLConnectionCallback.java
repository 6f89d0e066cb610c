package com.aldabex.mobile.common.network;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sees a connection before it connects and once its stream is open; both do nothing by default.
 */
public abstract class HttpsURLConnectionCallback {
    public void preConnection(HttpsURLConnection connection) {
    }

    public void postConnection(HttpsURLConnection connection) {
    }
}
