package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sets the attempt's connect timeout before it connects, and hands the open connection to the
 * request's own callback.
 */
public class TimeoutCallback extends HttpsURLConnectionCallback {
    private final NetworkHelper helper;
    private final BaseNetworkRequest request;

    public TimeoutCallback(NetworkHelper helper, BaseNetworkRequest request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void preConnection(HttpsURLConnection connection) {
        helper.setSocketTimeoutForRequest(connection, request);
        HttpsURLConnectionCallback callback = request.getHttpsURLConnectionCallback();
        if (callback != null) {
            callback.preConnection(connection);
        }
    }

    @Override
    public void postConnection(HttpsURLConnection connection) {
        HttpsURLConnectionCallback callback = request.getHttpsURLConnectionCallback();
        if (callback != null) {
            callback.postConnection(connection);
        }
    }
}
