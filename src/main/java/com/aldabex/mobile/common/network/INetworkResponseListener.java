package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

/**
 * Told the result of a request once its attempts are over.
 */
public interface INetworkResponseListener {
    void onResponse(BaseNetworkRequest request, NetworkResult result);
}
