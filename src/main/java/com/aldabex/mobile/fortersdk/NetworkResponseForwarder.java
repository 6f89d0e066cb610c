/*
 * Fans each network response out to every listener in the client's eventInterceptors, in that
 * collection's iteration order, passing the request and result unchanged.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.NetworkResult;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

public final class NetworkResponseForwarder implements INetworkResponseListener {
    public final AldabexApiClient source;

    public NetworkResponseForwarder(AldabexApiClient aldabexApiClient) {
        this.source = aldabexApiClient;
    }

    @Override // com.aldabex.mobile.common.network.INetworkResponseListener
    public final void onResponse(BaseNetworkRequest request, NetworkResult result) {
        AldabexApiClient aldabexApiClient = this.source;
        // Nothing is caught here, so a listener that throws stops delivery to the listeners after
        // it.
        for (INetworkResponseListener listener : aldabexApiClient.eventInterceptors) {
            listener.onResponse(request, result);
        }
    }
}
