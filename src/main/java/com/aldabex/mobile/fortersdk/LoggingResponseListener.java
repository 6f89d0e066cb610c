/*
 * Logs a network response as an error only when it is unsuccessful, including the request URL,
 * status code and response body. The message is built before the success check, so it is built for
 * successful responses too. Any throwable while building or logging is caught and reported with a
 * separate error line.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.NetworkResult;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

public final class LoggingResponseListener implements INetworkResponseListener {
    @Override
    public void onResponse(BaseNetworkRequest baseNetworkRequest, NetworkResult networkResult) {
        try {
            String logMessage = "\n" +
                    "Request to [" + baseNetworkRequest.getUrl() + "] \n" +
                    " got response code from the server: " + networkResult.getStatusCode() + "\n" +
                    "Server response: " + networkResult.getResponseString() +
                    "\n";

            if (!networkResult.isSuccessful()) {
                SDKLogger.e("LoggingResponseListener", logMessage);
            }
        } catch (Throwable e) {
            SDKLogger.e("LoggingResponseListener", "Failed to log response", e);
        }
    }
}
